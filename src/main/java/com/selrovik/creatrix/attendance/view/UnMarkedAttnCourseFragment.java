/*
 * Lists unmarked attendance courses in a swipe-to-refresh RecyclerView and lets the user open a
 * schedule's student attendance or start marking attendance. The mode is fixed in onCreate. With
 * arguments, it reloads one program/course section for a given date string through
 * presenter.refreshAttendance. Without arguments, it runs in faculty mode and loads all attendance
 * for a day picked from a date picker in the options menu. Every reload goes through the single
 * refresher listener, which is called by the first view build, onResume, a swipe, retry, a date
 * change and a return from MarkAttendance. The presenter's callbacks fill the adapter, toggle a
 * progress dialog, or launch MarkAttendance with the chosen course's details.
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

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.selrovik.creatrix.attendance.presenter.UnMarkedAttnCourseFragmentContract;
import com.selrovik.creatrix.attendance.presenter.UnMarkedAttnCourseFragmentPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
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

public class UnMarkedAttnCourseFragment extends BaseListFragment
        implements UnMarkedAttnCourseFragmentContract, DateManager.DateChangeListener {
    private final String TAG = UnMarkedAttnCourseFragment.class.getSimpleName();
    /**
     * Set to true only when the fragment has no arguments. It decides which presenter call the
     * refresher makes and whether the date menu is inflated.
     */
    private Boolean isFacultymode = false;

    private SwipeRefreshLayout loadmore_parent;
    private UnMarkedAttnCourseFragmentPresenter presenter;

    private PreferenceManager preferenceManager;
    private RecyclerView rvList;
    private UnmarkedAttnCourseAdapter adapter;
    private SwipeRefreshLayout.OnRefreshListener refresher;
    /**
     * daySelected is the day faculty mode loads and the day the picker opens on. currentDate is
     * rebuilt every time the picker opens, to compute its max date.
     */
    private Calendar daySelected, currentDate;
    private ProgressDialog dialog;

    /**
     * Filled from the arguments of the same names. All four fields stay null when there are no
     * arguments.
     */
    private String c_semester_id, c_program_section_id, c_course_section_id, date;
    private String dateForFacultyMode;

    public UnMarkedAttnCourseFragment(){
        AppLog.info(TAG, "Constructor");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        daySelected = Calendar.getInstance();
        currentDate = Calendar.getInstance();
        // Faculty mode is chosen by a missing arguments bundle, not by empty values. Each key
        // falls back to an empty string when it is absent.
        Bundle args = getArguments();
        if (args!=null) {
            c_semester_id = args.getString("c_semester_id", "");
            c_program_section_id = args.getString("c_program_section_id", "");
            c_course_section_id = args.getString("c_course_section_id", "");
            date = args.getString("date","");
        }else {
            isFacultymode = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        loadmore_parent = view.findViewById(R.id.loadmore_parent);
        rvList = view.findViewById(R.id.rvList);
        view.findViewById(R.id.emprtyMsgIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickRetry();
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        rvList.setLayoutManager(layoutManager);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        loadmore_parent.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);


        preferenceManager = new PreferenceManager(getContext());


        HashMap<String, String> param = new HashMap<>();
        param.put("user", preferenceManager.getUID());
        param.put("token", preferenceManager.getACCESSTOKEN());


        // Both calendars take the user's preference time zone before the first refresh, so the
        // first faculty-mode load and the menu title use that zone rather than the device's.
        daySelected.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        currentDate.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));

        presenter = new UnMarkedAttnCourseFragmentPresenter(
                UnMarkedAttnCourseFragment.this,
                preferenceManager
        );

        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the presenter's load-more flag and shows the spinner before every full
                // reload.
                presenter.setLoadMore(false);
                loadmore_parent.setRefreshing(true);
                // Faculty mode sends daySelected reduced by DateManager.getDateWithZeroTime in the
                // user's zone. Section mode resends the ids and date string from the arguments
                // unchanged.
                if(isFacultymode){
                    presenter.refreshAllAttendance(DateManager.getDateWithZeroTime(daySelected.getTime(),preferenceManager.getTIMEZONE()));
                }else {
                    presenter.refreshAttendance(
                            c_semester_id,
                            c_program_section_id,
                            c_course_section_id,
                            date
                    );
                }
            }
        };

        adapter = new UnmarkedAttnCourseAdapter(
                preferenceManager.getTIMEZONE(),
                preferenceManager.getTheme()
        );
        adapter.setContract(UnMarkedAttnCourseFragment.this);
        rvList.setAdapter(adapter);
        loadmore_parent.setOnRefreshListener(refresher);
        // Passing null picks the default row layout, item_01. The initial load runs only after the
        // adapter and listener are wired.
        onSetListItemTemplate(null);
        refresher.onRefresh();
        AppLog.info("CoursesFragment", "True");

        return view;

    }

    /**
     * Tapping the empty-state icon reruns the same refresh as a swipe.
     */
    private void onClickRetry() {
        refresher.onRefresh();
    }



    @Override
    public void loadPageHeader(String templateId) {
        // Uses the template id string directly as the activity title.
        getActivity().setTitle(templateId);
    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetPageTemplate(String templateId) {

    }

    @Override
    public void onSetListItemTemplate(String templateId) {
        // Only the template id "1" selects list item 00. Null or any other id, including the null
        // passed from onCreateView, gives list item 01.
        int template = R.layout.unmarked_attn_course_list_item_01;
        if (templateId != null && templateId.equals("1"))
            template = R.layout.unmarked_attn_course_list_item_00;
        else
            template = R.layout.unmarked_attn_course_list_item_01;
        adapter.setTemplate(template);
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is null until onCreateView runs, so this refresh happens only once the view
        // and refresher exist.
        if (presenter != null) {
            refresher.onRefresh();
        }
    }

    @Override
    public void onClickDetail(View sharedView, UnmarkedAttnCourse data) {
        // Opens ViewStudentAttendance with only the schedule id, animating the tapped view as the
        // shared element named card.
        Intent intent = new Intent(getContext(), ViewStudentAttendance.class);
        intent.putExtra("schedule_id", data.getC_schedule_id());
        Pair<View, String> p1 = Pair.create(sharedView, "card");
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), p1);

        startActivity(intent,options.toBundle());
    }

    @Override
    public void onClickMarkAttendance(View sharedView, UnmarkedAttnCourse data) {
        // A null row shows the no-schedule message instead of sending a request. Otherwise the
        // request carries the row's attendance type, course section, program section and schedule
        // ids, and the row itself also goes to the presenter.
        if (data != null) {
            MarkAttnStuListRequest param = new MarkAttnStuListRequest();
            param.setC_attendance_type(data.getC_attendance_type());
            param.setC_course_section_id(data.getC_course_section_id());
            param.setC_program_section_id(data.getC_program_section_id());
            param.setC_schedule_id(data.getC_schedule_id());
            presenter.getStudentList(param, data);
        } else {
            showMessage(getString(R.string.no_schedule_details));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both launch methods start MarkAttendance with request code 6. Only a return with result
        // code 7 reloads the list.
        if (requestCode == Actions.REQUEST_TAKE_ATTENDANCE && resultCode == Actions.RESULT_ATTENDANCE_SUBMITTED) {
            refresher.onRefresh();
        }
    }

    @Override
    public void refreshAttendance(List<UnmarkedAttnCourse> list) {
        adapter.refreshList(list);
    }

    @Override
    public void sendStudentAttendance(MarkAttnStuListRespWrap data, UnmarkedAttnCourse parentData, AttnViewResponse viewDatum) {
        // Launching needs a schedule with a non-null course section id; otherwise the
        // permission-denied message shows. A schedule with no students shows the empty-list
        // message instead.
        if (data != null && data.getSchedule() != null && data.getSchedule().getC_course_section_id() != null){
            if (data.getStudents() != null && data.getStudents().size() != 0){
                Intent nextActivity = new Intent(getActivity(), MarkAttendance.class);
                nextActivity.putExtra("attendance_type", parentData.getC_attendance_type());
                nextActivity.putExtra("course_name", parentData.getC_course_name());
                nextActivity.putExtra("course_section_name", parentData.getC_course_section_name());
                nextActivity.putExtra("course_section_id", parentData.getC_course_section_id());
                nextActivity.putExtra("program_section_id", parentData.getC_program_section_id());
                nextActivity.putExtra("faculty_name", parentData.getC_faculty_name());
                nextActivity.putExtra("from_to_time", parentData.getFromToTime(preferenceManager.getTIMEZONE()));
                nextActivity.putExtra("date", parentData.getDate(preferenceManager.getTIMEZONE()));
                nextActivity.putExtra("schedule_id", parentData.getC_schedule_id());
                // The extras carry display fields from the tapped row, formatted in the user's
                // zone, plus the schedule and student list from the response. The students are put
                // as Serializable, and extend_time comes from viewDatum's schedule.
                nextActivity.putExtra("schedule", data.getSchedule());
                nextActivity.putExtra("new_reports", (Serializable)data.getStudents());
                nextActivity.putExtra("extend_time",viewDatum.getAttendance().getSchedule().getExtendTime(preferenceManager.getTIMEZONE()));
                // Started for result with code 6, so onActivityResult can reload the list when
                // MarkAttendance returns.
                startActivityForResult(nextActivity, Actions.REQUEST_TAKE_ATTENDANCE);
                getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            } else {
                showMessage(getString(R.string.student_list_empty));
            }
        } else {
            showMessage(getString(R.string.permission_denied));
        }
    }

    @Override
    public void sendFreezedAttendance(MarkAttnStuListRespWrap response,UnmarkedAttnCourse parentData,AttnViewResponse viewDatum) {
        // Unlike sendStudentAttendance, this path needs no student list, only a response and a
        // schedule in viewDatum. It sends recipient ids and course details instead of students.
        if (response !=null && viewDatum!=null && viewDatum.getAttendance()!=null && viewDatum.getAttendance().getSchedule()!=null){
        Intent nextActivity = new Intent(getActivity(), MarkAttendance.class);
        nextActivity.putExtra("attendance_type", parentData.getC_attendance_type());
        nextActivity.putExtra("course_name", parentData.getC_course_name());
        nextActivity.putExtra("course_section_name", parentData.getC_course_section_name());
        nextActivity.putExtra("course_section_id", parentData.getC_course_section_id());
        nextActivity.putExtra("program_section_id", parentData.getC_program_section_id());
        nextActivity.putExtra("faculty_name", parentData.getC_faculty_name());
        nextActivity.putExtra("from_to_time", parentData.getFromToTime(preferenceManager.getTIMEZONE()));
        nextActivity.putExtra("date", parentData.getDate(preferenceManager.getTIMEZONE()));
        nextActivity.putExtra("schedule_id", parentData.getC_schedule_id());
            // to_list holds the userid of every to address, followed by every cc address, in
            // response order. For example, two to entries and one cc entry give three ids, with
            // the cc id last. A null or empty list adds nothing.
            List<String> mail = new ArrayList<>();
            if(response!=null) {
                List<EmailAddress> to_address = response.getTo_address();
                List<EmailAddress> cc_address = response.getCc_address();
                int toSize = (to_address != null && to_address.size() > 0) ? to_address.size() : 0;
                int ccSize = (cc_address != null && cc_address.size() > 0) ? cc_address.size() : 0;

                int i;
                if (to_address != null && (toSize = to_address.size()) > 0) {
                    for (i = 0; i < toSize; ++i) {
                        mail.add(to_address.get(i).getUserid());
                    }
                }

                if (cc_address != null && (ccSize = cc_address.size()) > 0) {
                    for (i = 0; i < ccSize; ++i) {
                        mail.add(cc_address.get(i).getUserid());
                    }
                }
            }
            nextActivity.putExtra("program_section_name", parentData.getC_program_section_name());
            nextActivity.putExtra("room_name", parentData.getC_room());
            nextActivity.putExtra("to_list",(Serializable)mail);
            // course_id comes from viewDatum's schedule, not from the tapped row.
            nextActivity.putExtra("course_id",viewDatum.getAttendance().getSchedule().getC_course_id());
        startActivityForResult(nextActivity, Actions.REQUEST_TAKE_ATTENDANCE);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
          showMessage(getString(R.string.permission_denied));
        }
    }

    @Override
    public void showErrorMessage(String message) {
        showMessage(message);
    }

    @Override
    public void onNetworkDisconnected() {
        super.onNetworkDisconnected();
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
    }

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

    /**
     * Every message, whether a string or a resource id, shows as a short toast.
     */
    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int message) {
        Toast.makeText(getActivity(), getString(message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyData() {
        super.showEmptyData();
    }

    /**
     * Any date change from DateManager reloads with the current daySelected; the requested date
     * itself is not used.
     */
    @Override
    public void onDateChane(Date requestedDate) {
        refresher.onRefresh();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The date menu exists only in faculty mode, since section mode loads a fixed date from
        // its arguments.
        if (isFacultymode) {
            inflater.inflate(R.menu.attn_dashboard_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Titles the date item with daySelected as an abbreviated month and day of month, in the
        // user's zone and the device locale, so it shows which day faculty mode loaded.
        SimpleDateFormat format = new SimpleDateFormat("MMM d", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        String title = format.format(daySelected.getTimeInMillis());
        if (isFacultymode) {
            menu.findItem(R.id.attn_today).setTitle(title);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.attn_today) {
            showDatePicker();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One non-cancelable dialog is created lazily and reused for every load. The user cannot
     * dismiss it; only hideProgress does.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
            dialog.setCancelable(false);
            dialog.setMessage("Loading...");
        }

        dialog.show();
    }

    private void hideDialog() {
        // The guard makes hideProgress do nothing if showProgress was never called or the dialog
        // is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showDatePicker() {

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // clear() zeroes the time fields but keeps the calendar's user time zone, so
                // daySelected becomes midnight of the picked day in that zone. The picker's month
                // is 0-based, like Calendar.MONTH.
                daySelected.clear();
                daySelected.set(Calendar.YEAR, year);
                daySelected.set(Calendar.MONTH, month);
                daySelected.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Invalidating the menu reruns onPrepareOptionsMenu, so the title shows the new
                // day before the reload starts.
                Objects.requireNonNull(getActivity()).invalidateOptionsMenu();

                refresher.onRefresh();
            }
        };

        // The picker opens on daySelected and is styled by getTheme.
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(Objects.requireNonNull(getContext(), "Error in" + TAG + " : Line 323"), getTheme(), dateSetListener,
                        daySelected.get(Calendar.YEAR),
                        daySelected.get(Calendar.MONTH),
                        daySelected.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = datePickerDialog.getDatePicker();


        /*
        Minimum Date is last year, 1st jan
         */

        LocalDateTime currentDateTime = LocalDateTime.now(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE())));

        Log.e("Date Time", currentDateTime + "");
        Log.e("Day", "" + currentDateTime.getDayOfMonth());
        Log.e("Month", "" + currentDateTime.getMonthOfYear());
        Log.e("Year", "" + currentDateTime.getYear());
        Log.e("Hour", "" + currentDateTime.getHourOfDay());
        Log.e("Minute", "" + currentDateTime.getMinuteOfHour());

        Log.e("Calendar Time", "" + Calendar.getInstance().getTime());
        Log.e("Calendar Millis", "" + Calendar.getInstance().getTimeInMillis());

        // currentDate is cleared and rebuilt from the zone's current year, month and time. Joda
        // months are 1-based, hence the minus one for Calendar.MONTH.
        currentDate.clear();
        currentDate.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        currentDate.set(Calendar.YEAR, currentDateTime.getYear());
        currentDate.set(Calendar.MONTH, currentDateTime.getMonthOfYear() - 1);

        // Shift the max day when the device's local day differs from the day in the user's time zone
        LocalDate localDate = LocalDate.fromCalendarFields(Calendar.getInstance());
        int dayCompare = localDate.compareTo(currentDateTime.toLocalDate());
        Log.e("Local Day", localDate + "");

        // Whole calendar dates are compared. With the zone's day at 15: a device day of 14
        // makes the max day 16, a device day of 16 makes it 14, and a device day of 15 keeps 15.
        if (dayCompare < 0) {
            currentDate.set(Calendar.DAY_OF_MONTH, currentDateTime.getDayOfMonth() + 1);
        } else if (dayCompare > 0) {
            currentDate.set(Calendar.DAY_OF_MONTH, currentDateTime.getDayOfMonth() - 1);
        } else {
            currentDate.set(Calendar.DAY_OF_MONTH, currentDateTime.getDayOfMonth());
        }
        currentDate.set(Calendar.HOUR_OF_DAY, currentDateTime.getHourOfDay());
        currentDate.set(Calendar.HOUR, currentDateTime.getHourOfDay());
        currentDate.set(Calendar.MINUTE, currentDateTime.getMinuteOfHour());
        currentDate.set(Calendar.SECOND, currentDateTime.getSecondOfMinute());

        // The max date carries the zone's current time of day on that computed day.
        datePicker.setMaxDate(currentDate.getTimeInMillis());
        Log.e("Current Millis", "" + currentDate.getTimeInMillis());

        // The min date starts from now in the user's zone, moves back one year, then jumps to 1
        // January. So a zone year of Y allows picks from 1 January of Y−1, at the current time of
        // day.
        Calendar old = Calendar.getInstance();
        old.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        old.set(Calendar.YEAR, currentDateTime.getYear());
        old.set(Calendar.HOUR_OF_DAY, currentDateTime.getHourOfDay());
        old.set(Calendar.HOUR, currentDateTime.getHourOfDay());
        old.set(Calendar.MINUTE, currentDateTime.getMinuteOfHour());
        old.set(Calendar.SECOND, currentDateTime.getSecondOfMinute());
        old.add(Calendar.YEAR, -1);
        old.set(Calendar.MONTH, Calendar.JANUARY);
        old.set(Calendar.DAY_OF_MONTH, 1);

        datePicker.setMinDate(old.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Matches the saved theme name case-insensitively against white, pink and purple; any other
     * name gives the blue date picker style.
     */
    private int getTheme() {
        int datePickerStyle;
        String theme = preferenceManager.getTheme();
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            datePickerStyle = R.style.MyDatePickerDialogWhiteTheme;
        } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
            datePickerStyle = R.style.MyDatePickerDialogPinkTheme;
        } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
            datePickerStyle = R.style.MyDatePickerDialogPurpleTheme;
        } else {
            datePickerStyle = R.style.MyDatePickerDialogBlueTheme;
        }
        return datePickerStyle;
    }
}
