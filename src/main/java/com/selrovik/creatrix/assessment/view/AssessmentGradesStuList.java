/*
 * Shows a read-only list of student names and marks, passed in as a JSON array under the grades
 * extra, with the title extra as the screen title. onCreate parses the array once into gradesList
 * and hands it to the inner adapter, which inflates one row per grade and bolds the Marks label.
 */
package com.selrovik.creatrix.assessment.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.model.AssessmentResultsGrade;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class AssessmentGradesStuList extends BaseActivity{
    private static final String TAG = AssessmentGradesStuList.class.getSimpleName();

    Toolbar toolbar;
    RecyclerView rv_list;
    private AssesmentGradesAdapter adapter;
    private String title;
    private List<AssessmentResultsGrade> gradesList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assesment_grades_activity);

        toolbar = findViewById(R.id.appbar);
        rv_list = findViewById(R.id.rv_list);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // getExtras returns null when the launching intent carried no extras, so the caller
            // must supply both title and grades.
            title = bundle.getString("title");

            String grades = bundle.getString("grades");
            // Parsing into an array and wrapping it with Arrays.asList gives a fixed-size list. A
            // missing grades extra makes Gson return null, which Arrays.asList rejects with a
            // NullPointerException, so the extra is required.
            gradesList = Arrays.asList(new Gson().fromJson(grades, AssessmentResultsGrade[].class));

        }
        initToolbar();
        GridLayoutManager grid = new GridLayoutManager(this, 1);
        rv_list.setLayoutManager(grid);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv_list.setLayoutManager(llm);
        adapter = new AssesmentGradesAdapter(gradesList);
        rv_list.setAdapter(adapter);

    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // setTitle runs after setSupportActionBar so the title appears in the toolbar now acting
        // as the action bar.
        setTitle(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Finishes the activity, letting any shared element return transition play first
                // instead of closing at once.
                supportFinishAfterTransition();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {

        super.finish();
    }

    /**
     * Binds each AssessmentResultsGrade to a row holding the name and a styled marks line; it
     * reads the list it is given and never changes it.
     */
    public class AssesmentGradesAdapter extends RecyclerView.Adapter<AssesmentGradesAdapter.ReffHolder> {


        private List<AssessmentResultsGrade> data;

        public AssesmentGradesAdapter(List<AssessmentResultsGrade> gradesList) {
            this.data = gradesList;

        }


        @Override
        public int getItemCount() {
            return data.size();
        }

        public AssessmentResultsGrade getItem(int position) {

            return data.get(position);
        }

        @Override
        public ReffHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.assesment_grades_item_template_01, parent, false);
            return new ReffHolder(view);
        }


        @Override
        public void onBindViewHolder(ReffHolder holder, int position) {
            AssessmentResultsGrade grades = getItem(position);


            holder.titleView.setText(grades.getName());

            // The prefix and the marks value are joined, so marks 45 shows as Marks : 45.
            SpannableString marksText = generateSpannableText("Marks : ", grades.getC_marks_obtained());
            holder.markView.setText(marksText);
        }

        /**
         * Builds firstValue followed by secondValue and applies BOLD over the first
         * firstValue.length() characters. For the eight-character label Marks : the bold range is
         * 0 to 8, so the marks value is outside it.
         */
        private SpannableString generateSpannableText(String firstValue, String secondValue) {

            SpannableString spannableString = new SpannableString(firstValue + secondValue);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, secondValue.length(), 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, firstValue.length(), 0);
            return spannableString;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply the positions.
            return position;
        }


        /**
         * Caches the two text views, found once per inflated row, so binding does not search the
         * layout again.
         */
        class ReffHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            TextView markView;


            public ReffHolder(View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.stuTitle);
                markView = itemView.findViewById(R.id.stuMark);

            }


        }
    }
}
