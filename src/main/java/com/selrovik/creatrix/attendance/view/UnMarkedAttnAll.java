/*
 * Lists the courses whose attendance is still unmarked for one chosen day and lets a lecturer pick
 * the day, open a course's details or start marking it. onCreate makes the calendars, and
 * onCreateView binds the views, sets both calendars to the stored time zone, and builds the
 * presenter, the refresher and the adapter before running the first refresh. The refresher asks
 * the presenter for the day held in daySelected, which is also what the date menu title shows and
 * what the date picker edits. Row clicks come back from the adapter through the contract. Marking
 * asks the presenter for the student list, and the send callbacks then start MarkAttendance for a
 * result; a submitted result triggers another refresh.
 */
package com.selrovik.creatrix.attendance.view;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.adapters.UnmarkedAttnCourseAdapter;
import com.selrovik.creatrix.attendance.model.Actions;
import com.selrovik.creatrix.attendance.model.AttnViewResponse;
import com.selrovik.creatrix.attendance.model.EmailAddress;
import com.selrovik.creatrix.attendance.model.MarkAttnStuListRequest;
import com.selrovik.creatrix.attendance.model.MarkAttnStuListRespWrap;
import com.selrovik.creatrix.attendance.model.UnmarkedAttnCourse;
import com.selrovik.creatrix.attendance.presenter.UnMarkedAttnAllPresenter;
import com.selrovik.creatrix.attendance.presenter.UnMarkedAttnCourseFragmentContract;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.support.base.BaseListFragment;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public class UnMarkedAttnAll extends BaseListFragment implements UnMarkedAttnCourseFragmentContract, DateManager.DateChangeListener {

    private final String TAG = UnMarkedAttnAll.class.getSimpleName();
    private SwipeRefreshLayout loadmore_parent;
    RecyclerView rvList;
    /**
     * daySelected is the day whose list and menu title are shown; currentDate is only scratch
     * space for working out the date picker's upper limit.
     */
    private Calendar currentDate, daySelected;
    private UnmarkedAttnCourseAdapter adapter;
    private UnMarkedAttnAllPresenter presenter;
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private PreferenceManager preferenceManager;
    /**
     * Created on first use by showDialog and then reused for every later load.
     */
    private ProgressDialog dialog;

    public UnMarkedAttnAll() {
        //required
        AppLog.info(TAG, "Constructor");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Both start as "now" in the device's zone; their zone is switched to the stored one in
        // onCreateView, before any fields are read.
        daySelected = Calendar.getInstance();
        currentDate = Calendar.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        loadmore_parent = view.findViewById(R.id.loadmore_parent);
        rvList = view.findViewById(R.id.rvList);
        view.findViewById(R.id.emprtyMsgIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickRetry();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadmore_parent.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        preferenceManager = new PreferenceManager(getContext());
        HashMap<String, String> credentials = new HashMap<>();
        credentials.put("user", preferenceManager.getUID());
        credentials.put("token", preferenceManager.getACCESSTOKEN());
        daySelected.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        currentDate.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        presenter = new UnMarkedAttnAllPresenter(this, preferenceManager);
        // When online this leaves load-more mode, shows the spinner and requests the list for
        // daySelected cut to midnight in the stored zone; when offline it only shows a toast and
        // never starts the spinner.
        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isNetworkAvailable(getContext())) {
                    presenter.setLoadMore(false);
                    loadmore_parent.setRefreshing(true);
                    presenter.refreshAttendance(DateManager.getDateWithZeroTime(daySelected.getTime(),preferenceManager.getTIMEZONE()));
                }else {
                    showMessage(getString(R.string.check_and_retry));
                }
            }
        };
        // The adapter gets the zone and theme for drawing its rows, and setContract routes its row
        // clicks to onClickDetail and onClickMarkAttendance here.
        adapter = new UnmarkedAttnCourseAdapter(preferenceManager.getTIMEZONE(), preferenceManager.getTheme());
        adapter.setContract(this);
        rvList.setAdapter(adapter);
        loadmore_parent.setOnRefreshListener(refresher);
        // Passing null picks the default row layout, so the adapter has a template before any data
        // arrives.
        onSetListItemTemplate(null);
        refresher.onRefresh();
        AppLog.info("CoursesFragment", "True");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the fragment comes back, for example after a launched screen closes;
        // the presenter check skips this until onCreateView has built everything.
        if (presenter != null) {
            refresher.onRefresh();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.attn_dashboard_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The date item's title shows daySelected as a short month name and day number, formatted
        // in the stored zone so it agrees with the day being requested.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        String selectedDate = dateFormat.format(daySelected.getTimeInMillis());
        MenuItem item = menu.findItem(R.id.attn_today);
        item.setTitle(selectedDate);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.attn_today) {
            showDatePicker();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDatePicker() {
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // clear() zeroes every field, time included, so daySelected becomes midnight of
                // the picked day; the picker's month is 0-based, matching Calendar.MONTH.
                daySelected.clear();
                daySelected.set(Calendar.YEAR, year);
                daySelected.set(Calendar.MONTH, monthOfYear);
                daySelected.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Invalidating the menu makes onPrepareOptionsMenu run again and update the title
                // before the list reloads.
                Objects.requireNonNull(getActivity()).invalidateOptionsMenu();
                refresher.onRefresh();
            }
        };
        // The picker opens on the current selection and uses the style that matches the stored
        // theme.
        DatePickerDialog dialog = new DatePickerDialog(getContext(), getTheme(), date,
                daySelected.get(Calendar.YEAR),
                daySelected.get(Calendar.MONTH),
                daySelected.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = dialog.getDatePicker();
        LocalDateTime currentDateNow = LocalDateTime.now(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE())));
        currentDate.clear();
        currentDate.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        currentDate.set(Calendar.YEAR, currentDateNow.getYear());
        currentDate.set(Calendar.MONTH, currentDateNow.getMonthOfYear() - 1);
        // localDay is today in the device's zone, and currentDateNow is now in the stored zone;
        // comparing them decides the picker's last selectable day.
        LocalDate localDay = LocalDate.fromCalendarFields(Calendar.getInstance());
        int dayCompare = localDay.compareTo(currentDateNow.toLocalDate());
        Log.e("Local Day", "" + localDay);
        // If the device's day is behind the stored zone's day (say 9 against 10), the limit
        // becomes day 11; if it is ahead, the day before; if equal, the same day. The calendar is
        // lenient by default, so a day of 32 rolls into the next month.
        if (dayCompare < 0) {
            currentDate.set(Calendar.DAY_OF_MONTH, currentDateNow.getDayOfMonth() + 1);
        } else if (dayCompare > 0) {
            currentDate.set(Calendar.DAY_OF_MONTH, currentDateNow.getDayOfMonth() - 1);
        } else {
            currentDate.set(Calendar.DAY_OF_MONTH, currentDateNow.getDayOfMonth());
        }
        // Copies the current time of day so the upper limit lands at the present moment, not at
        // midnight.
        currentDate.set(Calendar.HOUR_OF_DAY, currentDateNow.getHourOfDay());
        currentDate.set(Calendar.HOUR, currentDateNow.getHourOfDay());
        currentDate.set(Calendar.MINUTE, currentDateNow.getMinuteOfHour());
        currentDate.set(Calendar.SECOND, currentDateNow.getSecondOfMinute());
        datePicker.setMaxDate(currentDate.getTimeInMillis());
        // The lower limit is January 1 of the previous year at the current time of day; for
        // example, in year Y the earliest selectable day is January 1 of Y-1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        calendar.set(Calendar.YEAR, currentDateNow.getYear());
        calendar.set(Calendar.HOUR_OF_DAY, currentDateNow.getHourOfDay());
        calendar.set(Calendar.HOUR, currentDateNow.getHourOfDay());
        calendar.set(Calendar.MINUTE, currentDateNow.getMinuteOfHour());
        calendar.set(Calendar.SECOND, currentDateNow.getSecondOfMinute());
        calendar.add(Calendar.YEAR, -1);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DATE, 1);
        datePicker.setMinDate(calendar.getTimeInMillis());
        dialog.show();
    }


    private void onClickRetry() {
        refresher.onRefresh();
    }


    @Override
    public void loadPageHeader(String title) {
        getActivity().setTitle(title);
    }

    @Override
    public void onSetPageTemplate(String template) {

    }

    @Override
    public void onSetListItemTemplate(String template) {
        int viewTemplate;
        // Only the template value "1" selects layout _00; null or any other value selects _01.
        if (template == null || !template.equals("1")) {
            viewTemplate = R.layout.unmarked_attn_course_list_item_01;
        } else {
            viewTemplate = R.layout.unmarked_attn_course_list_item_00;
        }
        adapter.setTemplate(viewTemplate);
    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result saying attendance was submitted reloads the list; other results leave it
        // unchanged.
        if (requestCode == Actions.REQUEST_TAKE_ATTENDANCE && resultCode == Actions.RESULT_ATTENDANCE_SUBMITTED) {
            refresher.onRefresh();
        }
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
     * Adds a blocking dialog on top of the base class's progress display, and hideProgress removes
     * both.
     */
    @Override
    public void showProgress() {
        super.showProgress();
        showDialog();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        hideDialog();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int messageRessourceId) {
        Toast.makeText(getActivity(), getString(messageRessourceId), Toast.LENGTH_SHORT).show();
    }

    private void showDialog() {
        // The dialog cannot be cancelled, so the user cannot dismiss it while a load is running;
        // only hideDialog closes it.
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
            dialog.setCancelable(false);
            dialog.setMessage("Loading...");
        }
        dialog.show();
    }

    private void hideDialog() {
        // Dismisses only a dialog that exists and is showing, so calling hideProgress twice, or
        // before any load, does no harm.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showEmptyData() {
        super.showEmptyData();
    }

    @Override
    public void onDateChane(Date pickedData) {
        // Reloads for daySelected; the date passed in is not used here.
        refresher.onRefresh();
    }


    @Override
    public void onClickDetail(View v, UnmarkedAttnCourse course) {
        // Opens the detail screen for the row's schedule, animating the tapped view as the shared
        // "card" element.
        Intent intent = new Intent(getContext(), ViewStudentAttendance.class);
        intent.putExtra("schedule_id", course.getC_schedule_id());
        Pair<View, String> p1 = Pair.create(v, "card");
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), p1).toBundle());
    }

    @Override
    public void onClickMarkAttendance(View v, UnmarkedAttnCourse course) {
        // Builds the student-list request from the course's attendance type, section ids and
        // schedule id; the course goes along with it, and both send callbacks below use a course
        // to fill their intent.
        if (course != null) {
            MarkAttnStuListRequest request = new MarkAttnStuListRequest();
            request.setC_attendance_type(course.getC_attendance_type());
            request.setC_course_section_id(course.getC_course_section_id());
            request.setC_program_section_id(course.getC_program_section_id());
            request.setC_schedule_id(course.getC_schedule_id());
            presenter.getStudentList(request,course);
        } else {
            showMessage(getString(R.string.no_schedule_details));
        }

    }


    @Override
    public void refreshAttendance(List<UnmarkedAttnCourse> lst) {
            adapter.refreshList(lst);
    }

    @Override
    public void sendStudentAttendance(MarkAttnStuListRespWrap wrap, UnmarkedAttnCourse course, AttnViewResponse attnViewResponse) {
        // Rejects the reply as permission denied if it is missing or its schedule has no course
        // section id, and stops with a message if there are no students, so MarkAttendance always
        // receives a non-empty student list.
        if(wrap==null){
            showMessage(getString(R.string.permission_denied));
            return;
        }else  if(wrap.getSchedule()==null||wrap.getSchedule().getC_course_section_id()==null){
            showMessage(getString(R.string.permission_denied));
            return;
        }
        if(wrap.getStudents() == null || wrap.getStudents().size() == 0){
            showMessage(getString(R.string.student_list_empty));
            return;
        }

        Intent intent = new Intent(getActivity(), MarkAttendance.class);
        intent.putExtra("attendance_type", course.getC_attendance_type());
        intent.putExtra("course_name", course.getC_course_name());
        intent.putExtra("course_section_name", course.getC_course_section_name());
        intent.putExtra("course_section_id", course.getC_course_section_id());
        intent.putExtra("program_section_id", course.getC_program_section_id());
        intent.putExtra("faculty_name", course.getC_faculty_name());

        intent.putExtra("from_to_time", course.getFromToTime(preferenceManager.getTIMEZONE()));
        intent.putExtra("date", course.getDate(preferenceManager.getTIMEZONE()));
        intent.putExtra("schedule_id", course.getC_schedule_id());
        intent.putExtra("schedule", wrap.getSchedule());
        // The students list and the schedule travel as serializable extras, and the times are
        // formatted in the stored zone so the next screen shows the same clock as this list.
        intent.putExtra("new_reports", (Serializable) wrap.getStudents());
        String extendTime = attnViewResponse.getAttendance().getSchedule().getExtendTime(preferenceManager.getTIMEZONE());
        intent.putExtra("extend_time", extendTime);

        // Starting for REQUEST_TAKE_ATTENDANCE is what lets onActivityResult reload the list once
        // the marking is submitted.
        startActivityForResult(intent, Actions.REQUEST_TAKE_ATTENDANCE);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void sendFreezedAttendance(MarkAttnStuListRespWrap wrap, UnmarkedAttnCourse course, AttnViewResponse response) {
        // This variant also needs the response's schedule, because the course id extra is read
        // from it.
        if (wrap == null || response == null || response.getAttendance()==null||response.getAttendance().getSchedule() == null) {
            showMessage(getString(R.string.permission_denied));
            return;
        }
        Intent intent = new Intent(getActivity(), MarkAttendance.class);
        intent.putExtra("attendance_type", course.getC_attendance_type());
        intent.putExtra("course_name", course.getC_course_name());
        intent.putExtra("course_section_name", course.getC_course_section_name());
        intent.putExtra("course_section_id", course.getC_course_section_id());
        intent.putExtra("program_section_id", course.getC_program_section_id());
        intent.putExtra("faculty_name", course.getC_faculty_name());

        intent.putExtra("from_to_time", course.getFromToTime(preferenceManager.getTIMEZONE()));
        intent.putExtra("date", course.getDate(preferenceManager.getTIMEZONE()));
        intent.putExtra("schedule_id", course.getC_schedule_id());
        // Instead of students, this collects the user ids of the "to" addresses and then the "cc"
        // addresses, keeping that order and any repeats; for example, 2 "to" and 1 "cc" give a
        // list of 3.
        List<String> toList = new ArrayList<>();
        if(wrap!=null){
            List<EmailAddress> to_address = wrap.getTo_address();
            List<EmailAddress> cc_address = wrap.getCc_address();
            if(to_address!=null&&to_address.size()>0){
                for (int i=0,j=to_address.size();i<j;i++){
                    toList.add(to_address.get(i).getUserid());
                }
            }
            if(cc_address!=null&&cc_address.size()>0){
                for (int i=0,j=cc_address.size();i<j;i++){
                    toList.add(cc_address.get(i).getUserid());
                }
            }
        }
        intent.putExtra("program_section_name", course.getC_program_section_name());
        intent.putExtra("room_name", course.getC_room());
        intent.putExtra("to_list", (Serializable) toList);
        intent.putExtra("course_id", response.getAttendance().getSchedule().getC_course_id());

        startActivityForResult(intent, Actions.REQUEST_TAKE_ATTENDANCE);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void showErrorMessage(String msg) {
        showMessage(msg);
    }

    //DatePickerDialog Themes
    private int getTheme() {
        // Picks the date-picker style from the stored theme, matched case-insensitively; any name
        // other than white, pink or purple falls back to blue.
        String theme = preferenceManager.getTheme();
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            return R.style.MyDatePickerDialogWhiteTheme;
        }else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
            return R.style.MyDatePickerDialogPinkTheme;
        }else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
            return R.style.MyDatePickerDialogPurpleTheme;
        }
        return R.style.MyDatePickerDialogBlueTheme;
    }
}
