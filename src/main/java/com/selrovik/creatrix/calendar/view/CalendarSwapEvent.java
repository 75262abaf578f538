/*
 * Lets the user choose a faculty member to take over a calendar schedule, then submits that swap.
 * onCreate reads an event id and a JSON array of faculty from the intent. It looks the event up in
 * CalendarDataBase to get its schedule and current faculty id. It then fills the list straight
 * from the intent data through onLoadSuccess, with the current faculty preselected. Confirming
 * sends the schedule id and the selected faculty ids to CalendarSwapEventPresenter, which answers
 * through the CalendarSwapEventContract callbacks. On success the activity finishes with result
 * code 124.
 */
package com.selrovik.creatrix.calendar.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.calendar.adapters.EventSwapToRoleFilterAdapter;
import com.selrovik.creatrix.calendar.database.CalendarDataBase;
import com.selrovik.creatrix.calendar.model.AllocationResponse;
import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.model.CalendarTypeDetail;
import com.selrovik.creatrix.calendar.model.EventSwapRoleListRequest;
import com.selrovik.creatrix.calendar.model.EventSwapToRequest;
import com.selrovik.creatrix.calendar.model.EventSwapToRequestWrap;
import com.selrovik.creatrix.calendar.model.LessonPlannnerDataResponse;
import com.selrovik.creatrix.calendar.model.ScheduleDetailNewResponse;
import com.selrovik.creatrix.calendar.model.ScheduleFacultyResponse;
import com.selrovik.creatrix.calendar.model.SchedulePharmacyResponse;
import com.selrovik.creatrix.calendar.presenter.CalendarSwapEventContract;
import com.selrovik.creatrix.calendar.presenter.CalendarSwapEventPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.JSONHandler;
import com.selrovik.creatrix.support.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CalendarSwapEvent extends BaseActivity implements CalendarSwapEventContract {
    private Toolbar toolbar;

    private static final String TAG = CalendarSwapEvent.class.getSimpleName();


    /**
     * Holds the schedule and faculty ids of the event being swapped. Only its schedule id is read
     * when confirming.
     */
    private EventSwapRoleListRequest request;

    private CalendarSwapEventPresenter presenter;

    /**
     * Faculty id currently assigned to the event. onLoadSuccess adds it to selected, so the list
     * opens with that row checked.
     */
    private String eventHandler;

    private ListView assignToList;

    private ProgressDialog progess;

    private EventSwapToRoleFilterAdapter adapter;

    /**
     * Never changed in this class, so the list always runs in single-choice mode.
     */
    private boolean isMultiSelect = false;
    private List<String> selected = new ArrayList<>();

    private JSONArray facultyList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_assign_to_activity);
        toolbar = findViewById(R.id.appbar);
        assignToList = findViewById(R.id.assignToList);
        ((Button) findViewById(R.id.assignToConfirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickAssignToConfirm();
            }
        });
        initToolbar();
        PreferenceManager preferenceManager = new PreferenceManager(this);
        Map<String, String> headers = new HashMap<>();
        headers.put("user", preferenceManager.getUID());
        headers.put("token", preferenceManager.getACCESSTOKEN());
        presenter = new CalendarSwapEventPresenter(this, preferenceManager);
        if (getIntent() != null) {
            // "id" names the event in the local database, and "data" is the faculty JSON array. If
            // it is missing or fails to parse, facultyList stays null.
            String id = getIntent().getExtras().getString("id");
            try {
                facultyList = new JSONArray(getIntent().getExtras().getString("data"));
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
                AppLog.info(TAG, e.getMessage());
            }
            // The event's type details supply both the faculty to preselect and the schedule id
            // used in the request.
            CalendarEvent event = new CalendarDataBase().getEvent(id);
            eventHandler = event.getCalendarTypeDetails().getFacultyId();
            CalendarTypeDetail details = event.getCalendarTypeDetails();

            request = new EventSwapRoleListRequest();
            request.setC_faculty_id(details.getFacultyId());
            request.setC_schedule_id(details.getScheduleId());
        }
        if (isMultiSelect)
            assignToList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        else
            assignToList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        assignToList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Each row is a JSON object, and its FacultyId is the value kept in the selection.
                String id = JSONHandler.getStringFromJSONObject(adapter.getItem(position), "FacultyId");
                if (isMultiSelect) {
                    if (((CheckedTextView) view).isChecked()) {
                        adapter.addSelectedId(id);
                    } else {
                        adapter.removeSelectedId(id);
                    }
                } else {
                    // In single mode the selection is cleared before the new id is added, so it
                    // holds one id at a time.
                    if (((CheckedTextView) view).isChecked()) {
                        adapter.clearSelectdIds();
                        adapter.addSelectedId(id);
                    }
                }
            }
        });
        // The list is filled from the intent data at once; opened without it, the presenter loads it.
        if (facultyList != null) onLoadSuccess(facultyList);
        else presenter.getRolesListToSwap(request);
    }

    /**
     * Shows a toast and sends nothing when no faculty is selected. Otherwise the presenter sends
     * the schedule id with every selected id, and reports completion through swapToSuccess.
     */
    public void onClickAssignToConfirm() {
        if (adapter != null && adapter.getSelectedObjects().size() > 0) {
            EventSwapToRequestWrap requestWrap = new EventSwapToRequestWrap();
            EventSwapToRequest eventSwapToRequest = new EventSwapToRequest();
            eventSwapToRequest.setC_schedule_id(request.getC_schedule_id());
            eventSwapToRequest.setC_faculty_id(adapter.getSelectedObjects());
            requestWrap.setCalendar(eventSwapToRequest);
            presenter.eventSwapTo(requestWrap);

        } else {
            Toast.makeText(this, getString(R.string.please_select_event_type), Toast.LENGTH_LONG).show();
        }
    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // The slide animation runs on every finish, including the up button and a successful swap.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void showMessage(int resId) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress() {
        // Each call creates a new dialog and keeps only the latest one, which is the one
        // hideProgress dismisses.
        progess = new ProgressDialog(this);
        progess.setMessage("Loading, please wait");
        progess.setIndeterminate(true);
        progess.show();
    }

    @Override
    public void hideProgress() {
        if (progess != null)
            progess.dismiss();
    }

    /**
     * This callback and the other empty contract callbacks below do nothing on this screen.
     */
    @Override
    public void updatePharmacyResponse(BaseResponse baseResponse) {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void showAllocationId(AllocationResponse allocationResponse) {

    }

    @Override
    public void showLessonPlanner(LessonPlannnerDataResponse response) {

    }

    @Override
    public void onLoadSuccess(JSONArray data) {
        // data must not be null, because it is logged before it is used.
        AppLog.info("onQueryEventSuccess", data.toString());
        // The current faculty is added before the adapter is built, so its row starts out
        // selected.
        if (eventHandler != null)
            selected.add(eventHandler);
        adapter = new EventSwapToRoleFilterAdapter(data, isMultiSelect, selected);
        adapter.setContract(this);
        assignToList.setAdapter(adapter);
    }

    @Override
    public void swapToSuccess() {
        // Result code 124 is set before finish so the calling activity receives it.
        setResult(CalendarDashboardFragment.REQUEST_SWAP_SUCCESS);
        hideProgress();
        finish();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onSetPageTemplate(String string) {

    }

    @Override
    public void loadPageHeader(String string) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetListItemTemplate(String content) {

    }

    @Override
    public void progressUpdated() {

    }

    @Override
    public void showLoadingProgress() {

    }

    @Override
    public void hideLoadingProgress() {

    }

    @Override
    public void showScheduleDetails(ScheduleDetailNewResponse scheduleDetails) {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void showScheduleAndPharmacyDetails(ScheduleDetailNewResponse scheduleDetailNewResponse, SchedulePharmacyResponse schedulePharmacyResponse, ScheduleFacultyResponse scheduleFacultyResponse) {

    }

    @Override
    public void onNetworkDisconnected() {

    }
}
