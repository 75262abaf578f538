/*
 * Sets up the screen from intent extras, then takes one of two paths: it either wires the
 * de-freeze form and stops, or fills UserAdapter with the students and wires marking, sorting,
 * filtering and submit. The schedule, attendance type and section ids go into one SumbitAttnParam
 * held in submitParams. Both the submit click and the de-freeze click read it back through
 * getRequestParams. Clicks drive MarkAttendancePresenter, and getNewAttnStatus, getOverAllComments
 * and isMarkedAllAttn hand out the marks, the remarks and the all-marked check. updateCallback
 * shows the present, absent and late counts, and the adapter and the count views exist only in the
 * marking mode.
 */
package com.selrovik.creatrix.attendance.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.adapters.UserAdapter;
import com.selrovik.creatrix.attendance.model.Actions;
import com.selrovik.creatrix.attendance.model.AttnSchedule;
import com.selrovik.creatrix.attendance.model.AttnViewStudent;
import com.selrovik.creatrix.attendance.model.SendAttnRequest;
import com.selrovik.creatrix.attendance.model.StudentAttn;
import com.selrovik.creatrix.attendance.model.SubmitAttnRequest;
import com.selrovik.creatrix.attendance.model.SubmitAttnRequestWrap;
import com.selrovik.creatrix.attendance.model.SubmitAttnResponse;
import com.selrovik.creatrix.attendance.model.SumbitAttnParam;
import com.selrovik.creatrix.attendance.presenter.MarkAttendanceContract;
import com.selrovik.creatrix.attendance.presenter.MarkAttendancePresenter;
import com.selrovik.creatrix.message.model.MessageComposeRequest;
import com.selrovik.creatrix.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes or edits one class's attendance. The students (extra new_reports) are swiped to present,
 * absent or late, marked all at once, filtered by status and sorted; submit sends the marks and
 * returns RESULT_ATTENDANCE_SUBMITTED. A frozen class (extra to_list) instead asks for a de-freeze
 * with a reason, which is then messaged to the to_list.
 */
public class MarkAttendance extends AppCompatActivity implements MarkAttendanceContract,
        UserAdapter.AttendanceCallBack {

    /**
     * Holds the filter text for each spinner position, so its order and length must match
     * R.array.attn_filters. onItemSelected indexes this array with the position, so choosing the
     * third item filters by "a".
     */
    private static final String[] FILTERS = {"", "p", "a", "lt"};

    private MarkAttendancePresenter presenter;
    private UserAdapter adapter;
    /**
     * Set once in onCreate through setSubmitAttnParams and read back by getRequestParams in both
     * the marking and the frozen mode.
     */
    private SumbitAttnParam submitParams;
    private EditText etComments;
    private TextView tvPresent, tvAbsent, tvLate;
    private ProgressDialog progressDialog;
    /**
     * Both flags start true and are flipped before use, so the first sort-by tap passes false to
     * sortNameRegNoList and the first order tap passes false to sortAscDescList.
     */
    private boolean isName = true;
    private boolean isAsc = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mark_attendance_activity);
        // Shared by the presenter and, through its time zone, by the adapter.
        PreferenceManager preferenceManager = new PreferenceManager(this);
        presenter = new MarkAttendancePresenter(this, preferenceManager);

        // The activity needs extras: getExtras() returns null when none were put, and the next
        // lines would then throw.
        Bundle extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.tv_course_name)).setText(String.format("%s %s",
                extras.getString("course_name", ""), extras.getString("course_section_name", "")));
        ((TextView) findViewById(R.id.tv_date_time)).setText(String.format("%s %s",
                extras.getString("date", ""), extras.getString("from_to_time", "")));
        etComments = findViewById(R.id.et_comments);

        // Built before the mode is chosen, so the de-freeze request can also take its schedule id
        // from getRequestParams.
        SumbitAttnParam params = new SumbitAttnParam();
        params.setScheduleid(extras.getString("schedule_id"));
        params.setAttendanceType(extras.getString("attendance_type"));
        params.setProgSec(extras.getString("program_section_id"));
        params.setCourseSec(extras.getString("course_section_id"));
        setSubmitAttnParams(params);

        // Whether to_list is present is all that picks the mode; its contents are read again from
        // the intent in onSendMessage.
        final List<String> toList = (List<String>) extras.getSerializable("to_list");
        // Exactly one of the two layouts is visible.
        findViewById(R.id.layout_mark).setVisibility(toList == null ? View.VISIBLE : View.GONE);
        findViewById(R.id.layout_freeze).setVisibility(toList == null ? View.GONE : View.VISIBLE);
        if (toList != null) {
            final EditText etReason = findViewById(R.id.et_reason);
            findViewById(R.id.btn_defreeze).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimmed, so a reason of only spaces counts as empty and shows
                    // reason_required.
                    String reason = etReason.getText().toString().trim();
                    if (reason.isEmpty()) {
                        showMessage(R.string.reason_required);
                    } else {
                        presenter.sendAttendanceRequest(new SendAttnRequest(getRequestParams().getScheduleid(), reason));
                    }
                }
            });
            // Stops here in the frozen mode, so the adapter, the count views and the other
            // listeners are never set up.
            return;
        }

        // The schedule is optional; without it the adapter gets null start and end times.
        AttnSchedule schedule = (AttnSchedule) extras.getSerializable("schedule");
        adapter = new UserAdapter(this, schedule != null ? schedule.getC_start_time() : null,
                schedule != null ? schedule.getC_end_time() : null, preferenceManager.getTIMEZONE());
        adapter.setCallBack(this);
        // A missing list becomes empty, so the screen opens with no rows and isMarkedAllAttn stays
        // false.
        List<StudentAttn> students = (List<StudentAttn>) extras.getSerializable("new_reports");
        if (students == null) {
            students = new ArrayList<>();
        }
        // In edit mode the earlier marks are copied onto the students before they reach the
        // adapter.
        if (extras.getBoolean("is_edit", false)) {
            ArrayList<AttnViewStudent> reports = extras.getParcelableArrayList("reports");
            if (reports != null) {
                for (AttnViewStudent report : reports) {
                    for (StudentAttn student : students) {
                        // Ids are compared as strings, so a report id of 42 matches a student id
                        // "42". Every report is checked against every student, so each matching
                        // student takes that report's command, in-time and comment, and a later
                        // report with the same id overwrites an earlier one.
                        if (String.valueOf(report.getId()).equals(student.getId())) {
                            student.setC_command(report.getC_command());
                            student.setC_time(report.getC_in_time());
                            student.setComment(report.getC_comment());
                        }
                    }
                }
            }
            // The overall remarks are restored only in edit mode.
            etComments.setText(extras.getString("remarks", ""));
        }
        RecyclerView recyclerView = findViewById(R.id.rv_students);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        tvPresent = findViewById(R.id.tv_present_count);
        tvAbsent = findViewById(R.id.tv_absent_count);
        tvLate = findViewById(R.id.tv_late_count);
        adapter.setData(students);

        findViewById(R.id.btn_mark_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.markAllPresent();
            }
        });
        final Button sortBy = findViewById(R.id.btn_sort_by);
        sortBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipped before the label and the sort, so the label and the sort both follow the
                // new value.
                isName = !isName;
                sortBy.setText(isName ? R.string.sort_name : R.string.sort_reg_no);
                adapter.sortNameRegNoList(isName);
            }
        });
        final Button sortOrder = findViewById(R.id.btn_sort_order);
        sortOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAsc = !isAsc;
                sortOrder.setText(isAsc ? R.string.sort_asc : R.string.sort_desc);
                adapter.sortAscDescList(isAsc);
            }
        });
        Spinner filter = findViewById(R.id.sp_filter);
        filter.setAdapter(ArrayAdapter.createFromResource(this, R.array.attn_filters,
                android.R.layout.simple_spinner_dropdown_item));
        filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android also calls this for the spinner's first selection once it is laid out,
                // so FILTERS[0] is applied on start.
                adapter.getFilter().filter(FILTERS[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitAttnRequest request = new SubmitAttnRequest();
                request.setC_schedule_id(getRequestParams().getScheduleid());
                request.setC_attendance_type(getRequestParams().getAttendanceType());
                request.setC_program_section_id(getRequestParams().getProgSec());
                request.setC_course_section_id(getRequestParams().getCourseSec());
                SubmitAttnRequestWrap wrap = new SubmitAttnRequestWrap();
                wrap.setAttendance(request);
                presenter.submitAttendance(wrap);
            }
        });
    }

    @Override
    public void updateCallback(int p, int a, int lt) {
        tvPresent.setText(String.valueOf(p));
        tvAbsent.setText(String.valueOf(a));
        tvLate.setText(String.valueOf(lt));
    }

    @Override
    public boolean isMarkedAllAttn() {
        // Walks the adapter's data and returns false at the first student whose command is null or
        // empty; for commands p, "", a it stops at the second.
        for (StudentAttn student : adapter.getData()) {
            if (student.getC_command() == null || student.getC_command().isEmpty()) {
                return false;
            }
        }
        // Even with every row marked, an empty master list yields false, so having nothing to mark
        // never counts as all marked.
        return adapter.getMasterSize() > 0;
    }

    @Override
    public ArrayList<ArrayList<StudentAttn>> getNewAttnStatus() {
        return adapter.getNewAttnStatus();
    }

    @Override
    public String getOverAllComments() {
        return etComments.getText().toString();
    }

    @Override
    public void onSubmitSuccess() {
        // The caller can tell a finished submission by this result code.
        setResult(Actions.RESULT_ATTENDANCE_SUBMITTED);
        finish();
    }

    @Override
    public void onSendMessage(String message) {
        // Read again from the intent; it is set only in the frozen mode.
        List<String> toList = (List<String>) getIntent().getSerializableExtra("to_list");
        // The subject fills defreeze_subject with the course_name and date extras.
        String subject = getString(R.string.defreeze_subject, getIntent().getStringExtra("course_name"),
                getIntent().getStringExtra("date"));
        presenter.sendMessage(new MessageComposeRequest(
                new MessageComposeRequest.Messages(toList, subject, message), new ArrayList<>()));
    }

    @Override
    public SumbitAttnParam getRequestParams() {
        return submitParams;
    }

    @Override
    public void setSubmitAttnParams(SumbitAttnParam params) {
        this.submitParams = params;
    }

    @Override
    public void onSuccessMessage(SubmitAttnResponse submitAttnResponse) {
        showMessage(submitAttnResponse.getMessage());
        finish();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        // Created on first use and reused afterwards.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.please_wait));
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Skipped if showProgress never ran.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The remaining contract callbacks are not used by this screen and do nothing.
     */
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
