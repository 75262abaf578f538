package com.selrovik.creatrix.programcourses.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.adapters.AttachmentsAdapter;
import com.selrovik.creatrix.programcourses.model.AssignmentCreateRequest;
import com.selrovik.creatrix.programcourses.model.Comment;
import com.selrovik.creatrix.programcourses.model.CourseInfo;
import com.selrovik.creatrix.programcourses.model.CourseSection;
import com.selrovik.creatrix.programcourses.model.FieldValues;
import com.selrovik.creatrix.programcourses.presenter.AssignmentCreateContract;
import com.selrovik.creatrix.programcourses.presenter.AssignmentCreatePresenter;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.support.apputility.NewFileUtils;
import com.selrovik.creatrix.support.base.BaseActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Faculty: a new assignment for a course (extras "program" and "course" as JSON, from AssignmentsList). The term
 * and the course section are picked in SelectFragment from the course's field values; reference files are
 * uploaded first, then the assignment is created.
 */
public class AssignmentCreate extends BaseActivity implements AssignmentCreateContract, AttachmentsAdapter.AttachmentListener {

    private static final int REQUEST_PICK_FILE = 201;
    private CourseInfo course;
    private AssignmentCreatePresenter presenter;
    private PreferenceManager manager;
    private FieldValues fieldValues = new FieldValues();
    private CourseSection term, section;
    private final List<Uri> filePaths = new ArrayList<>();
    private AttachmentsAdapter mAdapter;
    private EditText etName, etMaxMarks, etPassMark, etStartDate, etEndDate;
    private TextView tvTerm, tvSection;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setChildView(LayoutInflater.from(this).inflate(R.layout.activity_assignment_create, null));
        course = new Gson().fromJson(getIntent().getStringExtra("course"), CourseInfo.class);
        manager = new PreferenceManager(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.create_assignment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        etName = findViewById(R.id.etName);
        etMaxMarks = findViewById(R.id.etMaxMarks);
        etPassMark = findViewById(R.id.etPassMark);
        etStartDate = findViewById(R.id.etStartDate);
        etEndDate = findViewById(R.id.etEndDate);
        tvTerm = findViewById(R.id.tvTerm);
        tvSection = findViewById(R.id.tvSection);
        progressBar = findViewById(R.id.progressBar);
        tvTerm.setOnClickListener(v -> SelectFragment.newInstance(this, fieldValues.getC_term(), 0).show(getSupportFragmentManager(), "term"));
        tvSection.setOnClickListener(v -> SelectFragment.newInstance(this, fieldValues.getC_course_section(), 1).show(getSupportFragmentManager(), "section"));
        RecyclerView rvAttachments = findViewById(R.id.rvAttachments);
        mAdapter = new AttachmentsAdapter(filePaths, this);
        rvAttachments.setLayoutManager(new LinearLayoutManager(this));
        rvAttachments.setAdapter(mAdapter);
        findViewById(R.id.llAddAttachment).setOnClickListener(v -> pickFile());
        findViewById(R.id.btnCreate).setOnClickListener(v -> create());
        presenter = new AssignmentCreatePresenter(this, manager);
        presenter.getFieldValues(course.getC_program_id(), course.getId(), course.getC_semester_id());
    }

    private void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_a_file)), REQUEST_PICK_FILE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.install_file_manager, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            filePaths.add(data.getData());
            mAdapter.MyDataChanged(filePaths);
        }
    }

    private void create() {
        String start = serverDate(etStartDate), end = serverDate(etEndDate);
        if (TextUtils.isEmpty(etName.getText()) || term == null || section == null || start == null || end == null) {
            showMessage(getString(R.string.fill_all_fields));
            return;
        }
        com.selrovik.creatrix.programcourses.model.AssignmentCreate assignment = new com.selrovik.creatrix.programcourses.model.AssignmentCreate();
        assignment.setName(etName.getText().toString());
        assignment.setC_max_marks(etMaxMarks.getText().toString());
        assignment.setC_pass_min_mark(etPassMark.getText().toString());
        assignment.setC_test_start_date_time(start);
        assignment.setC_test_end_date_time(end);
        assignment.setC_term_id(term.getId());
        assignment.setC_course_section_id(section.getId());
        assignment.setC_course_id(course.getId());
        assignment.setC_program_id(course.getC_program_id());
        assignment.setC_program_section_id(course.getC_program_section_id());
        assignment.setC_semester_id(course.getC_semester_id());
        assignment.setC_faculty_id(manager.getUID());
        assignment.setC_institution_id(manager.getINTITUTION_ID());
        AssignmentCreateRequest request = new AssignmentCreateRequest();
        request.setExamallocation(assignment);
        if (filePaths.isEmpty()) {
            presenter.updateAssignment(request);
            return;
        }
        List<MultipartBody.Part> files = new ArrayList<>();
        for (Uri uri : filePaths) {
            File file = NewFileUtils.getFile(this, uri);
            String type = getContentResolver().getType(uri);
            files.add(MultipartBody.Part.createFormData("assignment[c_files][]", file.getName(),
                    RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file)));
        }
        presenter.createAssignment(request, files);
    }

    /** A date typed as the hint asks (yyyy-MM-dd HH:mm:ss, in the user's time zone) in the server's format; null if it does not parse. */
    private String serverDate(EditText field) {
        SimpleDateFormat typed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        typed.setTimeZone(TimeZone.getTimeZone(manager.getTIMEZONE()));
        try {
            return DateManager.msToServerDateFormat(typed.parse(field.getText().toString()).getTime(), manager.getTIMEZONE());
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public void updateFieldValues(FieldValues response) {
        if (response != null) fieldValues = response;
    }

    @Override
    public void setSelection(CourseSection courseSection, int code) {
        if (code == 0) {
            term = courseSection;
            tvTerm.setText(courseSection.getName());
        } else {
            section = courseSection;
            tvSection.setText(courseSection.getName());
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSuccess(String message) {
        showMessage(message);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAttachmentView(int position) {
        startActivity(new Intent(this, AssignmentFileReader.class).putExtra("filePath", filePaths.get(position).toString()));
    }

    @Override
    public void onRemoveAttachment(int position) {
        filePaths.remove(position);
        mAdapter.MyDataChanged(filePaths);
    }

    // a new assignment has no comments: the contract's comment callbacks are not called on this screen
    @Override
    public void showCommentProgress() {
    }

    @Override
    public void hideCommentProgress() {
    }

    @Override
    public void showComments(List<Comment> comments) {
    }

    @Override
    public void clearEditText() {
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
