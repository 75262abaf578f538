/*
 * Collects a leave request from a form and passes it to ApplyLeavePresenter, which reports back
 * through the ApplyLeaveContract callbacks. On creation the activity wires its views, builds the
 * presenter and asks it for leave types. updateLeaveTypes then fills the spinner, and the selected
 * type decides whether the form shows a to-date and half-day switch or a single time range. Date
 * and time pickers write into the text fields, and the apply button runs validation before
 * converting the fields to server formats. The spinner's name list and leaveTypesList share
 * positions, so a spinner index looks up the matching LeaveType.
 */
package com.selrovik.creatrix.leave.view;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.leave.model.LeaveType;
import com.selrovik.creatrix.leave.model.ModuleConstants;
import com.selrovik.creatrix.leave.presenter.ApplyLeaveContract;
import com.selrovik.creatrix.leave.presenter.ApplyLeavePresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.support.apputility.TimeRangePicker;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ApplyLeave extends BaseActivity implements View.OnClickListener, ApplyLeaveContract {

    /**
     * Date fields are written with this day-month-year pattern, and DateManager.getDatefromUIDate
     * later parses the same text back into a Date.
     */
    private static final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private Toolbar toolbar;
    private ProgressDialog dialog;
    private Spinner spLeaveType;
    private SwitchCompat swHalfDay;
    private TextInputEditText etFromDate, etToDate;
    private TextInputEditText etReasonForLeave, etContactNo, etEmail;
    private Button btnApplyLeave;
    private PreferenceManager manager;
    private ApplyLeavePresenter presenter;
    /**
     * Names shown by the spinner, kept in the same order as leaveTypesList so one spinner position
     * indexes both lists.
     */
    private List<String> leaveTypes = new ArrayList<>();
    private ArrayAdapter<String> leaveTypeAdapter;
    /**
     * Replaced by updateLeaveTypes and read by spinner position when a type is selected or a
     * request is applied.
     */
    private List<LeaveType> leaveTypesList = new ArrayList<>();
    private DatePickerDialog datePickerDialog;
    private Context mContext;
    private TextInputEditText tiet_Time;
    private TextInputLayout til_time;
    /**
     * Set by the time-range picker to today's date with the chosen hour and minute; onLeaveDate
     * later moves each onto the from date. Both stay null until a range has been picked.
     */
    private Date from_date_time;
    private Date to_date_time;
    private TextInputLayout til_toDate;
    private String TAG = ApplyLeave.class.getSimpleName();
    /**
     * True while the selected type's name matches ModuleConstants.LEAVE_TYPE_PERMISSIONS; it
     * switches validation and applyLeave to the time-range path.
     */
    private Boolean isPermissions = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_leave);
        mContext = this;
        // initControls runs before getLeaveType so that leaveTypeAdapter already exists when the
        // presenter calls updateLeaveTypes.
        initControls();
        initPresenter();
        presenter.getLeaveType();
    }

    private void initPresenter() {
        manager = new PreferenceManager(mContext);
        presenter = new ApplyLeavePresenter(this, manager);
    }

    private void initControls() {
        toolbar = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.apply_leave);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dialog = new ProgressDialog(mContext);
        dialog.setMessage(getString(R.string.leave_loading));
        spLeaveType = findViewById(R.id.spLeaveType);
        swHalfDay = findViewById(R.id.swHalfDay);
        etFromDate = findViewById(R.id.etFromDate);
        etToDate = findViewById(R.id.etToDate);
        etReasonForLeave = findViewById(R.id.etReasonForLeave);
        etContactNo = findViewById(R.id.etContactNo);
        etEmail = findViewById(R.id.etEmail);
        btnApplyLeave = findViewById(R.id.btnApplyLeave);
        til_time = findViewById(R.id.til_time);
        til_toDate = findViewById(R.id.til_toDate);
        tiet_Time = findViewById(R.id.tiet_Time);
        // The adapter is backed by the leaveTypes list itself, so updateLeaveTypes changes that
        // list in place and notifies the adapter instead of creating a new one.
        leaveTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, leaveTypes);
        spLeaveType.setAdapter(leaveTypeAdapter);
        etFromDate.setOnClickListener(this);
        etToDate.setOnClickListener(this);
        tiet_Time.setOnClickListener(this);
        btnApplyLeave.setOnClickListener(this);
        // Checking half day clears and disables the to-date field, because a half-day request
        // sends the from date as both ends and isValidData then skips the to-date check.
        swHalfDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    etToDate.setText("");
                    etToDate.setEnabled(false);
                } else {
                    etToDate.setEnabled(true);
                }
            }
        });
        // A local PreferenceManager, separate from the field that initPresenter creates
        // afterwards; it only prefills the email with the stored value.
        PreferenceManager manager = new PreferenceManager(getApplicationContext());
        etEmail.setText(manager.getEMAIL());
        // Any editor action on the email field submits the form; returning false lets the default
        // handling of the action continue.
        etEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                btnApplyLeave.performClick();
                return false;
            }
        });
        spLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The type name is compared case-insensitively. A permission hides the to-date and
                // half-day controls and shows the time field; any other type restores them and
                // clears the time text.
                if (leaveTypesList.get(spLeaveType.getSelectedItemPosition()).getName().equalsIgnoreCase(ModuleConstants.LEAVE_TYPE_PERMISSIONS)) {
                    isPermissions = true;
                    til_toDate.setVisibility(View.GONE);
                    til_time.setVisibility(View.VISIBLE);
                    swHalfDay.setVisibility(View.GONE);
                } else {
                    swHalfDay.setVisibility(View.VISIBLE);
                    tiet_Time.setText("");
                    isPermissions = false;
                    til_toDate.setVisibility(View.VISIBLE);
                    til_time.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Runs only after isValidData passes and a spinner item is selected (position -1 when the list
     * is empty). halfDay is sent as 1 when checked, otherwise 0.
     */
    void applyLeave() {
        if (isValidData() && spLeaveType.getSelectedItemPosition() >= 0) {
            String leaveTypeId = leaveTypesList.get(spLeaveType.getSelectedItemPosition()).getId();
            String fromDate = DateManager.localDateToServerDateFormat(etFromDate.getText().toString(), "");
            String toDate = "";
            int halfDay = swHalfDay.isChecked() ? 1 : 0;
            String reason = etReasonForLeave.getText().toString();
            // For a permission the to date equals the from date, and each picked time is moved
            // onto the from date by onLeaveDate before conversion to the server date-time format.
            if (isPermissions) {
                toDate = DateManager.localDateToServerDateFormat(etFromDate.getText().toString(), "");
                presenter.applyLeave(leaveTypeId, fromDate, toDate, DateManager.dateTo24HrsDateTimeServerDateFormat(onLeaveDate(from_date_time)), DateManager.dateTo24HrsDateTimeServerDateFormat(onLeaveDate(to_date_time)), reason, halfDay);
            } else {
                // With half day checked, the from date is used for the to date, since that field
                // was cleared and disabled. The time arguments are sent as empty strings.
                toDate = !swHalfDay.isChecked() ? DateManager.localDateToServerDateFormat(etToDate.getText().toString(), "") : DateManager.localDateToServerDateFormat(etFromDate.getText().toString(), "");
                presenter.applyLeave(leaveTypeId, fromDate, toDate, "", "", reason, halfDay);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id: the date fields open a date picker, the time field opens the
        // range picker and the button submits.
        int id = v.getId();
        if (id == R.id.etFromDate) {
            showDatePicker(etFromDate);
        } else if (id == R.id.etToDate) {
            showDatePicker(etToDate);
        } else if (id == R.id.tiet_Time) {
            showTimePicker(tiet_Time);
        } else if (id == R.id.btnApplyLeave) {
            applyLeave();
        }
    }

    /**
     * Opens a TimeRangePicker: errorRange only shows a toast, while OnTimeRangeSet stores the
     * range and writes it as 12-hour text.
     */
    private void showTimePicker(final TextInputEditText editTextTime) {
        new TimeRangePicker(this, new TimeRangePicker.TimeRangeListener() {
            public void TimeRangeAsText(String timeReturned) {
            }

            @Override
            public void errorRange() {
                Toast.makeText(ApplyLeave.this, "Error Range", Toast.LENGTH_SHORT).show();
            }

            /**
             * @param startHour
             * @param stopHour
             */
            @Override
            public void OnTimeRangeSet(int startHour, int startMin, int stopHour, int stopMin) {
                // Both Dates take today's year, month and day with the picked hour and minute and
                // zero seconds. The Calendar is reused, which is fine because getTime returns a
                // separate Date before the second set.
                Calendar calendar = Calendar.getInstance();
                from_date_time = new Date();
                to_date_time = new Date();
                calendar.set(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE), startHour, startMin, 0);
                from_date_time = calendar.getTime();

                calendar.set(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE), stopHour, stopMin, 0);
                to_date_time = calendar.getTime();
                SimpleDateFormat simpleDateFormatInputDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault());
                AppLog.info(TAG, "From Time :" + simpleDateFormatInputDate.format(from_date_time) + " - " + "To Time" + simpleDateFormatInputDate.format(to_date_time));

                String AM_PM = "AM";
                String sh;
                String sm;
                String eh;
                String em;

                // Display text starts from the raw hour with an "AM" suffix; the checks below
                // rewrite each end. For example, 9:15 stays "9:15 AM".
                sh = startHour + "";
                eh = stopHour + "";
                sm = ":" + getMinutes(startMin) + " " + AM_PM;
                em = ":" + getMinutes(stopMin) + " " + AM_PM;

                // Hour 0 is shown as 12, since 0 % 12 is 0 and the ternary then yields "12",
                // giving e.g. "12:05 AM".
                if (startHour == 0) {
                    sh = (startHour % 12) == 0 ? 12 + "" : (startHour % 12) + "";
                }

                if (stopHour == 0) {
                    eh = (stopHour % 12) == 0 ? 12 + "" : (stopHour % 12) + "";
                }


                // Hours above 12 are reduced modulo 12 and marked PM, e.g. stopHour 17 with
                // stopMin 5 becomes "5:05 PM".
                if (startHour > 12 || stopHour > 12) {
                    if (startHour > 12) {
                        sh = (startHour % 12) + "";
                        AM_PM = "PM";
                        sm = ":" + getMinutes(startMin) + " " + AM_PM;
                    }
                    if (stopHour > 12) {
                        eh = (stopHour % 12) + "";
                        AM_PM = "PM";
                        em = ":" + getMinutes(stopMin) + " " + AM_PM;
                    }

                }


                // Hour 12 keeps "12" and only switches its suffix to PM, e.g. "12:00 PM".
                if (startHour == 12 || stopHour == 12) {

                    if (startHour == 12) {
                        AM_PM = "PM";
                        sm = ":" + getMinutes(startMin) + " " + AM_PM;
                    }
                    if (stopHour == 12) {
                        AM_PM = "PM";
                        em = ":" + getMinutes(stopMin) + " " + AM_PM;
                    }

                }
                // For a start of 9:00 and a stop of 13:30 this writes "9:00 AM - 1:30 PM";
                // validation only checks that the text is not empty.
                editTextTime.setText(sh + sm + " - " + eh + em);
            }
        });
    }


    /**
     * Opens a date dialog on today. Picking a from date also copies it into the to-date field, so
     * a single-day leave needs only one pick.
     */
    void showDatePicker(final TextInputEditText editText) {
        Calendar newCalendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                datePickerDialog.dismiss();
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                String date = dateFormatter.format(newDate.getTime());
                if (editText.getId() == R.id.etFromDate) {
                    editText.setText(date);
                    etToDate.setText(date);
                }
                // A to-date pick is accepted only when isValidToDate agrees. Otherwise the field
                // is cleared with a toast, or a from-date toast is shown when no from date exists.
                // When the selected name equals "Permission" ignoring case, the pick is not
                // written.
                if (editText.getId() == R.id.etToDate) {
                    if (spLeaveType.getSelectedItemPosition() < 0 || !leaveTypesList.get(spLeaveType.getSelectedItemPosition())
                            .getName().equalsIgnoreCase("Permission")) {
                        if (isValidToDate(newDate, etFromDate.getText().toString()))
                            editText.setText(date);
                        else {
                            if (etFromDate.getText().toString().length() > 0) {
                                etToDate.setText("");
                                Toast.makeText(mContext, "Please Enter Valid To Date", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "Please Enter Valid From Date", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH),
                newCalendar.get(Calendar.DAY_OF_MONTH));

        // With a from date present, the to-date dialog's minimum is that date, so earlier days
        // cannot be chosen there; the check in onDateSet still runs.
        if (etFromDate.getText().toString().length() > 0) {
            if (editText.getId() == R.id.etToDate) {
                datePickerDialog.getDatePicker().setMinDate(DateManager.getDatefromUIDate(etFromDate.getText().toString()).getTime());
            }
        }
        datePickerDialog.show();
    }

    /**
     * Returns false when no from date is entered; otherwise DateManager.dateIsForecomming decides.
     * newDate keeps the current time of day, because only year, month and day were set on it.
     */
    private boolean isValidToDate(Calendar newDate, String strFromDate) {
        Date toDate = newDate.getTime();
        if (strFromDate.length() > 0) {
            Date fromDate = DateManager.getDatefromUIDate(strFromDate);
            return DateManager.dateIsForecomming(fromDate, toDate);
        }
        return false;
    }

    /**
     * Combines the from date's year, month and day with the time of day of the given Date. For
     * example, a range picked today at 14:30 becomes 14:30 on the from date.
     */
    private Date onLeaveDate(Date time) {
        Calendar day = Calendar.getInstance();
        day.setTime(DateManager.getDatefromUIDate(etFromDate.getText().toString()));
        Calendar result = Calendar.getInstance();
        result.setTime(time);
        result.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        return result.getTime();
    }

    @Override
    public void showProgress() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing progress dialog before the activity is destroyed, so it is not left
        // attached to the finished window.
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateLeaveTypes(List<LeaveType> leaveTypes) {
        // Keeps the given list by reference and rebuilds the name list in the same order, so
        // spinner positions keep indexing leaveTypesList.
        this.leaveTypesList = leaveTypes;
        this.leaveTypes.clear();
        for (LeaveType type :
                this.leaveTypesList) {
            this.leaveTypes.add(type.getName());
        }
        leaveTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSuccess(String message) {
        showMessage(message);
        // RESULT_OK tells the launching screen the request went through before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMessage(int resourceId) {
        // Only R.string.err_server produces a toast; any other resource id is ignored.
        if (getApplicationContext() != null) {
            if (resourceId == R.string.err_server) {
                Toast.makeText(getApplicationContext(), getString(R.string.err_server), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, setting an error on that field.
     * For a permission the hidden to-date passes, because picking the from date also writes it
     * into the to-date field. Contact number and email are not checked.
     */
    public boolean isValidData() {
        if (TextUtils.isEmpty(etFromDate.getText().toString())) {
            etFromDate.setError(getString(R.string.select_from_date));
            return false;
        }
        if (TextUtils.isEmpty(etToDate.getText().toString()) && !swHalfDay.isChecked()) {
            etToDate.setError(getString(R.string.select_to_date));
            return false;
        }
        if (TextUtils.isEmpty(etReasonForLeave.getText().toString())) {
            etReasonForLeave.setError(getString(R.string.enter_reason_for_leave));
            return false;
        }

        if (isPermissions) {
            if (TextUtils.isEmpty(tiet_Time.getText().toString())) {
                tiet_Time.setError(getString(R.string.enter_Valid_Time));
                return false;
            }
        }
        return true;
    }

    private void clearFields() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            // The Up button returns RESULT_CANCELED to the caller before finishing.
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadPageHeader(String resStringId) {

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
    public void onSetActions() {

    }

    @Override
    public void onSetListItemTemplate(String template) {

    }

    @Override
    public void onSetPageTemplate(String template) {

    }

    /**
     * Pads to at least two digits, e.g. 5 becomes "05" and 30 stays "30".
     */
    public String getMinutes(Integer minutes) {
        return String.format("%02d", minutes);
    }
}
