/*
 * Loads the event types from CalendarEventsFilterPresenter directly in onCreate and hands them to
 * onLoadSuccess. onLoadSuccess builds EventFilterAdapter with the names saved in preferences as a
 * JSON string array. Row clicks and the select-all box both change the adapter's chosen names, and
 * the select-all box is brought in step with the adapter after each load and each row click. Apply
 * saves the adapter's chosen objects back to preferences before finishing.
 */
package com.selrovik.creatrix.calendar.view;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.calendar.adapters.EventFilterAdapter;
import com.selrovik.creatrix.calendar.model.EventsType;
import com.selrovik.creatrix.calendar.presenter.CalendarEventsFilterContract;
import com.selrovik.creatrix.calendar.presenter.CalendarEventsFilterPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;

import java.util.Arrays;
import java.util.List;

/**
 * The event types to show on the schedule: the types in the local store, ticked as chosen before; "apply" keeps
 * the choice (at least one) and answers 125 to the schedule, which started it for result 123.
 */
public class CalendarEventFilter extends AppCompatActivity implements CalendarEventsFilterContract {

    /**
     * The caller compares the result against this code.
     */
    public static final int RESULT_FILTERED = 125;

    private PreferenceManager preferenceManager;
    private EventFilterAdapter adapter;
    private ListView list;
    private CheckBox selectAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_event_filter);
        preferenceManager = new PreferenceManager(this);
        list = findViewById(R.id.filterList);
        selectAll = findViewById(R.id.filterSelectAll);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The row view itself must be the CheckBox. Its state is read before it is toggled, so
            // a ticked row has its name removed and is then unticked.
            CheckBox checkBox = (CheckBox) view;
            if (checkBox.isChecked()) adapter.removeSelectedId(adapter.getItem(position).getName());
            else adapter.addSelectedId(adapter.getItem(position).getName());
            checkBox.setChecked(!checkBox.isChecked());
            selectAll.setChecked(adapter.isAllSelected());
        });
        // By the time the click listener runs the box has already toggled, so its new state is
        // applied to every row.
        selectAll.setOnClickListener(v -> adapter.updateAll(selectAll.isChecked()));
        findViewById(R.id.filterApply).setOnClickListener(v -> apply());
        onLoadSuccess(new CalendarEventsFilterPresenter(this).getAllEventTypes());
    }

    @Override
    public void onLoadSuccess(List<EventsType> eventsTypes) {
        // The saved value is a JSON array of type names, such as ["A","B"], read into the ticked
        // names.
        String[] chosen = new Gson().fromJson(preferenceManager.getSelectedEventFilter(), String[].class);
        adapter = new EventFilterAdapter(eventsTypes, Arrays.asList(chosen), preferenceManager.getTheme());
        list.setAdapter(adapter);
        selectAll.setChecked(adapter.isAllSelected());
    }

    private void apply() {
        if (!adapter.isValid()) {
            showMessage(R.string.please_select_event_type);
            return;
        }
        // Saved before the result is set, so the caller finds the new choice when it reloads.
        preferenceManager.putSelectedEventFilter(adapter.getSelectedObjects());
        setResult(RESULT_FILTERED);
        finish();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(int message) {
        showMessage(getString(message));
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
