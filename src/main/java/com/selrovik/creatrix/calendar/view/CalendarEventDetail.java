/*
 * Shows one calendar event, found by the "id" extra of the launching intent in the local calendar
 * database, and adapts the screen to whether the event is a "Schedule" and to the user's role.
 * onCreate binds the views and styles them through initToolbar. initPresenter then sets the time
 * zone and builds the presenter, and setFields fills the views and sends presenter requests. The
 * presenter answers through the contract callbacks: onLoadSuccess gates the reassign action,
 * showLessonPlanner fills the course and lesson plan views, and progressUpdated counts update
 * responses before reloading the planner. A new intent, or a successful swap result, reloads the
 * content.
 */
package com.selrovik.creatrix.calendar.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.assessment.view.AssessmentStudentGradeList;
import com.selrovik.creatrix.assessment.view.AssessmentStudentHomeFragment;
import com.selrovik.creatrix.calendar.adapters.LessonPlannerAdapter;
import com.selrovik.creatrix.calendar.database.CalendarDataBase;
import com.selrovik.creatrix.calendar.model.AllocationResponse;
import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.model.CalendarTypeDetail;
import com.selrovik.creatrix.calendar.model.EventSwapRoleListRequest;
import com.selrovik.creatrix.calendar.model.LessonPlanDetail;
import com.selrovik.creatrix.calendar.model.LessonPlannnerData;
import com.selrovik.creatrix.calendar.model.LessonPlannnerDataResponse;
import com.selrovik.creatrix.calendar.model.ScheduleDetailNewResponse;
import com.selrovik.creatrix.calendar.model.ScheduleFacultyResponse;
import com.selrovik.creatrix.calendar.model.SchedulePharmacyResponse;
import com.selrovik.creatrix.calendar.presenter.CalendarSwapEventContract;
import com.selrovik.creatrix.calendar.presenter.CalendarSwapEventPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.json.JSONArray;

/**
 * Serves as the view for CalendarSwapEventPresenter; callbacks this screen has no use for are left
 * empty further down.
 */
public class CalendarEventDetail extends BaseActivity implements CalendarSwapEventContract {

    private Toolbar toolbar;
    private TextView eventDate, eventTime, eventType, eventPlace, eventDesc, eventHandName, eventHandRole, eventCreatedByName, eventCreatedByRole, eventsharedWithCount, eventsharedWithName, repeats;
    private LinearLayout sharedWithLayout, createdByLayout, addReminder, eventSharedWithCountDetailParent;
    private Button eventAttn,  btn_update_progress;
    /**
     * Created lazily on the first showLoadingProgress call and then reused for every later load.
     */
    private ProgressDialog progressDialog;
    /**
     * Read from the "id" extra. It is the key for the database lookup in setFields and for
     * reloading the lesson planner after progress updates.
     */
    private String eventId;
    /**
     * Replaced on every setFields call; click listeners read it when clicked, so they always use
     * the event most recently loaded.
     */
    private CalendarEvent event;
    private View eventHandLay;
    private View reAssign;
    /**
     * Carries the faculty and schedule ids of the event's type details, and is sent to fetch the
     * faculty list used for reassigning.
     */
    private EventSwapRoleListRequest swapRoleListRequest;
    private CalendarSwapEventPresenter presenter;
    /**
     * Set only by onLoadSuccess and handed to the swap screen as a JSON string.
     */
    private JSONArray facultyList;
    /**
     * True only when onLoadSuccess gets more than one faculty entry; until then a reassign click
     * shows a toast.
     */
    private boolean canSwapFlag = false;
    private PreferenceManager preferenceManager;
    /**
     * canRefreshApi and pendingUpdates track one batch of progress updates: the update button sets
     * them and progressUpdated consumes them.
     */
    private boolean canRefreshApi = Boolean.FALSE;
    private int pendingUpdates = 0;

    private String TAG = CalendarEventDetail.class.getSimpleName();

    /**
     * Set by onNewIntent; onResume then recreates the activity, and the new instance starts with
     * this flag false again.
     */
    private boolean onNewIntentReceived = false;

    /**
     * Both formats get the user's preferred time zone in initPresenter, which must run before
     * setFields formats any date.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
    private SimpleDateFormat eventDateFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy");

    private List<LessonPlanDetail> list_lesson_plan;

    private LessonPlannerAdapter adapter;

    private RecyclerView rv_lesson_planner;

    private LinearLayout ll_lessonPlanneer;

    /**
     * Taken from the first planner entry in showLessonPlanner; while it is null, the update button
     * sends nothing.
     */
    private String course_section_id;

    private TextView tv_topic_count,tv_unit_count;

    private TextView tv_time_label,tv_room_label,tv_building_label,tv_program_section_label,tv_course_label,tv_course_section_course_label;

    private TextView tv_child_course,tv_child_course_section_course,tv_child_building,tv_child_time,tv_child_room,tv_child_program_section,tv_course_name;

    /**
     * Type details of the current event, and the source of the ids in swapRoleListRequest.
     */
    private CalendarTypeDetail detailEvents;

    private LinearLayout ll_course_view,ll_course_section_view,ll_program_section_view,ll_building_view,ll_location_view;

    private LinearLayout ll_room_view,ll_repeat_view,ll_discription;

    private CardView countCardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Show the layout
        setContentView(R.layout.event_detail_activity);
        // All views must be bound before initToolbar, because it recolours eventAttn and the label
        // views.
        eventDate = findViewById(R.id.eventDate);
        eventTime = findViewById(R.id.eventTime);
        eventType = findViewById(R.id.eventType);
        eventPlace = findViewById(R.id.eventPlace);
        addReminder = findViewById(R.id.addReminder);
        eventDesc = findViewById(R.id.eventDesc);
        eventHandName = findViewById(R.id.eventHandName);
        eventHandRole = findViewById(R.id.eventHandRole);
        eventAttn = findViewById(R.id.eventAttn);
        createdByLayout = findViewById(R.id.createdByLayout);
        eventCreatedByName = findViewById(R.id.eventCreatedByName);
        eventCreatedByRole = findViewById(R.id.eventCreatedByRole);
        sharedWithLayout = findViewById(R.id.sharedWithLayout);
        eventsharedWithCount = findViewById(R.id.eventsharedWithCount);
        eventsharedWithName = findViewById(R.id.eventsharedWithName);
        repeats = findViewById(R.id.repeats);
        eventSharedWithCountDetailParent = findViewById(R.id.eventSharedWithCountDetailParent);
        eventHandLay = findViewById(R.id.eventHandLay);
        reAssign = findViewById(R.id.reAssign);

        ll_lessonPlanneer = findViewById(R.id.ll_lessonPlanneer);

        rv_lesson_planner = findViewById(R.id.rv_lesson_planner);
        btn_update_progress = findViewById(R.id.btn_update_progress);

        tv_unit_count = findViewById(R.id.tv_unit_count);
        tv_topic_count = findViewById(R.id.tv_topic_count);

        tv_course_name = findViewById(R.id.tv_course_name);

        tv_child_time = findViewById(R.id.tv_child_time);
        tv_child_course = findViewById(R.id.tv_child_course);
        tv_child_course_section_course = findViewById(R.id.tv_child_course_section_course);
        tv_child_program_section = findViewById(R.id.tv_child_program_section);
        tv_child_building = findViewById(R.id.tv_child_building);
        tv_child_room = findViewById(R.id.tv_child_room);

        tv_time_label = findViewById(R.id.tv_time_label);
        tv_course_label = findViewById(R.id.tv_course_label);
        tv_course_section_course_label = findViewById(R.id.tv_course_section_label);

        tv_program_section_label = findViewById(R.id.tv_program_section_label);
        tv_building_label = findViewById(R.id.tv_building_label);
        tv_room_label = findViewById(R.id.tv_room_label);

        ll_repeat_view = findViewById(R.id.ll_repeat_view);
        ll_location_view = findViewById(R.id.ll_location_view);
        ll_discription = findViewById(R.id.ll_discription);
        ll_course_view = findViewById(R.id.ll_course_view);
        ll_course_section_view = findViewById(R.id.ll_course_section_view);
        ll_program_section_view = findViewById(R.id.ll_program_section_view);
        ll_building_view = findViewById(R.id.ll_building_view);
        ll_room_view = findViewById(R.id.ll_room_view);

        countCardView = findViewById(R.id.count_card_view);

        // The planner section stays hidden until showLessonPlanner gets a non-empty plan for a
        // role that may see it.
        ll_lessonPlanneer.setVisibility(View.GONE);

        // Needs to exist before initToolbar reads the theme and before initPresenter reads the
        // time zone.
        preferenceManager = new PreferenceManager(this);

        toolbar = findViewById(R.id.toolbar);
        initToolbar(toolbar);

        // Without extras, no event is loaded and the layout keeps its default content.
        if (getIntent().getExtras() != null) {
            eventId = getIntent().getExtras().getString("id");
            // initPresenter must come first, because setFields calls the presenter and formats
            // dates in the preferred zone.
            initPresenter();
            setFields();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the new intent the one getIntent returns, so the recreated activity
        // reads the new id.
        setIntent(intent);
        onNewIntentReceived = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // recreate runs onCreate again, which looks up the event named in the newest intent.
        if (onNewIntentReceived) {
            recreate();
        }
    }

    private void initPresenter() {

        // The zone id comes from preferences; TimeZone.getTimeZone falls back to GMT for an id it
        // does not know.
        String timeZone = preferenceManager.getTIMEZONE();

        timeFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
        eventDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));

        HashMap<String, String> params = new HashMap<>();
        params.put("user", preferenceManager.getUID());
        params.put("token", preferenceManager.getACCESSTOKEN());

        // The presenter gets this activity as its view and reports back through the callbacks
        // below.
        presenter = new CalendarSwapEventPresenter(this, preferenceManager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        //making sure you have the right requestCode
        AppLog.info("onActivity", "Result CALENDAR SCHEDULE");
        // Only a successful result from the swap screen started in setFields reloads; any other
        // result leaves the screen as it is.
        if (requestCode == CalendarDashboardFragment.REQUEST_SWAP && resultCode == CalendarDashboardFragment.REQUEST_SWAP_SUCCESS) {
            setFields();
        }
    }


    private void setFields() {

        // Reads the event fresh from the database on each call; an unknown id returns early,
        // leaving the views untouched and sending no request.
        CalendarDataBase database = new CalendarDataBase();
        event = database.getEvent(eventId);
        if (event == null) {
            return;
        }

         detailEvents = event.getCalendarTypeDetails();

        // Built on every load so that the faculty request matches the current event.
        swapRoleListRequest = new EventSwapRoleListRequest();
        swapRoleListRequest.setC_faculty_id(detailEvents.getFacultyId());
        swapRoleListRequest.setC_schedule_id(detailEvents.getScheduleId());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(event.getTitle());
        }

        // Start and end are shown in the preferred zone, e.g. 09:00 and 10:30 become "09:00 AM -
        // 10:30 AM".
        eventDate.setText(eventDateFormat.format(event.getStart()));
        String s_time = timeFormat.format(event.getStart());
        String s_endTime = timeFormat.format(event.getEnd());

        eventTime.setText(String.format(Locale.getDefault(), "%s - %s", s_time, s_endTime));
        eventType.setText(event.getType());
        String place = event.getPlace();
        // TextUtils.isEmpty treats null and "" alike, so both show the no-location text.
        if (TextUtils.isEmpty(place)) {
            eventPlace.setText(getString(R.string.no_location_for_event));
        } else {
            eventPlace.setText(place);
        }
        String description = event.getDescription();
        if (TextUtils.isEmpty(description)) {
            eventDesc.setText(getString(R.string.no_description_for_event));
        } else {

            // The two-argument fromHtml with flags exists only from API 24; older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks

                eventDesc.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY | Html.FROM_HTML_MODE_COMPACT));

            } else {

                eventDesc.setText(Html.fromHtml(description));
            }
        }

        String eventHandlerName = event.getEventHandler();

        if (TextUtils.isEmpty(eventHandlerName)) {
            eventHandName.setText(String.format("%s : -", getString(R.string.name)));
        } else {
            eventHandName.setText(eventHandlerName);
        }


        CalendarTypeDetail typeDetail = event.getCalendarTypeDetails();

        PreferenceManager preferenceManager = new PreferenceManager(this);


        // Schedule events get reassigning, the lesson planner and attendance; all other types show
        // the repeat, location and description rows and hide the course rows.
        if (event.getCalendarType().equalsIgnoreCase("Schedule")) {

            // Reassigning is offered only to the hod, admin and principal roles, and only when the
            // reschedule status is "1". The faculty request is sent here so that canSwapFlag is
            // ready by the time the user clicks.
            if (event.getCalendarType().equalsIgnoreCase("Schedule") && typeDetail != null
                    && (preferenceManager.getROLE().equalsIgnoreCase("hod") ||
                    preferenceManager.getROLE().equalsIgnoreCase("admin") ||
                    preferenceManager.getROLE().equalsIgnoreCase("principal"))
                    && typeDetail.getRescheduleStatus().equalsIgnoreCase("1")) {
                presenter.getRolesListToSwap(swapRoleListRequest);
                eventHandLay.setVisibility(View.VISIBLE);
                reAssign.setVisibility(View.VISIBLE);
                eventHandLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppLog.info("Onclick", "Onclick");
                        // facultyList is set together with canSwapFlag in onLoadSuccess, so it is
                        // non-null whenever this branch runs.
                        if (canSwapFlag) {
                            Intent i_reassign = new Intent(view.getContext(), CalendarSwapEvent.class);
                            i_reassign.putExtra("id", event.getId());
                            i_reassign.putExtra("data", facultyList.toString());
                            // The result returns to onActivityResult under REQUEST_SWAP, which
                            // reloads the fields on success.
                            startActivityForResult(i_reassign, CalendarDashboardFragment.REQUEST_SWAP);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        } else {
                            Toast.makeText(CalendarEventDetail.this, getString(R.string.no_faculty_awail_to_swap), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                reAssign.setVisibility(View.GONE);
            }
            // Requested for every Schedule event whatever the role; showLessonPlanner fills the
            // course rows and decides on its own whether the plan list is shown.
            presenter.getLessonPlannerInfo(event.getId());
            // The adapter is created only for non-student roles, and the later uses of it run only
            // for roles other than student.
            if (event.getCalendarType().equalsIgnoreCase("Schedule") && !preferenceManager.getROLE().equalsIgnoreCase("student")) {
                AppLog.info(TAG, "event id : " + event.getId());
                rv_lesson_planner.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                adapter = new LessonPlannerAdapter();
                rv_lesson_planner.setAdapter(adapter);
                btn_update_progress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Sends one update for each row that has a topic id and a completion
                        // status, once course_section_id is known. For example, three rows with
                        // one missing its topic id send two requests and set pendingUpdates to 2.
                        List<LessonPlanDetail> lessonPlans = adapter.getData();
                        // Reset on every click, so the count covers only this batch.
                        pendingUpdates = 0;
                        if (lessonPlans!=null&&lessonPlans.size()>0){
                            for(int i = 0;i<lessonPlans.size();i++){
                                LessonPlanDetail detail = lessonPlans.get(i);
                                boolean isEmpty = Objects.requireNonNull(detail).getC_topic_id() == null;
                                if (!isEmpty&&detail.getC_completion_status()!=null&& course_section_id !=null){
                                    // each sent update is counted until its response arrives
                                    canRefreshApi = Boolean.TRUE;
                                    pendingUpdates++;
                                    presenter.updateProgress(detail,course_section_id);
                                }
                            }

                        }

                    }
                });
            }
            // Students see the handler block but never the reassign action.
            if (event.getCalendarType().equalsIgnoreCase("Schedule") && preferenceManager.getROLE().equalsIgnoreCase("student")) {
                eventHandLay.setVisibility(View.VISIBLE);
            }

            // The start is moved into the preferred zone and reduced to local time, so it can be
            // compared with the current local time in that same zone.
            DateTime dateTime = new DateTime(event.getStart())
                    .withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE())));

            LocalDateTime eventStart = dateTime.toLocalDateTime();

            LocalDateTime nowDate = LocalDateTime.now(DateTimeZone.forTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE())));

            // Past schedules, e.g. a 09:00 start viewed at 10:15, show the plan list, an active
            // update button and the attendance button to non-students.
            if (event.getCalendarType().equalsIgnoreCase("Schedule") && eventStart.isBefore(nowDate)
                    && !preferenceManager.getROLE().equalsIgnoreCase("student")) {
                rv_lesson_planner.setVisibility(View.VISIBLE);
                btn_update_progress.setVisibility(View.VISIBLE);
                adapter.setAction(false);
                eventAttn.setVisibility(View.VISIBLE);
                eventAttn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Attendance is requested as a broadcast with action "attendance_view",
                        // carrying the schedule and event ids as strings, for whichever receiver
                        // is registered for it.
                        Intent intent = new Intent();
                        intent.setAction("attendance_view");
                        intent.putExtra("schedule_id", event.getCalendarTypeDetails().getScheduleId() + "");
                        intent.putExtra("event_id", "" + event.getId());
                        v.getContext().sendBroadcast(intent);
                    }
                });
                // The creator and shared-with sections are hidden for past schedules seen by
                // staff.
                createdByLayout.setVisibility(View.GONE);
                sharedWithLayout.setVisibility(View.GONE);
            } else {
                // Future schedules, and all schedules seen by students, show the update button
                // disabled and no attendance button.
                btn_update_progress.setVisibility(View.VISIBLE);
                btn_update_progress.setEnabled(false);
                eventAttn.setVisibility(View.GONE);
            }


        } else if (!event.getCalendarType().equalsIgnoreCase("Schedule")){
            // Non-schedule events swap the course-related rows for the repeat, location and
            // description rows.
            ll_repeat_view.setVisibility(View.VISIBLE);
            ll_location_view.setVisibility(View.VISIBLE);
            ll_discription.setVisibility(View.VISIBLE);
            eventAttn.setVisibility(View.GONE);
            ll_course_view.setVisibility(View.GONE);
            ll_course_section_view.setVisibility(View.GONE);
            ll_program_section_view.setVisibility(View.GONE);
            ll_building_view.setVisibility(View.GONE);
            ll_room_view.setVisibility(View.GONE);
        }
        String eventHandlerRole = null;

        if (TextUtils.isEmpty(eventHandlerRole)) {
            eventHandRole.setText(String.format("%s : %s", getString(R.string.role), getString(R.string.no_data_availabble)));
        } else {
            eventHandRole.setText(eventHandlerRole);
        }
        String eventCreatedByName = event.getCreatedBy().getUsername();
        if (TextUtils.isEmpty(eventCreatedByName)) {
            this.eventCreatedByName.setText(String.format("%s : %s", getString(R.string.name), getString(R.string.no_data_availabble)));
        } else {
            this.eventCreatedByName.setText(eventCreatedByName);
        }
        String eventCreatedByRole = null;
        if (TextUtils.isEmpty(eventCreatedByRole)) {
            eventCreatedByRole = String.format("%s : %s", getString(R.string.role), getString(R.string.no_data_availabble));
            this.eventCreatedByRole.setText(eventCreatedByRole);
        } else {
            this.eventCreatedByRole.setText(eventCreatedByRole);
        }
        // The count goes into the string resource, e.g. 3 shared users give "3", but only the
        // first user's name is listed.
        eventsharedWithCount.setText(String.format(getString(R.string.event_shared_with), String.valueOf(event.getSharedwith().size())));
        if (event.getSharedwith().size() > 0) {
            eventsharedWithName.setText(event.getSharedwith().get(0).getUsername());
        } else {
            // With nobody shared, the whole detail block is hidden instead of showing an empty
            // name.
            eventSharedWithCountDetailParent.setVisibility(View.GONE);
        }
        repeats.setText(getString(R.string.no_data_availabble));

        String date = eventDateFormat.format(event.getStart());

        // The date and the time range go in the child time row, separated by a blank line.
        tv_child_time.setText(String.format("%s \n \n%s - %s", date, s_time, s_endTime));
    }

    private void initToolbar(Toolbar toolbar) {

        // The theme picks the toolbar background, the attendance button drawable and the label
        // colours. "white", "pink" and "purple" each have their own set, and any other value falls
        // back to the blue set.
        String theme = preferenceManager.getTheme();

        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            toolbar.setBackground(getResources().getDrawable(R.color.white));
            toolbar.getContext().setTheme(R.style.Creatrix_WHITE_ActionBar);
            eventAttn.setBackground(getResources().getDrawable(R.drawable.button_gradient_white));

            tv_time_label.setTextColor(getResources().getColor(R.color.title_label_dark_white));
            tv_course_label.setTextColor(getResources().getColor(R.color.title_label_dark_white));
            tv_course_section_course_label.setTextColor(getResources().getColor(R.color.title_label_dark_white));
            tv_program_section_label.setTextColor(getResources().getColor(R.color.title_label_dark_white));
            tv_building_label.setTextColor(getResources().getColor(R.color.title_label_dark_white));
            tv_room_label.setTextColor(getResources().getColor(R.color.title_label_dark_white));
            tv_course_name.setTextColor(getResources().getColor(R.color.title_label_dark_white));

        } else  {
            // Every non-white theme shares the blue action bar style and differs only in drawables
            // and colours.
            toolbar.getContext().setTheme(R.style.Creatrix_BLUE_ActionBar);
            if (theme.toLowerCase().equalsIgnoreCase("pink")) {
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
                eventAttn.setBackground(getResources().getDrawable(R.drawable.button_gradient_pink));
                tv_time_label.setTextColor(getResources().getColor(R.color.title_label_dark_pink));
                tv_course_label.setTextColor(getResources().getColor(R.color.title_label_dark_pink));
                tv_course_section_course_label.setTextColor(getResources().getColor(R.color.title_label_dark_pink));
                tv_program_section_label.setTextColor(getResources().getColor(R.color.title_label_dark_pink));
                tv_building_label.setTextColor(getResources().getColor(R.color.title_label_dark_pink));
                tv_room_label.setTextColor(getResources().getColor(R.color.title_label_dark_pink));
                tv_course_name.setTextColor(getResources().getColor(R.color.title_label_dark_pink));
            } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));
                eventAttn.setBackground(getResources().getDrawable(R.drawable.button_gradient_purple));
                tv_time_label.setTextColor(getResources().getColor(R.color.title_label_dark_purple));
                tv_course_label.setTextColor(getResources().getColor(R.color.title_label_dark_purple));
                tv_course_section_course_label.setTextColor(getResources().getColor(R.color.title_label_dark_purple));
                tv_program_section_label.setTextColor(getResources().getColor(R.color.title_label_dark_purple));
                tv_building_label.setTextColor(getResources().getColor(R.color.title_label_dark_purple));
                tv_room_label.setTextColor(getResources().getColor(R.color.title_label_dark_purple));
                tv_course_name.setTextColor(getResources().getColor(R.color.title_label_dark_purple));
            }
            else {
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));
                eventAttn.setBackground(getResources().getDrawable(R.drawable.button_gradient_blue));
                tv_time_label.setTextColor(getResources().getColor(R.color.primaryUltraDarkColor));
                tv_course_label.setTextColor(getResources().getColor(R.color.primaryUltraDarkColor));
                tv_course_section_course_label.setTextColor(getResources().getColor(R.color.primaryUltraDarkColor));
                tv_program_section_label.setTextColor(getResources().getColor(R.color.primaryUltraDarkColor));
                tv_building_label.setTextColor(getResources().getColor(R.color.primaryUltraDarkColor));
                tv_room_label.setTextColor(getResources().getColor(R.color.primaryUltraDarkColor));
                tv_course_name.setTextColor(getResources().getColor(R.color.primaryUltraDarkColor));
            }
        }
        // The toolbar must be set as the action bar before the getSupportActionBar calls below,
        // otherwise they return null.
        setSupportActionBar(toolbar);

        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_pink_24dp);
        } else  {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }

        // The home button shows a close icon, and onOptionsItemSelected finishes the activity when
        // it is pressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes this screen; the item is still passed on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Contract callbacks from here on that have empty bodies are not used by this screen.
     */
    @Override
    public void loadPageHeader(String array) {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onSetPageTemplate(String template) {

    }

    @Override
    public void onSetListItemTemplate(String template) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void showMessage(String message) {

    }


    /**
     * Not cancelable, so the user cannot dismiss it while a request is running;
     * hideLoadingProgress closes it.
     */
    @Override
    public void showLoadingProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideLoadingProgress() {
        // The isShowing check skips dismissing a dialog that was never shown or is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void showScheduleDetails(ScheduleDetailNewResponse response) {

    }

    @Override
    public void showScheduleAndPharmacyDetails(ScheduleDetailNewResponse response, SchedulePharmacyResponse pharmacyResponse,
            ScheduleFacultyResponse facultyResponse) {

    }

    @Override
    public void onLoadSuccess(JSONArray facultyList) {
        // Stored for the reassign click. For example, length 2 sets canSwapFlag true, while length
        // 1 keeps reassigning disabled.
        this.facultyList = facultyList;
        AppLog.info(TAG, "onLoadSuccess size : " + facultyList.length());
        canSwapFlag = facultyList.length() > 1;
    }

    @Override
    public void swapToSuccess() {

    }

    @Override
    public void updatePharmacyResponse(BaseResponse baseResponse) {
    }

    /**
     * Opens the grade list only when the response, its exam allocation and the allocation id are
     * all non-null, clearing SECURITY_PIN_ENTERED before starting it.
     */
    @Override
    public void showAllocationId(AllocationResponse allocationResponse) {
        if(allocationResponse!=null){
            if(allocationResponse.getExamAllocation()!=null){
                if(allocationResponse.getExamAllocation().getId()!=null){
                    AssessmentStudentHomeFragment.SECURITY_PIN_ENTERED = false;
                    Intent intent = new Intent(CalendarEventDetail.this, AssessmentStudentGradeList.class);
                    intent.putExtra("selectedAssignment", allocationResponse.getExamAllocation().getId());
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void showLessonPlanner(LessonPlannnerDataResponse lessonPlannnerDataResponse) {
        // Only the first planner entry is used; a null or empty planner list leaves every view
        // unchanged.
        List<LessonPlannnerData> lessonPlannerList = lessonPlannnerDataResponse.getPlanner();
        if (lessonPlannerList != null && lessonPlannerList.size() != 0) {
            LessonPlannnerData plannnerData = lessonPlannerList.get(0);
            if (plannnerData != null) {

                // Stored here, this enables the update button's requests in setFields.
                course_section_id = plannnerData.getC_course_section_id();
                String courseSectionName = plannnerData.getC_course_section_name();
                String programSectionName = plannnerData.getC_program_section_name();
                String building = plannnerData.getC_building();

                String room = plannnerData.getC_room();

                // Null or empty fields are replaced with the no-data text before being shown.
                if (courseSectionName == null || courseSectionName.equalsIgnoreCase("")) {
                    courseSectionName = getString(R.string.no_data_availabble);
                }

                tv_child_course_section_course.setText(courseSectionName);

                if (programSectionName == null || programSectionName.equalsIgnoreCase("")) {
                    programSectionName = getString(R.string.no_data_availabble);
                }
                tv_child_program_section.setText(programSectionName);

                if (building == null || building.equalsIgnoreCase("")) {
                    building = getString(R.string.no_data_availabble);
                }
                tv_child_building.setText(building);

                if (room == null || room.equalsIgnoreCase("")) {
                    room = getString(R.string.no_data_availabble);
                }

                tv_child_room.setText(room);

                // Since room and programSectionName were already replaced when empty, both lines
                // are always appended, so eventPlace shows a two-line room and program section
                // text and replaces the event's own place.
                StringBuilder location = new StringBuilder();

                if (!room.equals("")) {
                    location.append(String.format("%s : %s", getString(R.string.room), room));
                    location.append("\n");
                }

                if (!programSectionName.equals("")) {
                    location.append(String.format("%s : %s", getString(R.string.program_se), programSectionName));
                }

                if (!location.toString().equals("")) {
                    eventPlace.setText(location);
                } else {
                    eventPlace.setText(getString(R.string.no_data_availabble));
                }

                String courseName = plannnerData.getC_course_name();
                // Without a course name, the header is hidden and the course row shows the no-data
                // text.
                if (courseName != null && !courseName.equals("")) {
                    tv_course_name.setText(courseName);
                    tv_child_course.setText(courseName);
                } else {
                    tv_child_course.setText(getString(R.string.no_data_availabble));
                    tv_course_name.setVisibility(View.GONE);
                }

                List<LessonPlanDetail> l_lesson_plan = plannnerData.getC_plan();
                String unit_count = plannnerData.getC_unit_count();
                // Missing counts default to "0"; a non-numeric value such as "2.5" makes
                // Integer.valueOf throw NumberFormatException.
                if (unit_count==null||unit_count.equals("")){
                    unit_count="0";
                }

                int unit_num = Integer.valueOf(unit_count);

                tv_unit_count.setText(String.format(" %s - %d ", getString(R.string.unit), unit_num));


                String topic_count = plannnerData.getC_topic_count();
                if (topic_count==null||topic_count.equals("")){
                    topic_count="0";
                }

                int topic_num = Integer.valueOf(topic_count);

                tv_topic_count.setText(String.format(" %s - %d ", getString(R.string.topic), topic_num));

                // When both counts are "0", the plan list and the update button are hidden even
                // for past schedules.
                if (topic_count.equalsIgnoreCase("0")&&unit_count.equalsIgnoreCase("0")){
                    rv_lesson_planner.setVisibility(View.GONE);
                    btn_update_progress.setVisibility(View.GONE);
                }

                // Students and applicants never see the planner section; other roles see it only
                // when the plan is non-empty, and that plan becomes the adapter's data.
                if (preferenceManager.getROLE().equalsIgnoreCase("student") ||
                        preferenceManager.getROLE().equalsIgnoreCase("applicant")) {
                    ll_lessonPlanneer.setVisibility(View.GONE);
                } else{
                    if (l_lesson_plan!=null&&l_lesson_plan.size()>0){
                        list_lesson_plan = l_lesson_plan;
                        ll_lessonPlanneer.setVisibility(View.VISIBLE);
                        adapter.setDataSet(l_lesson_plan);
                    }

                }

            }

        }
    }

    @Override
    public void progressUpdated() {
        // Each response lowers the count, and only the last one of a batch triggers the reload.
        // For example, with 2 sent, the first response leaves 1 and does nothing, and the second
        // reaches 0, shows the toast and reloads. Responses that arrive while canRefreshApi is
        // false are ignored.
        if (canRefreshApi && --pendingUpdates <= 0) {
            // Clamped at zero, so extra responses cannot leave a negative count for the next
            // batch.
            pendingUpdates = 0;
            canRefreshApi = Boolean.FALSE;
            Toast.makeText(this, getString(R.string.update_success) , Toast.LENGTH_SHORT).show();
            if (presenter != null) {
                if (eventId != null) {
                    // Reloads the planner, and showLessonPlanner then refreshes the counts and
                    // rows with the saved progress.
                    presenter.getLessonPlannerInfo(eventId);
                }
            }
        }
    }
}
