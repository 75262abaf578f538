/*
 * Shows one attendance pie chart per item returned for a chosen day and lets the user pick another
 * day from the toolbar. onCreateView sets the time zone from the preferences, builds the list and
 * a refresh listener, and starts the first load. The presenter calls back into onLoadSuccess,
 * which turns each item into pie data for the adapter. A date-picker choice rewrites daySelected,
 * retitles the menu item and reloads through the same listener. Tapping a chart opens
 * UnMarkedAttnCourse for that item and day.
 */
package com.selrovik.creatrix.attendance.view;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.adapters.AttnStudentChartAdapter;
import com.selrovik.creatrix.attendance.model.AttnStudentDashboardItem;
import com.selrovik.creatrix.attendance.model.StudentPieDataWrap;
import com.selrovik.creatrix.attendance.presenter.StudentAttendanceChartContract;
import com.selrovik.creatrix.attendance.presenter.StudentAttendanceChartPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.NetDateTimeAdapter;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.selrovik.creatrix.support.ui.DecoratorSpacing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class StudentAttendanceChart extends BaseListFragment implements StudentAttendanceChartContract {


    public StudentAttendanceChart() {
        // Required empty public constructor
    }
    /**
     * Single reload path shared by swipe-to-refresh, the empty-message icon, the first load and a
     * new date choice.
     */
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private AttnStudentChartAdapter mAdapter;
    private SwipeRefreshLayout loadmore_parent;
    /**
     * daySelected is the day whose data is shown and the source for the menu title, the picker's
     * start date and the date extra; currentDate is only reused to build the picker's maximum
     * date.
     */
    private Calendar daySelected,currentDate;
    private StudentAttendanceChartPresenter presenter;
    private RecyclerView rvList;
    private PreferenceManager preferenceManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        daySelected = Calendar.getInstance();
        currentDate = Calendar.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fview = super.onCreateView(inflater,container,savedInstanceState);
        loadmore_parent = fview.findViewById(R.id.loadmore_parent);
        rvList = fview.findViewById(R.id.rvList);
        fview.findViewById(R.id.emprtyMsgIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresher.onRefresh();
            }
        });
        preferenceManager = new PreferenceManager(getContext());
        Map<String,String> params=new HashMap<>();
        params.put("user", preferenceManager.getUID());
        params.put("token",preferenceManager.getACCESSTOKEN());
        // All date handling below uses the zone stored in preferences rather than the device zone,
        // so daySelected starts as "now" in that zone.
        daySelected.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        currentDate.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        // FINAL_DATE_FORMAT is a shared static formatter, so this changes the zone for every other
        // user of it as well.
        NetDateTimeAdapter.FINAL_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        presenter = new StudentAttendanceChartPresenter(this,preferenceManager);
        AppLog.info("CALENDAR ADAPTER","CALENDAR ADAPTER");

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        rvList.setClipChildren(false);
        rvList.setClipToPadding(false);
        mAdapter = new AttnStudentChartAdapter(new ArrayList<>());
        mAdapter.setViewContract(this);
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new DecoratorSpacing(5,5,5,5));
        loadmore_parent.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isNetworkAvailable(getContext())) {
                    // Old charts are removed before the request so results from two days are never
                    // mixed in the list.
                    mAdapter.clear();
                    loadmore_parent.setRefreshing(true);
                    // The request is for midnight of the selected day in the preference zone, so
                    // any time-of-day left in daySelected is dropped.
                    presenter.loadDashboardData(DateManager.getDateWithZeroTime(daySelected.getTime(),
                            preferenceManager.getTIMEZONE()));
                }else{
                    showMessage(getString(R.string.check_and_retry));
                }
            }
        };
        loadmore_parent.setOnRefreshListener(refresher);
        // Loads once as soon as the view is built, with the same network check as a manual
        // refresh.
        if (AppUtils.isNetworkAvailable(getContext())) {
            refresher.onRefresh();
        }else{
            showMessage(getString(R.string.check_and_retry));
        }
        return fview;

    }

    @Override
    public void onLoadSuccess(List<AttnStudentDashboardItem> list) {
        // Each item gets its own data set; the adapter's list is replaced as a whole by
        // refreshList, not appended to.
        List<StudentPieDataWrap> wrapList = new ArrayList<>();
        for (AttnStudentDashboardItem data:list){
            ArrayList<PieEntry> entries = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            int absentCount = data.getC_absent();
            int presentCount = data.getC_present();
            int halfdayCount = data.getC_half_day();
            // With no marks at all, a single grey slice sized by the total student count keeps the
            // chart from being empty.
            if(absentCount == 0 && presentCount == 0 && halfdayCount == 0){
                entries.add(new PieEntry(data.getC_total_student(),""));
                colors.add(ContextCompat.getColor(getContext(), R.color.tab_unselected));
            }else {
                // A slice is added only for a non-zero count, in the order present, absent,
                // half-day; each colour is added beside its entry so slice i gets colour i. For
                // example, present 10, absent 0, half-day 2 gives entries [10, 2] with colours
                // [present, late].
                if(presentCount != 0){
                    entries.add(new PieEntry(data.getC_present(),""));
                    colors.add(ContextCompat.getColor(getContext(), R.color.attn_present));
                }
                if(absentCount != 0){
                    colors.add(ContextCompat.getColor(getContext(),
                            R.color.attn_abs));
                    entries.add(new PieEntry(data.getC_absent(),""));
                }
                if(halfdayCount != 0){
                    colors.add(ContextCompat.getColor(getContext(),
                            R.color.attn_late));
                    entries.add(new PieEntry(data.getC_half_day(),""));
                }
            }
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setDrawIcons(false);

            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);
            dataSet.setValueLinePart1OffsetPercentage(80.f);
            dataSet.setValueLinePart1Length(0.3f);
            dataSet.setValueLinePart2Length(0.3f);
            // Slice values are not drawn, so the chart shows only proportions; the value formatter
            // and text settings below apply only if this is turned on.
            dataSet.setDrawValues(false);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setColors(colors);
            PieData pieData = new PieData(dataSet);
            pieData.setValueFormatter(new DefaultValueFormatter(0));
            pieData.setValueTextSize(16);
            pieData.setValueTextColor(Color.DKGRAY);
            // The wrapper keeps the raw item with its chart data so a click on the chart can hand
            // back the original item.
            StudentPieDataWrap wrap = new StudentPieDataWrap();
            wrap.setData(data);
            wrap.setPieData(pieData);
            wrapList.add(wrap);
        }
        mAdapter.refreshList(wrapList);
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public void showMessage(int msg) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showEmptyData() {
        super.showEmptyData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.attn_dashboard_menu,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Shows the selected day as a short month name and day number, formatted in the preference
        // zone so it matches the day that was loaded.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        String formattedDate = sdf.format(daySelected.getTimeInMillis());
        menu.findItem(R.id.attn_today).setTitle(formattedDate);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the date item opens the picker; every item is still passed on to the superclass.
        if(item.getItemId() == R.id.attn_today){
            showDatePicker();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDatePicker(){

        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // clear() zeroes every field, so after the three sets daySelected is midnight of
                // the chosen day in its own (preference) zone.
                daySelected.clear();
                daySelected.set(Calendar.YEAR,year);
                daySelected.set(Calendar.MONTH,month);
                daySelected.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Invalidating the menu makes onPrepareOptionsMenu run again, so the title follows
                // the new day before the reload starts.
                Objects.requireNonNull(getActivity()).invalidateOptionsMenu();
                refresher.onRefresh();
            }
        };

        // The dialog opens on the day currently shown, styled by the theme stored in preferences.
        DatePickerDialog dialog = new DatePickerDialog(getContext(),getTheme(), dateListener,
                daySelected.get(Calendar.YEAR), daySelected.get(Calendar.MONTH),
                daySelected.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = dialog.getDatePicker();
        // The current wall-clock time in the preference zone; its fields are copied one by one
        // into calendars below so the picker's limits follow that zone's calendar day.
        LocalDateTime currentDateTime = LocalDateTime.now(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE())));
        currentDate.clear();
        // currentDate is rebuilt on every opening in the device zone, the zone the picker works
        // in, so the preference zone's local time lands on the same calendar day as the maximum.
        currentDate.setTimeZone(TimeZone.getDefault());
        currentDate.set(Calendar.YEAR,currentDateTime.getYear());
        // Joda months run 1 to 12 while Calendar months run 0 to 11, hence the minus one.
        currentDate.set(Calendar.MONTH,currentDateTime.getMonthOfYear() - 1);
        currentDate.set(Calendar.DATE,currentDateTime.getDayOfMonth());
        currentDate.set(Calendar.HOUR_OF_DAY, currentDateTime.getHourOfDay());
        currentDate.set(Calendar.HOUR, currentDateTime.getHourOfDay());
        currentDate.set(Calendar.MINUTE, currentDateTime.getMinuteOfHour());
        currentDate.set(Calendar.SECOND, currentDateTime.getSecondOfMinute());
        picker.setMaxDate(currentDate.getTimeInMillis());
        Calendar minDate = Calendar.getInstance();
        minDate.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        minDate.set(Calendar.YEAR,currentDateTime.getYear());
        minDate.set(Calendar.HOUR_OF_DAY, currentDateTime.getHourOfDay());
        minDate.set(Calendar.HOUR, currentDateTime.getHourOfDay());
        minDate.set(Calendar.MINUTE, currentDateTime.getMinuteOfHour());
        minDate.set(Calendar.SECOND, currentDateTime.getSecondOfMinute());
        // Step back a year, then move to January 1, so the earliest day that can be picked is the
        // first day of last year in the preference zone (current year N gives January 1 of N-1).
        minDate.add(Calendar.YEAR,-1);
        minDate.set(Calendar.MONTH,Calendar.JANUARY);
        minDate.set(Calendar.DATE,1);
        picker.setMinDate(minDate.getTimeInMillis());
        dialog.show();
    }

    @Override
    public void onClickChartItem(AttnStudentDashboardItem item) {
        AppLog.info("onValueSelected","Activity");
        // The item must be Serializable or Parcelable for this putExtra overload; the receiving
        // screen gets it under "StudentData".
        Intent intent = new Intent(getContext(),UnMarkedAttnCourse.class);
        intent.putExtra("StudentData",item);
        // The date string comes from the shared formatter whose zone was set to the preference
        // zone in onCreateView.
        intent.putExtra("date", NetDateTimeAdapter.FINAL_DATE_FORMAT.format(daySelected.getTime()));
        startActivity(intent);
    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetListItemTemplate(String template) {

    }

    @Override
    public void onSetPageTemplate(String template) {

    }

    @Override
    public void loadPageHeader(String title) {

    }

    @Override
    public void onNetworkDisconnected() {
        super.onNetworkDisconnected();
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
    }

    /**
     * Maps the stored theme name, ignoring case, to a date-picker style; any other name falls back
     * to the blue style.
     */
    private int getTheme() {
        String theme = preferenceManager.getTheme();
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            return R.style.MyDatePickerDialogWhiteTheme;
        } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
            return R.style.MyDatePickerDialogPinkTheme;
        } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
            return R.style.MyDatePickerDialogPurpleTheme;
        }
        return R.style.MyDatePickerDialogBlueTheme;
    }


}
