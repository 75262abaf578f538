/*
 * Screen listing each student's outcome attainment beneath an overall attainment donut chart.
 * onCreate parses the "studentData" JSON extra into StudentDetails with Gson and passes the list
 * to the adapter. If an "attainmentPercentage" extra is also present, it draws two slices: the
 * attained share and the remainder up to 100. Tapping a slice shows a toast. The toolbar is styled
 * from the stored theme name before it becomes the action bar, and its home arrow goes back.
 */
package com.selrovik.creatrix.outcomeresponse.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.outcomeresponse.adapter.OutcomeAttainmentAdapter;
import com.selrovik.creatrix.outcomeresponse.model.StudentDetails;
import com.selrovik.creatrix.outcomeresponse.utils.CustomValueFormatter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OutcomeAttainment extends BaseActivity {

    private PreferenceManager manager;
    private RecyclerView attainList;
    private PieChart chart;
    /**
     * Filled in onCreate so index 0 colours the attained slice and index 1 the remainder, matching
     * the order of the entries.
     */
    private ArrayList<Integer> colors = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outcome_attainment);

        Toolbar myToolbar =  findViewById(R.id.toolbar);
        attainList = findViewById(R.id.list);
        chart = findViewById(R.id.chart);
        manager = new PreferenceManager(this);
        initToolbar(myToolbar);

        // The list and chart are built only when the student JSON is present; without that extra
        // the screen stays empty.
        if (getIntent() != null && getIntent().hasExtra("studentData")) {
            String data = getIntent().getStringExtra("studentData");
            Gson g = new Gson();
            // Needs a TypeToken because the generic List type is erased at runtime; Gson builds an
            // ArrayList for a List target, which is what the assignment below relies on.
            Type studentListType = new TypeToken<List<StudentDetails>>(){}.getType();
            ArrayList<StudentDetails> studentData = g.fromJson(data, studentListType);
            OutcomeAttainmentAdapter adapter = new OutcomeAttainmentAdapter(studentData);
            LinearLayoutManager linearLayoutManager
                    = new LinearLayoutManager(this);
            attainList.setLayoutManager(linearLayoutManager);
            attainList.setAdapter(adapter);
            if(getIntent().hasExtra("attainmentPercentage")) {
                float attainmentPercentage = getIntent().getFloatExtra("attainmentPercentage", 0f);
                ArrayList<PieEntry> entries = new ArrayList<>();
                // Each slice is rounded on its own: 72.6 becomes 73 and 100 - 72.6 = 27.4 becomes
                // 27. The second argument only tags the entry and is not read by the listener.
                entries.add(new PieEntry(Math.round(attainmentPercentage), 0));
                entries.add(new PieEntry(Math.round(100f - attainmentPercentage), 1));
                colors.add(ContextCompat.getColor(this, R.color.primaryDarkColor));
                colors.add(ContextCompat.getColor(this, R.color.lightgray));
                PieDataSet dataSet = new PieDataSet(entries, "Overall Attainment Percentage");

                //setting data colour
                dataSet.setColors(colors);

                //attaching data to pie data set
                PieData pieData = new PieData(dataSet);
                // Shows slice values like "73 %" instead of the raw floats.
                pieData.setValueFormatter(new CustomValueFormatter());

                //setting data in chart
                chart.setData(pieData);
                chart.getDescription().setEnabled(false);
                chart.setTouchEnabled(true);
                chart.getLegend().setEnabled(false);
                chart.setClickable(true);
                chart.setRotationEnabled(false);
                // Repeats the rounded attained value, e.g. "Attained Percentage \n73%".
                chart.setCenterText("Attained Percentage" + " \n" + Math.round(attainmentPercentage) + "%");
                chart.setCenterTextSize(14f);
                chart.setCenterTextColor(ContextCompat.getColor(OutcomeAttainment.this, R.color.primaryDarkColor));
                chart.setDrawHoleEnabled(true);
                chart.setTransparentCircleRadius(30f);
                chart.setHoleRadius(70);
                // Draws the entry values as given, since they are already percentages; percent
                // mode would recompute each slice as a share of their sum.
                chart.setUsePercentValues(false);

                //setting data styling
                pieData.setValueTextSize(14f);
                pieData.setValueTypeface(Typeface.DEFAULT_BOLD);
                pieData.setValueTextColor(Color.WHITE);
                chart.setDrawMarkers(true);
                chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        // For a pie chart the highlight's x is the slice index, so 0 is the
                        // attained slice. The toast shows the raw float, e.g. "73.0% Attained".
                        if (h.getX() < 1) {
                            Toast.makeText(OutcomeAttainment.this, h.getY()+"% Attained", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OutcomeAttainment.this, h.getY()+"% Not Attained", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNothingSelected() {

                    }
                });

                //Chart animation
                chart.animateXY(1400, 1400, Easing.EasingOption.EaseInQuad, Easing.EasingOption.EaseOutQuad);
            }
        }
    }

    private void initToolbar(Toolbar myToolbar) {
        // Compares the stored theme name without regard to case; "white", "pink" and "purple" have
        // their own styles, and any other name gets the default gradient.
        String theme = manager.getTheme();
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            myToolbar.setBackground(getResources().getDrawable(R.color.white));
            Context toolbarContext = myToolbar.getContext();
            // Sets the style on the toolbar's own context before setSupportActionBar, so the
            // action bar is built with the matching look.
            toolbarContext.setTheme(R.style.Creatrix_WHITE_ActionBar);
        } else {
            Context toolbarContext = myToolbar.getContext();
            toolbarContext.setTheme(R.style.Creatrix_BLUE_ActionBar);
            if (theme.toLowerCase().equalsIgnoreCase("pink")) {
                myToolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
            } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
                myToolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));
            } else {
                myToolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));
            }
        }
        setSupportActionBar(myToolbar);
        // Can be called because setSupportActionBar has just installed this toolbar as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Goes back on the toolbar's home arrow, then still passes the item on to the
            // superclass.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
