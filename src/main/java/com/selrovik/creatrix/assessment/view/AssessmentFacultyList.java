/*
 * Shows the assessments of one course to a faculty user, starting from a JSON list handed in by
 * the launching screen, and lets the user add an assessment, open its grade list or view its
 * outcome attainment. initView parses the JSON into selectedResponse and binds the adapter, and
 * the adapter calls back onItemClick. onItemClick either starts AssessmentStudentGradeList or asks
 * the presenter for grade data, which comes back through loadOutcomeResponse. A swipe-to-refresh,
 * or a child screen that returns isUpdate 1, makes the presenter reload by programId, and
 * loadAssessmentDetails then picks the exam matching courseId and rebuilds the adapter. On back,
 * whether any child reported a change is handed back to the caller.
 */
package com.selrovik.creatrix.assessment.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.adapters.AssessmentFacultyListAdapter;
import com.selrovik.creatrix.assessment.model.AssignmentFacultyResponse;
import com.selrovik.creatrix.assessment.model.ExamResponse;
import com.selrovik.creatrix.assessment.model.ExamResultEntry;
import com.selrovik.creatrix.assessment.model.ProgramResponse;
import com.selrovik.creatrix.assessment.presenter.AssessmentFacultyDashboardContract;
import com.selrovik.creatrix.assessment.presenter.AssessmentFacultyDashboardPresenter;
import com.selrovik.creatrix.assignment.view.AssessmentAddWebview;
import com.selrovik.creatrix.outcomeresponse.view.OutcomeAttainment;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AssessmentFacultyList extends BaseActivity implements AssessmentFacultyListAdapter.AssessmentClickListener,
AssessmentFacultyDashboardContract
{

    /**
     * Request code for every child screen whose result may carry isUpdate: the add-assessment web
     * view and the grade list.
     */
    private static final int UPDATE_RESPONSE_CODE = 3;
    /**
     * Request code whose RESULT_OK reopens the grade list for the row saved in
     * selectedAdapterPosition; any other result shows an authentication failure toast.
     */
    private static final int REQUEST_CODE_SEC_CHECK = 10;
    private RecyclerView assessmentList;
    private AssessmentFacultyListAdapter adapter;
    private FloatingActionButton fab_addAssessment;
    /**
     * Becomes 1 once any child returns isUpdate 1 and is never reset, so onBackPressed still
     * reports the change after several screens have been visited.
     */
    private int needToUpdate = 0;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Kept as a field so onActivityResult can start the same reload as a swipe gesture.
     */
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private PreferenceManager manager;
    private TextView programname;
    private String programId;
    private AssessmentFacultyDashboardPresenter presenter;
    /**
     * Rows currently shown, indexed by the adapter position passed to onItemClick, so it must be
     * the same list the current adapter holds.
     */
    private ArrayList<AssignmentFacultyResponse> selectedResponse;
    private String selectedProgram;
    private String courseId;
    /**
     * -1 means no row has been chosen yet; onItemClick sets it and the security-check result reads
     * it.
     */
    private int selectedAdapterPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_faculty_list);
        String selectedAssessmentList;
        programname = findViewById(R.id.programname);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        refreshLayout = findViewById(R.id.loadmore_parent);
        manager = new PreferenceManager(this);

        // initView must run before initToolbar, because initToolbar tints fab_addAssessment, which
        // initView looks up.
        if (getIntent() != null) {
            selectedAssessmentList = getIntent().getStringExtra("selectedAssessmentList");
            selectedProgram = getIntent().getStringExtra("selectedCourse");
            programId = getIntent().getStringExtra("programId");
            courseId = getIntent().getStringExtra("courseId");
            setTitle("Assessments");
            programname.setText(selectedProgram);
            initView(selectedAssessmentList);
        }

        initToolbar(toolbar);
        // The presenter's replies arrive through this activity's contract methods, such as
        // loadAssessmentDetails and loadOutcomeResponse.
        initPresenter();

    }

    private void initToolbar(final Toolbar toolbar) {
        // The theme name from preferences is compared case-insensitively and picks the toolbar
        // background, header text colour and button tint: white, pink, purple, or the default
        // gradient for any other value.
        String identifier = manager.getTheme();
        if (identifier.toLowerCase().equalsIgnoreCase("white")) {
            toolbar.setBackground(getResources().getDrawable(R.color.white));
            toolbar.getContext().setTheme(R.style.Creatrix_WHITE_ActionBar);
            programname.setTextColor(getResources().getColor(R.color.primaryDarkColorWhite));
            fab_addAssessment.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColorWhite)));
        } else {
            // Every non-white theme uses the blue action bar style; only the background and
            // colours differ below.
            toolbar.getContext().setTheme(R.style.Creatrix_BLUE_ActionBar);
            if (identifier.toLowerCase().equalsIgnoreCase("pink")) {
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
                programname.setTextColor(getResources().getColor(R.color.primaryDarkColorPink));
                fab_addAssessment.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColorPink)));
            } else if (identifier.toLowerCase().equalsIgnoreCase("purple")) {
                toolbar.setBackground(getResources().getDrawable((R.drawable.action_bar_gradient_purple)));
                programname.setTextColor(getResources().getColor(R.color.primaryDarkColorPurple));
                fab_addAssessment.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColorPurple)));
            } else {
                toolbar.setBackground(getResources().getDrawable((R.drawable.action_bar_gradient)));
                programname.setTextColor(getResources().getColor(R.color.primaryUltraDarkColor));
                fab_addAssessment.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColor)));
            }
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initPresenter() {
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("token", manager.getACCESSTOKEN());
        presenter = new AssessmentFacultyDashboardPresenter(this, manager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always returns RESULT_OK with the sticky isUpdate flag (0 or 1) and the programId, so the
     * caller can decide whether to reload that program.
     */
    @Override
    public void onBackPressed() {
        AppLog.info("IsUpdate", "onBackPressedCalled");
        Intent returnIntent = new Intent();
        returnIntent.putExtra("isUpdate", this.needToUpdate);
        returnIntent.putExtra("selectedProgram", this.programId);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    public void initView(String selectedAssessmentList) {
        assessmentList = findViewById(R.id.assessmentlist);
        Gson gson = new Gson();
        Type assessmentListType = new TypeToken<List<AssignmentFacultyResponse>>() {
        }.getType();
        // Gson builds the generic list from the JSON extra through the captured TypeToken, because
        // a class literal cannot carry the element type; a null extra makes selectedResponse null,
        // which onItemClick guards against.
        selectedResponse = gson.fromJson(selectedAssessmentList, assessmentListType);
        adapter = new AssessmentFacultyListAdapter(selectedResponse, this, manager.getTIMEZONE(), manager.getTheme());
        LinearLayoutManager llm = new LinearLayoutManager(this);
        assessmentList.setLayoutManager(llm);
        assessmentList.setAdapter(adapter);
        fab_addAssessment = findViewById(R.id.addNew);
        fab_addAssessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addAssessmentWebview();
            }
        });
        // Hides the add button while the list scrolls down (dy > 0) and shows it on any upward
        // scroll, checking visibility first so hide and show are not repeated on every scroll
        // event.
        assessmentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0 && fab_addAssessment.getVisibility() == View.VISIBLE) {
                    fab_addAssessment.hide();
                } else if (dy < 0 && fab_addAssessment.getVisibility()
                        != View.VISIBLE) {
                    fab_addAssessment.show();
                }
            }
        });

        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                refreshLayout.setRefreshing(true);
                // The reload's answer arrives in loadAssessmentDetails, which turns the spinner
                // off.
                if (programId != null && presenter != null)
                {
                    presenter.loadAssessmentDetails(programId);
                }

            }

        };

        refreshLayout.setOnRefreshListener(refresher);
    }

    private void addAssessmentWebview() {
        Intent addNewAssessment = new Intent(this, AssessmentAddWebview.class);
        addNewAssessment.putExtra("programId", programId);
        addNewAssessment.putExtra("courseId", courseId);
        addNewAssessment.putExtra("createType", "assessment");
        // Uses UPDATE_RESPONSE_CODE so a newly created assessment comes back through the same
        // reload path as grading.
        startActivityForResult(addNewAssessment, UPDATE_RESPONSE_CODE);
    }

    /**
     * Actions are matched case-insensitively: Grade opens the student grade list for the row, and
     * Outcome asks the presenter for the assessment's grade data and continues in
     * loadOutcomeResponse; any other action only records the position.
     */
    @Override
    public void onItemClick(int position, String action) {
        if (selectedResponse == null)
        {
            return;
        }
        selectedAdapterPosition = position;
        AssignmentFacultyResponse selectedAssignment = selectedResponse.get(position);
        if (action.equalsIgnoreCase("Grade"))
        {
            // Clears the static flag held by AssessmentStudentHomeFragment before launching it, so
            // each grading visit starts with it false.
            AssessmentStudentHomeFragment.SECURITY_PIN_ENTERED = false;
            Intent intent = new Intent(this, AssessmentStudentGradeList.class);
            intent.putExtra("selectedAssignment", selectedAssignment.getId());
            intent.putExtra("header", selectedProgram);
            intent.putExtra("isPublished",selectedAssignment.getC_publish());
            startActivityForResult(intent, UPDATE_RESPONSE_CODE);
        } else if (action.equalsIgnoreCase("Outcome"))
        {
            presenter.loadStudentGradeList(selectedAssignment.getId());
        }



    }

    /**
     * For UPDATE_RESPONSE_CODE the list is reloaded when a child reports isUpdate 1, and
     * refresher.onRefresh also runs for any result, so the list is refreshed even after a cancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case UPDATE_RESPONSE_CODE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int isUpdate = data.getIntExtra("isUpdate", 0);
                    AppLog.info("IsUpdate", isUpdate + "");
                    // Only the value 1 counts as a change; a missing extra reads as 0.
                    if (isUpdate == 1) {
                        needToUpdate = 1;
                        if (this.presenter != null && programId != null)
                        {
                            presenter.loadAssessmentDetails(programId);
                        }
                    }
                }
                refresher.onRefresh();
                break;
            case REQUEST_CODE_SEC_CHECK:
                if (resultCode == Activity.RESULT_OK)
                {
                    if (selectedResponse != null && selectedAdapterPosition != -1)
                    {
                        // The saved position refers to selectedResponse as it was when the row was
                        // tapped; a reload in between replaces that list.
                        AssignmentFacultyResponse selectedAssignment = selectedResponse.get(this.selectedAdapterPosition);
                        Intent intent = new Intent(this, AssessmentStudentGradeList.class);
                        intent.putExtra("selectedAssignment", selectedAssignment.getId());
                        intent.putExtra("header", selectedProgram);
                        intent.putExtra("isPublished",selectedAssignment.getC_publish());
                        startActivityForResult(intent, UPDATE_RESPONSE_CODE);
                    }
                } else
                {
                    Toast.makeText(this, "Authentication Failed!", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }


    /**
     * Stops the spinner first, then looks for the exam whose course id equals courseId, ignoring
     * case, and copies its assessments into a new ArrayList. Example: if the second of three exams
     * has the matching course id, its assessments are shown; with no match the previous
     * selectedResponse is kept and the adapter is still rebuilt from it.
     */
    @Override
    public void loadAssessmentDetails(ArrayList<ExamResponse> examList) {
        if (refreshLayout.isRefreshing())
        {
            refreshLayout.setRefreshing(false);
        }
        // Without a courseId no exam can be matched, so the list stays as it is.
        if (courseId == null)
        {
            return;
        }
        for (ExamResponse examResponse: examList)
        {
            if (examResponse.getC_course_id().equalsIgnoreCase(courseId))
            {
                // Arrays.asList gives a fixed-size view of the array; copying it into an ArrayList
                // gives the field its declared type.
                List<AssignmentFacultyResponse> tempList = Arrays.asList(examResponse.getC_assessment());
                selectedResponse = new ArrayList<>(tempList);
                break;

            }
        }
        if (selectedResponse != null)
        {
            adapter = new AssessmentFacultyListAdapter(selectedResponse, this, manager.getTIMEZONE(), manager.getTheme());
            LinearLayoutManager llm = new LinearLayoutManager(this);
            assessmentList.setLayoutManager(llm);
            assessmentList.setAdapter(adapter);
        }
    }

    /**
     * Opens OutcomeAttainment with the students as JSON and, when present, the total attained
     * percentage as a float. If validateGradeType reports missing outcome data, a toast is shown
     * instead, and a null entry does nothing.
     */
    @Override
    public void loadOutcomeResponse(ExamResultEntry examResultEntry) {
        Intent mapIntent = new Intent(this, OutcomeAttainment.class);
        Gson gson = new Gson();
        if (examResultEntry != null)
        {
            if (!validateGradeType(examResultEntry)) {
                if (examResultEntry.getC_outcome_representation() != null &&
                    examResultEntry.getC_outcome_representation().getC_total_attained_percentage() != null
                    && !examResultEntry.getC_outcome_representation().getC_total_attained_percentage().isEmpty())
                {
                    String percentageData = examResultEntry.getC_outcome_representation().getC_total_attained_percentage();
                    // Float.parseFloat turns "72.5" into 72.5f and throws NumberFormatException
                    // for a non-numeric string, which is not caught here.
                    float percentage = Float.parseFloat(percentageData);
                    mapIntent.putExtra("attainmentPercentage", percentage);
                    AppLog.info("Percentage data", percentage + "");
                }

                mapIntent.putExtra("studentData", gson.toJson(examResultEntry.getC_student()));
                startActivity(mapIntent);
            }
            else
            {
                showMessage("Outcome data not mapped");
            }

        }
    }

    /**
     * Returns true when the outcome data needed for the grade type is missing, which blocks the
     * outcome screen: TYPE10 needs course outcomes and TYPE5 needs exam outcomes, matched ignoring
     * case. Example: grade type type5 with an empty exam outcome list returns true, while any
     * other grade type returns false, so the screen opens.
     */
    private boolean validateGradeType(ExamResultEntry examResultEntry)
    {
        if (examResultEntry == null)
        {
            return false;
        }

        // getC_grade_type must not be null here, since equalsIgnoreCase is called on it.
        if (examResultEntry.getC_grade_type().equalsIgnoreCase("TYPE10"))
        {
            return examResultEntry.getC_course_outcome() == null ||
                    examResultEntry.getC_course_outcome().isEmpty() ||
                    examResultEntry.getC_course_outcome().size() == 0;
        }
        else if (examResultEntry.getC_grade_type().equalsIgnoreCase("TYPE5")) {
            return examResultEntry.getC_exam_outcome() == null ||
                    examResultEntry.getC_exam_outcome().isEmpty() ||
                    examResultEntry.getC_exam_outcome().size() == 0;
        }

        return false;
    }

    @Override
    public void loadPageHeader(String title) {

    }

    /**
     * Progress is shown with the swipe-refresh spinner, so presenter loads and manual refreshes
     * share one indicator.
     */
    @Override
    public void showProgress() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(int messageId) {

    }

    /**
     * Used for the outcome check message; the int overload above does nothing.
     */
    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void showProgramNames(ArrayList<ProgramResponse> programResponses) {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onSetPageTemplate(String pageTemplate) {

    }

    @Override
    public void onSetListItemTemplate(String itemTemplate) {

    }

    @Override
    public void onSetActions() {

    }
}
