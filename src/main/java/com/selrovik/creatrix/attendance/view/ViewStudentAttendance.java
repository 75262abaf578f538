/*
 * Shows the attendance report for one class schedule and lets the user take or edit attendance in
 * MarkAttendance. onCreate reads schedule_id from the intent and asks the presenter for the
 * report. The presenter answers through refreshAttendance. That method fills the header, decides
 * between the "take attendance" state and the "marked" state, and keeps the per-status student
 * lists that the counter click handlers show. Taking or editing goes through callApi to the
 * presenter. sendStudentAttendance or sendFreezedAttendance then builds the MarkAttendance intent,
 * using the schedule that refreshAttendance cached.
 */
package com.selrovik.creatrix.attendance.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.adapters.AttnViewStudentsAdapter;
import com.selrovik.creatrix.attendance.adapters.AttnViewStudentsListAdapter;
import com.selrovik.creatrix.attendance.model.Actions;
import com.selrovik.creatrix.attendance.model.AttendanceViewWrap;
import com.selrovik.creatrix.attendance.model.AttnViewStudent;
import com.selrovik.creatrix.attendance.model.EmailAddress;
import com.selrovik.creatrix.attendance.model.MarkAttnStuListRequest;
import com.selrovik.creatrix.attendance.model.MarkAttnStuListRespWrap;
import com.selrovik.creatrix.attendance.model.StudentDetailSchedule;
import com.selrovik.creatrix.attendance.presenter.ViewAttendanceContract;
import com.selrovik.creatrix.attendance.presenter.ViewAttendancePresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.DividerItemDecoration;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity side of ViewAttendanceContract: the presenter drives it through the overridden
 * callbacks, and several of those callbacks assume refreshAttendance has already run at least
 * once.
 */
public class ViewStudentAttendance extends BaseActivity implements ViewAttendanceContract {
    private static final String TAG = ViewStudentAttendance.class.getSimpleName();
    private RecyclerView rv_stuList;
    private LinearLayout ll_total_view;
    private TextView courseSection;
    private TextView courseName;
    private TextView roomNo;
    private TextView semester;
    private TextView titleDate;
    private TextView time;
    private TextView totalCircle;
    private TextView faculty;
    private LinearLayout reportLay;
    private TextView presentCircle;
    private TextView absentCircle;
    private TextView lateCircle;
    /**
     * Taken from the launching intent's "schedule_id" extra; it is sent with every report refresh
     * and every student-list request.
     */
    private String schedule_id;

    private Toolbar toolbar;

    private PreferenceManager preferenceManager;
    private Button takeAttnButton;
    /**
     * Decides whether the edit and remarks menu items are visible; only refreshAttendance sets it,
     * and each time it calls invalidateOptionsMenu so onPrepareOptionsMenu re-reads it.
     */
    private boolean isAttendanceMarked = false;
    private CircleProgressView overallPercent;
    private AttnViewStudentsListAdapter studentListAdapter;
    private String remarks;
    /**
     * The four status lists start empty so the counter click handlers can run before any report
     * arrives; refreshAttendance replaces them with the report's own lists.
     */
    private ArrayList<AttnViewStudent> presentStudents = new ArrayList<>();
    private ArrayList<AttnViewStudent> absentStudents=new ArrayList<>();
    private ArrayList<AttnViewStudent> lateStudents=new ArrayList<>();
    private ArrayList<AttnViewStudent> leaveStudents=new ArrayList<>();
    private AttnViewStudentsAdapter listAdapter;
    private ViewAttendancePresenter presenter;
    private ProgressDialog loader;
    /**
     * Last report received; sendStudentAttendance reads its lists again when editing.
     */
    private AttendanceViewWrap reports;
    /**
     * Null until a report with a schedule arrives; callApi, onResume and both launch callbacks
     * depend on it.
     */
    private StudentDetailSchedule schedule;
    /**
     * Set by onNewIntent and consumed in onResume, which then recreates the activity so onCreate
     * reads the new intent's schedule_id.
     */
    private boolean onNewIntentReceived = false;

    /**
     * Binds views, hides the take button and the report counters until a report says which state
     * applies, wires the click handlers, and asks the presenter for the report.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.attendance_view_students);

        toolbar = findViewById(R.id.toolBarAttnDetail);
        rv_stuList = findViewById(R.id.rv_stuList);
        ll_total_view = findViewById(R.id.ll_total_view);
        ll_total_view.setVisibility(View.VISIBLE);
        courseSection = findViewById(R.id.couSec);
        courseName = findViewById(R.id.courseName);
        roomNo = findViewById(R.id.roomNo);
        semester = findViewById(R.id.semester);
        titleDate = findViewById(R.id.attnLabelDate);
        time = findViewById(R.id.time);
        totalCircle = findViewById(R.id.totalCircle);
        faculty = findViewById(R.id.facultyName);
        reportLay = findViewById(R.id.reportLay);
        reportLay.setVisibility(View.GONE);
        presentCircle = findViewById(R.id.presentCircle);
        absentCircle = findViewById(R.id.absentCircle);
        lateCircle = findViewById(R.id.lateCircle);
        overallPercent = findViewById(R.id.overallPercent);
        CardView cardView=findViewById(R.id.attnCard);
        // Compat padding and elevation are turned off on the summary card.
        cardView.setUseCompatPadding(false);
        cardView.setCardElevation(0);
        takeAttnButton = findViewById(R.id.takeAttnButton);
        takeAttnButton.setVisibility(View.GONE);
        // If no extras were passed, schedule_id stays null and that null is passed to
        // refreshAttendance below.
        if (getIntent().getExtras() != null) {
            schedule_id = getIntent().getStringExtra("schedule_id");
            AppLog.info("INSIDE ", "schedule_id = " + schedule_id);
        }

        // Tapping the take button always requests a fresh marking, never an edit.
        takeAttnButton.setOnClickListener(view -> callApi(false));
        // Tapping the total area shows every student again, in the same absent, late, leave,
        // present order that refreshAttendance uses.
        ll_total_view.setOnClickListener(view -> {
            if (absentStudents!=null&&lateStudents!=null&&leaveStudents!=null&&presentStudents!=null) {
                ArrayList<AttnViewStudent> students = new ArrayList<>();
                students.addAll(absentStudents);
                students.addAll(lateStudents);
                students.addAll(leaveStudents);
                students.addAll(presentStudents);
                studentListAdapter.setData(students);
            }
        });
        // Each counter filters the shared list view to that status only; leave has no counter of
        // its own.
        presentCircle.setOnClickListener(view -> {
            if (presentStudents!=null)
                studentListAdapter.setData(presentStudents);
        });
        absentCircle.setOnClickListener(view -> {
            if (absentStudents!=null)
                studentListAdapter.setData(absentStudents);
        });
        lateCircle.setOnClickListener(view -> {
            if (lateStudents!=null)
                studentListAdapter.setData(lateStudents);
        });
        preferenceManager = new PreferenceManager(this);

        // Must come after preferenceManager is created, because initToolbar reads the theme from
        // it.
        initToolbar(toolbar);

        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("user", preferenceManager.getUID());
        urlParams.put("token", preferenceManager.getACCESSTOKEN());

        presenter = new ViewAttendancePresenter(this, preferenceManager);


        // The student list view is always backed by studentListAdapter; the data comes later from
        // refreshAttendance or the counter clicks.
        rv_stuList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_stuList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        listAdapter = new AttnViewStudentsAdapter();
        studentListAdapter = new AttnViewStudentsListAdapter();
        rv_stuList.setAdapter(studentListAdapter);

        // The report arrives later through refreshAttendance; until then the take button and
        // report layout stay hidden.
        presenter.refreshAttendance(schedule_id);
    }

    /**
     * Styles the toolbar from the saved theme name, matched without regard to case. "white" gets a
     * white background, header text color and the pink close icon. "pink" and "purple" get their
     * own gradients. Any other value falls back to the default gradient. Every non-white theme
     * uses the blue action bar style with white title text and the white close icon.
     */
    private void initToolbar(Toolbar toolbar) {

        String theme=preferenceManager.getTheme();
        if (theme.toLowerCase().equalsIgnoreCase("white")){
            toolbar.setBackground(getResources().getDrawable(R.color.white));
            toolbar.getContext().setTheme(R.style.Creatrix_WHITE_ActionBar);
            toolbar.setTitleTextColor(getResources().getColor(R.color.default_header_text));
        }
        else {
            toolbar.getContext().setTheme(R.style.Creatrix_BLUE_ActionBar);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));

            if (theme.toLowerCase().equalsIgnoreCase("pink")){
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
            }
            else if (theme.toLowerCase().equalsIgnoreCase("purple")){
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));
            }
            else{
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));
            }
        }
        // The toolbar must be installed as the support action bar before getSupportActionBar is
        // used below.
        setSupportActionBar(toolbar);
        if (theme.toLowerCase().equalsIgnoreCase("white")){
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_pink_24dp);
        }else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Builds a student-list request from the cached schedule's attendance type and section ids
     * plus schedule_id. isEdit is passed to the presenter unchanged, and both launch callbacks
     * below take the same flag. Without a schedule, only a message is shown.
     */
    private void callApi(boolean isEdit) {
        if (schedule!=null) {

            MarkAttnStuListRequest request=new MarkAttnStuListRequest();
            request.setC_attendance_type(schedule.getC_attendance_type());
            request.setC_course_section_id(schedule.getC_course_section_id());
            request.setC_program_section_id(schedule.getC_program_section_id());
            request.setC_schedule_id(schedule_id);

            presenter.getStudentList(request,isEdit);
        }else {
            showMessage(getString(R.string.no_schedule_details));
        }
    }

    /**
     * The new intent replaces the stored one, but the view is rebuilt later, in onResume.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);

        onNewIntentReceived = true;
    }

    /**
     * recreate builds a fresh instance, so the flag starts false again and onCreate reads the
     * stored intent. Otherwise the report is refreshed only once a schedule has been received. A
     * resume that arrives before the first report therefore sends no extra request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (onNewIntentReceived) {
            recreate();
        } else if (presenter != null && schedule !=null) {
            presenter.refreshAttendance(schedule_id);
        }
    }

    /**
     * Tints the first two items of menu_remarks to match the theme, so that menu must hold at
     * least two items. Visibility is left to onPrepareOptionsMenu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_remarks, menu);
        MenuItem menuItem = menu.getItem(0);
        MenuItem menuItem2 = menu.getItem(1);

        if(preferenceManager.getTheme().toLowerCase().equals("white")){
            menuItem.getIcon().setTint(getResources().getColor(R.color.icon_color_white));
            menuItem2.getIcon().setTint(getResources().getColor(R.color.icon_color_white));
        }else{
            menuItem.getIcon().setTint(getResources().getColor(R.color.white));
            menuItem2.getIcon().setTint(getResources().getColor(R.color.white));
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Edit and remarks appear only once attendance is marked; invalidateOptionsMenu in
     * refreshAttendance re-runs this.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.edit_attndance).setVisible(isAttendanceMarked);
        menu.findItem(R.id.action_remarks).setVisible(isAttendanceMarked);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        if (id == R.id.action_remarks) {
            showRemarks();
            return true;
        }
        // Editing goes through the same request path as taking attendance, but with isEdit true,
        // so the launch callback copies the existing marks.
        if (id == R.id.edit_attndance){
            callApi(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every finish, including the ones in showErrorMessage and refreshAttendance, plays the
     * slide-back animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Shows the last remarks received, from either the report comment or showRemarks(String),
     * titled with the app label. A null or empty value shows the "no remarks" text instead.
     */
    private void showRemarks() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this,R.style.AlertDialogCustom);
        builder.setTitle(getApplicationInfo().loadLabel(getPackageManager()).toString());
        builder.setNegativeButton(getString(R.string.cancel),null);
        if (remarks!=null&&remarks.length()>0)
            builder.setMessage(remarks);
        else
            builder.setMessage(getString(R.string.no_remarks_added));

        builder.show();
    }

    /**
     * The dialog is created once and reused. It cannot be cancelled by the user, so hideProgress
     * must close it.
     */
    @Override
    public void showProgress() {
        if (loader==null) {
            loader = new ProgressDialog(this);
            loader.setMessage(getString(R.string.loading));
            loader.setCancelable(false);
        }
        loader.show();
    }

    /**
     * Relies on showProgress having created the loader first.
     */
    @Override
    public void hideProgress() {
        if (loader.isShowing())
            loader.cancel();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(int message_id) {
        Toast.makeText(this,getString(message_id),Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmptyData() {
    }

    /**
     * An error closes the screen after the toast, so the user returns to the previous screen.
     */
    @Override
    public void showErrorMessage(String message) {
        showMessage(message);
        finish();
    }

    /**
     * Handles a report in one of three ways. With all lists empty, it shows a message and closes.
     * With only unmarked students, it shows the take button and hides the report. Otherwise it
     * fills the counters and the list.
     */
    @Override
    public void refreshAttendance(AttendanceViewWrap reports) {
        if (reports.getUnmarked().size() == 0 && reports.getPresent().size() == 0
                && reports.getAbsent().size() == 0
                && reports.getLate().size() == 0 && reports.getLeave().size() == 0) {
            showMessage(getString(R.string.student_list_empty));
            finish();
            return;
        }
        // The report and schedule are cached before the state branch, so callApi works in both
        // states.
        this.reports=reports;
        schedule=reports.getSchedule();
        if (schedule != null) {
            courseSection.setText(String.format("Course Section : %s", schedule.getC_course_section_name()));
            courseName.setText(String.format("Course : %s", schedule.getC_course_name()));
            roomNo.setText(String.format("Room no : %s", schedule.getC_room()));
            titleDate.setText(String.format("Date : %s", schedule.getDate(preferenceManager.getTIMEZONE())));
            time.setText(schedule.getFromToTime(preferenceManager.getTIMEZONE()));
            faculty.setText(schedule.getC_faculty_name());
            toolbar.setTitle(schedule.getC_course_section_name());
        }

        AppLog.info("INSIDE", "refreshAttendance");
        // Only unmarked students means attendance has not been taken yet. Any present, absent,
        // late or leave student means it has, and that branch is used.
        if (reports.getUnmarked().size() != 0 && reports.getPresent().size() == 0
                && reports.getAbsent().size() == 0
                && reports.getLate().size() == 0 && reports.getLeave().size() == 0) {
            AppLog.info("INSIDE", "take");
            isAttendanceMarked = false;
            invalidateOptionsMenu();
            takeAttnButton.setVisibility(View.VISIBLE);
            reportLay.setVisibility(View.GONE);
            overallPercent.setVisibility(View.GONE);

        } else {
            AppLog.info("INSIDE", "completed");
            isAttendanceMarked = true;
            invalidateOptionsMenu();
            takeAttnButton.setVisibility(View.GONE);
            reportLay.setVisibility(View.VISIBLE);
            overallPercent.setVisibility(View.VISIBLE);
            // Remarks come from the report comment here; showRemarks(String) can overwrite them
            // later.
            remarks = reports.getC_comment();
            // Late students are not in this total. For example, with 10 present (2 of them late),
            // 3 absent and 1 on leave, totalStudent is 14 and p = 10 * 100 / 14 = 71, because
            // integer division drops the fraction.
            int totalStudent = reports.getPresent().size()
                    + reports.getAbsent().size() + reports.getLeave().size();
            int p = (reports.getPresent().size() * 100 / totalStudent);

            overallPercent.setValue(p);
            presentCircle.setText(reports.getPresent().size() + "");

            absentCircle.setText(reports.getAbsent().size() + "");

            lateCircle.setText(reports.getLate().size() + "");
            // Computed before late students are removed from the present list. In the example
            // above, total shows 10 + 3 = 13.
            totalCircle.setText(String.format("%d", reports.getPresent().size()
                    + reports.getAbsent().size()));

            ArrayList<AttnViewStudentsAdapter.Section> sections=new ArrayList<>();
            AttnViewStudentsAdapter.Section section = new AttnViewStudentsAdapter.Section();
            section.header_title = getString(R.string.present);
            section.people.addAll(reports.getPresent());
            AttnViewStudentsAdapter.Section section1 = new AttnViewStudentsAdapter.Section();
            section1.header_title = getString(R.string.absent);
            section1.people.addAll(reports.getAbsent());
            AttnViewStudentsAdapter.Section section2 = new AttnViewStudentsAdapter.Section();
            section2.header_title = getString(R.string.late);
            section2.people.addAll(reports.getLate());
            AttnViewStudentsAdapter.Section section3 = new AttnViewStudentsAdapter.Section();
            section3.header_title = getString(R.string.leave);
            section3.people.addAll(reports.getLeave());
            // From here on, the fields refer to the report's own lists, so the counter click
            // handlers show exactly these lists.
            presentStudents=reports.getPresent();
            absentStudents=reports.getAbsent();
            lateStudents=reports.getLate();
            leaveStudents=reports.getLeave();

            sections.add(section);
            sections.add(section1);
            sections.add(section2);
            sections.add(section3);

            // late students are also listed as present; count them only once
            if (presentStudents.size() > 0 && lateStudents.size() > 0) {
                for (int i = 0; i < lateStudents.size(); i++) {
                    presentStudents.remove(lateStudents.get(i));
                }

                presentCircle.setText(String.valueOf(presentStudents.size()));
            }
            // Same order as the total-view click handler, so both show the students in the same
            // sequence.
            ArrayList<AttnViewStudent> students = new ArrayList<>();
            students.addAll(absentStudents);
            students.addAll(lateStudents);
            students.addAll(leaveStudents);
            students.addAll(presentStudents);
            studentListAdapter.setData(students);

        }
    }

    /**
     * Replaces whatever remarks the report comment supplied.
     */
    @Override
    public void showRemarks(String remarks) {
        this.remarks=remarks;
    }

    /**
     * The checks run in order. A missing wrap, schedule or course section id shows permission
     * denied. An empty student list shows the empty message. Only after both pass does
     * MarkAttendance open.
     */
    @Override
    public void sendStudentAttendance(MarkAttnStuListRespWrap wrap,boolean isEdit) {
        //schedule details check and course section id is valid check right below
        if (wrap==null||wrap.getSchedule()==null||wrap.getSchedule().getC_course_section_id()==null){
            showMessage(getString(R.string.permission_denied));
            return;
        }
        //no students to mark
        if (wrap.getStudents()==null||wrap.getStudents().size()==0){
            showMessage(getString(R.string.student_list_empty));
            return;
        }
        Intent intent = new Intent(ViewStudentAttendance.this, MarkAttendance.class);
        // Most extras come from the cached report schedule, but "schedule" itself is the one in
        // the response wrap, so the two may differ.
        intent.putExtra("attendance_type",schedule.getC_attendance_type());
        intent.putExtra("course_name",schedule.getC_course_name());
        intent.putExtra("course_section_name",schedule.getC_course_section_name());
        intent.putExtra("course_section_id",schedule.getC_course_section_id());
        intent.putExtra("program_section_id",schedule.getC_program_section_id());
        intent.putExtra("faculty_name",schedule.getC_faculty_name());
        intent.putExtra("from_to_time",schedule.getFromToTime(preferenceManager.getTIMEZONE()));
        intent.putExtra("date",schedule.getDate(preferenceManager.getTIMEZONE()));
        intent.putExtra("schedule_id",schedule.getC_schedule_id());
        intent.putExtra("schedule",wrap.getSchedule());
        intent.putExtra("new_reports",(Serializable) wrap.getStudents());
        intent.putExtra("extend_time",schedule.getExtendTime(preferenceManager.getTIMEZONE()));
        intent.putExtra("is_edit",isEdit);
        // For an edit, each student is tagged with a command by status: "p" for present, "a" for
        // absent, "lt" for late. The students are then sent as "reports" in that order, with the
        // current remarks. Leave students are not included.
        if (isEdit){
            AppLog.info("P", String.valueOf(reports.getPresent().size()));
            AppLog.info("A", String.valueOf(reports.getAbsent().size()));
            AppLog.info("L", String.valueOf(reports.getLate().size()));
            ArrayList<AttnViewStudent> studentList=new ArrayList<>();
            // setC_command changes the AttnViewStudent objects held by the cached report, not
            // copies made here.
            for (AttnViewStudent s:reports.getPresent()){
                s.setC_command("p");
            }
            studentList.addAll(reports.getPresent());
            for (AttnViewStudent s:reports.getAbsent()){
                s.setC_command("a");
            }
            studentList.addAll(reports.getAbsent());
            for (AttnViewStudent s:reports.getLate()){
                s.setC_command("lt");
            }
            studentList.addAll(reports.getLate());
            intent.putParcelableArrayListExtra("reports",studentList);
            intent.putExtra("remarks",remarks);
        }
        // MarkAttendance is started with request code 6; the same code is used by
        // sendFreezedAttendance.
        startActivityForResult(intent, Actions.REQUEST_TAKE_ATTENDANCE);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Opens MarkAttendance with the schedule details and a recipient list. The user ids from the
     * wrap's to and cc addresses are merged into one list, to first and then cc. A null wrap shows
     * permission denied instead.
     */
    @Override
    public void sendFreezedAttendance(MarkAttnStuListRespWrap wrap,boolean isEdit) {
        if (wrap !=null) {
            Intent intent = new Intent(ViewStudentAttendance.this, MarkAttendance.class);
            intent.putExtra("attendance_type", schedule.getC_attendance_type());
            intent.putExtra("course_name", schedule.getC_course_name());
            intent.putExtra("course_section_name", schedule.getC_course_section_name());
            intent.putExtra("course_section_id", schedule.getC_course_section_id());
            intent.putExtra("program_section_id", schedule.getC_program_section_id());
            intent.putExtra("faculty_name", schedule.getC_faculty_name());
            intent.putExtra("from_to_time", schedule.getFromToTime(preferenceManager.getTIMEZONE()));
            intent.putExtra("date", schedule.getDate(preferenceManager.getTIMEZONE()));
            intent.putExtra("schedule_id", schedule.getC_schedule_id());
            intent.putExtra("is_edit", isEdit);
            List<String> to = new ArrayList<>();
            if (wrap != null) {
                List<EmailAddress> toList = wrap.getTo_address();
                List<EmailAddress> ccList = wrap.getCc_address();
                if (toList != null && toList.size() > 0) {
                    for (int i = 0; i < toList.size(); i++) {
                        EmailAddress obj = toList.get(i);
                        to.add(obj.getUserid());
                    }
                }
                if (ccList != null && ccList.size() > 0) {
                    for (int j = 0; j < ccList.size(); j++) {
                        EmailAddress obj = ccList.get(j);
                        to.add(obj.getUserid());
                    }
                }
            }
            intent.putExtra("program_section_name", schedule.getC_program_section_name());
            intent.putExtra("room_name", schedule.getC_room());
            intent.putExtra("to_list", (Serializable) to);
            intent.putExtra("course_id", schedule.getC_course_id());
            // The counts are read back from the counter text views, so they carry what
            // refreshAttendance last displayed. That includes the present count after late
            // students were removed, and the total of present plus absent.
            intent.putExtra("total", totalCircle.getText().toString());
            intent.putExtra("present", presentCircle.getText().toString());
            intent.putExtra("absent", absentCircle.getText().toString());
            intent.putExtra("late", lateCircle.getText().toString());
            startActivityForResult(intent, Actions.REQUEST_TAKE_ATTENDANCE);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            showMessage(getString(R.string.permission_denied));
        }
    }

    @Override
    public void loadPageHeader(String title) {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetListItemTemplate(String list_item_template) {

    }

    @Override
    public void onSetPageTemplate(String page_template) {

    }
}
