/*
 * A schedule's detail for the college codes "otago" and "otagostage": the schedule list, the profile's timeline, the
 * dashboard's notification and the Flutter screens open it instead of CalendarEventDetail, with the event id as extra
 * "id". It shows the event from the local store and the schedule's info rows from the server (through
 * CalendarSwapEventPresenter: the pharmacy services, the faculty, then the info), in which the faculty and the pharmacy
 * services can be changed (ScheduleDetailAdapter); "exam allocation" opens the allocation's grading list. It closes
 * with RESULT_OK and "isRefresh" true once a change was saved, so the schedule reloads its events (request code 101).
 */
package com.selrovik.creatrix.calendar.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.assessment.view.AssessmentStudentGradeList;
import com.selrovik.creatrix.assessment.view.AssessmentStudentHomeFragment;
import com.selrovik.creatrix.calendar.adapters.ScheduleDetailAdapter;
import com.selrovik.creatrix.calendar.database.CalendarDataBase;
import com.selrovik.creatrix.calendar.model.AllocationResponse;
import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.model.LessonPlannnerDataResponse;
import com.selrovik.creatrix.calendar.model.ScheduleDetailNewResponse;
import com.selrovik.creatrix.calendar.model.ScheduleFacultyData;
import com.selrovik.creatrix.calendar.model.ScheduleFacultyResponse;
import com.selrovik.creatrix.calendar.model.SchedulePharmacyData;
import com.selrovik.creatrix.calendar.model.SchedulePharmacyResponse;
import com.selrovik.creatrix.calendar.presenter.CalendarSwapEventContract;
import com.selrovik.creatrix.calendar.presenter.CalendarSwapEventPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;

/**
 * Both spinner callbacks of ScheduleDetailAdapter lead to presenter updates whose answer returns
 * in updatePharmacyResponse, while the loaded rows arrive in showScheduleAndPharmacyDetails.
 */
public class CalendarEventDetailNew extends BaseActivity implements CalendarSwapEventContract,
        ScheduleDetailAdapter.onPharmacyClick {

    private CalendarSwapEventPresenter presenter;
    private ScheduleDetailAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Taken from the stored event in onCreate; stays null when the event or its type details are
     * missing.
     */
    private String scheduleId;
    /** Set once a change is saved: the schedule then reloads its events. */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_detail_new_activity);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The activity is passed as the adapter's onPharmacyClick listener, so spinner choices
        // come back to the two SpinnerSelected methods below.
        adapter = new ScheduleDetailAdapter(preferenceManager.getTheme(), this);
        RecyclerView details = findViewById(R.id.rv_schedule_detail);
        details.setLayoutManager(new LinearLayoutManager(this));
        details.setAdapter(adapter);
        presenter = new CalendarSwapEventPresenter(this, preferenceManager);

        // The event comes from the local CalendarDataBase by the id extra, not from the server.
        CalendarEvent event = new CalendarDataBase().getEvent(getIntent().getStringExtra("id"));
        // Without a stored event or its type details the screen stays empty: no title, no times,
        // no exam button listener and no server load.
        if (event == null || event.getCalendarTypeDetails() == null) {
            return;
        }
        scheduleId = event.getCalendarTypeDetails().getScheduleId();
        getSupportActionBar().setTitle(event.getTitle());
        // Full weekday and month names with a two-digit day; the time pattern is 12-hour with an
        // AM or PM marker, as in 09:05 PM.
        SimpleDateFormat date = new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault());
        SimpleDateFormat time = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        // Both formatters use the zone saved in preferences, not the device zone;
        // TimeZone.getTimeZone falls back to GMT for an unknown id.
        date.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        time.setTimeZone(TimeZone.getTimeZone(preferenceManager.getTIMEZONE()));
        ((TextView) findViewById(R.id.eventDate)).setText(date.format(event.getStart()));
        ((TextView) findViewById(R.id.eventTime)).setText(String.format("%s - %s", time.format(event.getStart()),
                time.format(event.getEnd())));
        // The allocation answer comes back in showAllocationId.
        findViewById(R.id.btn_exam_allocation).setOnClickListener(v -> presenter.getAllocationId(scheduleId));
        // Starts the load chain; the same call is repeated after every saved change.
        presenter.getPharmacyServices(scheduleId);
    }

    @Override
    public void finish() {
        // Every close, by the home button or by back, goes through finish, so the caller always
        // gets RESULT_OK and learns from isRefresh whether anything was saved.
        setResult(RESULT_OK, new Intent().putExtra("isRefresh", isRefresh));
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The home item still reaches the base class after finish has been called.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showScheduleAndPharmacyDetails(ScheduleDetailNewResponse response, SchedulePharmacyResponse pharmacy,
            ScheduleFacultyResponse faculty) {
        // The info response must not be null; a missing pharmacy or faculty answer hands the
        // adapter null for both its list and its selection.
        adapter.setDataList(response.getScheduleDetailList(),
                pharmacy == null ? null : pharmacy.getPharmacyServicesList(),
                pharmacy == null ? null : pharmacy.getSelectedPharmacyServices(),
                faculty == null ? null : faculty.getScheduleFacultyList(),
                faculty == null ? null : faculty.getSelectedFaculty());
    }

    @Override
    public void onPharmacySpinnerSelected(SchedulePharmacyData data, int position) {
        // Only the chosen item's id is sent; the position is unused.
        presenter.updatePharmacy(scheduleId, data.getId());
    }

    @Override
    public void onFacultySpinnerSelected(ScheduleFacultyData data, int position) {
        presenter.updateFaculty(scheduleId, data.getId());
    }

    /** The answer of a faculty or pharmacy services update: the rows are read again. */
    @Override
    public void updatePharmacyResponse(BaseResponse baseResponse) {
        showMessage(baseResponse.getMessage());
        // Only a code of exactly "200" marks the screen for refresh and reloads the rows; the
        // message is shown either way unless it is null.
        if ("200".equals(baseResponse.getCode())) {
            isRefresh = true;
            presenter.getPharmacyServices(scheduleId);
        }
    }

    @Override
    public void showAllocationId(AllocationResponse allocationResponse) {
        // If any link in the answer is missing, nothing opens and nothing is shown.
        if (allocationResponse != null && allocationResponse.getExamAllocation() != null
                && allocationResponse.getExamAllocation().getId() != null) {
            // This static flag is cleared each time before the grade list opens.
            AssessmentStudentHomeFragment.SECURITY_PIN_ENTERED = false;
            Intent intent = new Intent(this, AssessmentStudentGradeList.class);
            // The grade list receives the allocation id under selectedAssignment.
            intent.putExtra("selectedAssignment", allocationResponse.getExamAllocation().getId());
            startActivity(intent);
        }
    }

    @Override
    public void showMessage(String message) {
        // Null messages are dropped, so an update answer without a message shows no toast.
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoadingProgress() {
        // Built once and not cancelable, so the user cannot dismiss it while a call runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideLoadingProgress() {
        // Only dismissed when shown, so an extra hide does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    /**
     * The remaining contract callbacks do nothing here; loading is shown through
     * showLoadingProgress instead of showProgress.
     */
    @Override
    public void progressUpdated() {
    }

    @Override
    public void onLoadSuccess(JSONArray facultyList) {
    }

    @Override
    public void showScheduleDetails(ScheduleDetailNewResponse scheduleDetailResponse) {
    }

    @Override
    public void showLessonPlanner(LessonPlannnerDataResponse lessonPlannnerDataResponse) {
    }

    @Override
    public void swapToSuccess() {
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
    public void onNetworkConnected() {
    }

    @Override
    public void onNetworkDisconnected() {
    }

    @Override
    public void loadPageHeader(String layout) {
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
}
