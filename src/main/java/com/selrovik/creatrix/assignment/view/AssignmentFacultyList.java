/*
 * Shows one course's assignments as a scrolling list and lets the faculty user open an
 * assignment's submission tabs, view outcome attainment, or start creating a new assignment. The
 * first list comes from a JSON array passed in by the launching screen. Later lists come from the
 * presenter, which calls back loadAssessmentDetails after a swipe refresh or after a child screen
 * reports a change. Order in onCreate matters: initPresenter creates the preference manager and
 * initView finds the add button, and initToolbar reads both. needToUpdate records that a child
 * changed data, so onBackPressed can report it to the caller.
 */
package com.selrovik.creatrix.assignment.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assignment.adapter.AssignmentFacultyListAdapter;
import com.selrovik.creatrix.assignment.model.AssignmentFacultyResponse;
import com.selrovik.creatrix.assignment.model.ExamResponse;
import com.selrovik.creatrix.assignment.model.ExamResultEntry;
import com.selrovik.creatrix.assessment.model.ProgramResponse;
import com.selrovik.creatrix.assignment.presenter.AssignmentFacultyListContract;
import com.selrovik.creatrix.assignment.presenter.AssignmentFacultyListPresenter;
import com.selrovik.creatrix.outcomeresponse.view.OutcomeAttainment;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.selrovik.creatrix.support.ui.EndlessRecyclerViewScrollListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AssignmentFacultyList extends BaseActivity implements AssignmentFacultyListAdapter.AssignmentClickListener, AssignmentFacultyListContract {
    /**
     * Rows currently shown. The adapter gets this same list, so click positions index straight
     * into it. Reloads replace the list rather than change it in place, and it stays null if the
     * launch JSON was absent.
     */
    private ArrayList<AssignmentFacultyResponse> selectedResponse;
    private String selectedProgram;
    private String programId;
    private String courseId;
    private AssignmentFacultyListAdapter adapter;
    private AssignmentFacultyListPresenter presenter;
    private PreferenceManager manager;
    private RecyclerView assignmentList;
    private TextView programName;
    private FloatingActionButton addAssessment;
    private SwipeRefreshLayout refreshLayout;
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Holds 0 or 1. Once set to 1 it is never reset, so any change made in a child screen reaches
     * the caller on back.
     */
    private int needToUpdate = 0;
    /**
     * Shared by the create screen and the submission-tabs screen, so one onActivityResult branch
     * handles results from both.
     */
    private final static int UPDATE_RESPONSE_CODE = 3;
    private final static int SUBMITTED_CLICK = 0;
    private final static int NOT_SUBMITTED_CLICK = 1;
    private final static int NOT_GRADED_CLICK = 2;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_faculty_list);
        programName = findViewById(R.id.programname);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Must run before initToolbar, which reads the theme through the manager created here.
        initPresenter();
        if (getIntent()!=null){
            String result = getIntent().getStringExtra("selectedAssignmentList");
            selectedProgram = getIntent().getStringExtra("selectedCourse");
            programId = getIntent().getStringExtra("programId");
            courseId = getIntent().getStringExtra("courseId");
            setTitle("Assignments");
            programName.setText(selectedProgram);
            // Binds the add button and refresh layout. initToolbar tints that button, and
            // showProgress and hideProgress use the refresh layout.
            initView(result,selectedProgram);
        }
        initToolbar(toolbar);
    }

    private void initToolbar(Toolbar toolbar){
        String themeName = manager.getTheme();
        // The stored theme name picks white, pink or purple styling; any other value falls to the
        // default gradient. A null theme name would throw here.
        if (themeName.toLowerCase().equalsIgnoreCase("white")){
            toolbar.setBackground(getResources().getDrawable(R.color.white));
            toolbar.getContext().setTheme(R.style.Creatrix_WHITE_ActionBar);
            programName.setTextColor(getResources().getColor(R.color.primaryDarkColorWhite));
            addAssessment.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColorWhite)));
        }else {
            // Every non-white theme uses the same action bar style; only the background and
            // colours differ.
            toolbar.getContext().setTheme(R.style.Creatrix_BLUE_ActionBar);
            if (themeName.toLowerCase().equalsIgnoreCase("pink")){
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
                programName.setTextColor(getResources().getColor(R.color.primaryDarkColorPink));
                addAssessment.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColorPink)));
            }else if (themeName.toLowerCase().equalsIgnoreCase("purple")){
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));
                programName.setTextColor(getResources().getColor(R.color.primaryDarkColorPurple));
                addAssessment.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColorPurple)));
            }else {
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));
                programName.setTextColor(getResources().getColor(R.color.primaryUltraDarkColor));
                addAssessment.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColor)));

            }
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed so the result extras are always set
        // before finishing.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        // isUpdate is 0 or 1. selectedProgram carries programId back so the caller knows which
        // program to reload.
        returnIntent.putExtra("isUpdate",needToUpdate);
        returnIntent.putExtra("selectedProgram",programId);
        setResult(RESULT_OK,returnIntent);
        finish();
    }

    private void initPresenter() {
        manager = new PreferenceManager(this);
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("token", manager.getACCESSTOKEN());
        presenter = new AssignmentFacultyListPresenter(this, manager);
    }

    @Override
    public void showMessage(int message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProgress() {
        // Depends on initView having run, since refreshLayout is assigned there.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showProgramNames(ArrayList<ProgramResponse> programResponseArrayList) {

    }

    @Override
    public void loadPageHeader(String title) {

    }

    @Override
    public void onSetPageTemplate(String heading) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetListItemTemplate(String headers) {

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

    public void initView(String result, String selectedCourse) {
        assignmentList = findViewById(R.id.assignmentlist);
        programName = findViewById(R.id.programname);
        addAssessment = findViewById(R.id.addattachment);
        refreshLayout = findViewById(R.id.loadmore_parent);
        addAssessment.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAssignmentWebview();
            }
        }));
        Gson gson = new Gson();
        Type type = new TypeToken<List<AssignmentFacultyResponse>>(){}.getType();
        // Gson returns null for a null extra, leaving selectedResponse null; the click handlers
        // check for that.
        selectedResponse = gson.fromJson(result,type);
        programName.setText(selectedCourse);
        assignmentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy > 0) hides the add button and scrolling up shows it. The
                // visibility checks stop hide or show from being re-triggered on every scroll
                // event.
                if (dy > 0 && addAssessment.getVisibility() == View.VISIBLE) {
                    addAssessment.hide();
                } else if (dy < 0 && addAssessment.getVisibility() != View.VISIBLE) {
                    addAssessment.show();
                }
            }
        });

       refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                // Without a programId nothing is requested, so nothing here clears the spinner
                // that was just switched on.
                if(programId != null && presenter != null){
                    presenter.loadAssessmentDetails(programId);
                }
            }
        };
        refreshLayout.setOnRefreshListener(refresher);
        final LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        assignmentList.setLayoutManager(layoutManager2);
        // Turning clipping off lets rows draw into the list's padding, for example so the last row
        // can scroll above the floating button.
        assignmentList.setClipChildren(false);
        assignmentList.setClipToPadding(false);

        // The adapter formats rows using the user's stored time zone and theme.
        adapter = new AssignmentFacultyListAdapter(selectedResponse,this,manager.getTIMEZONE(),manager.getTheme());
        assignmentList.setAdapter(adapter);

    }

    private void addAssignmentWebview() {
        Intent intent = new Intent(this,AssessmentAddWebview.class);
        intent.putExtra("programId",programId);
        intent.putExtra("courseId",courseId);
        intent.putExtra("createType", "assignment");
        startActivityForResult(intent, UPDATE_RESPONSE_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case UPDATE_RESPONSE_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (intent != null) {
                        // A missing extra counts as 0. Only a child returning exactly 1 triggers a
                        // reload.
                        int isUpdate = intent.getIntExtra("isUpdate", 0);
                        AppLog.info("IsUpdate", "" + isUpdate);
                        if (isUpdate == 1) {
                            needToUpdate = 1;
                            if (presenter != null && programId != null) {
                                presenter.loadAssessmentDetails(programId);
                            }
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onItemClick(int pos, int selectedFragment) {
        if(selectedResponse != null){
            // pos comes from the adapter built on this same list, so it stays in range until the
            // list is replaced.
            AssignmentFacultyResponse data = selectedResponse.get(pos);
            Intent intent = new Intent(this, AssignmentFacultySubmittedList.class);
            intent.putExtra("selectedAssignment",data.getId());
            intent.putExtra("header",data.getName());
            // Passed through so the tab screen opens on the tab the user tapped. The tab screen
            // takes 0 as Graded, 1 as Not submitted and 2 as Need to grade.
            intent.putExtra("selectedFragment",selectedFragment);
            // The child reads this with getIntExtra. There, 0 means unpublished and shows the
            // publish action.
            intent.putExtra("isPublished",data.getC_publish());
            startActivityForResult(intent,UPDATE_RESPONSE_CODE);

        }
    }

    @Override
    public void onOutcomeClick(int pos) {
        if(selectedResponse != null){
            AssignmentFacultyResponse data = selectedResponse.get(pos);
            // The result arrives in loadOutcomeResponse.
            presenter.loadAssignmentSubmittedList(data.getId());

        }

    }

    @Override
    public void loadAssessmentDetails(ArrayList<ExamResponse> response) {
        // Clears the spinner whether the load began from a swipe or from a child's update result.
        if(refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        // With no courseId the response is ignored and the current list stays.
        if(courseId != null){
            for(ExamResponse examResponse : response){
                // The first entry with a matching course id wins. If none matches,
                // selectedResponse keeps its earlier value and the adapter below is rebuilt from
                // it. A null course id on any entry checked would throw.
                if(examResponse.getC_course_id().equalsIgnoreCase(courseId)){
                    List<AssignmentFacultyResponse> responseList = Arrays.asList(examResponse.getC_assignment());
                    // Arrays.asList gives a fixed-size view of the array; copying it into an
                    // ArrayList matches the field's type.
                    selectedResponse = new ArrayList(responseList);
                    break;
                }
            }
            if(selectedResponse != null){
                // A fresh adapter and layout manager replace the old ones instead of notifying a
                // change, so the list redraws from the top.
                adapter = new AssignmentFacultyListAdapter(selectedResponse,this,manager.getTIMEZONE(),manager.getTheme());
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
                assignmentList.setLayoutManager(layoutManager);
                assignmentList.setAdapter(adapter);
            }
        }

    }

    @Override
    public void loadOutcomeResponse(ExamResultEntry examResultEntry) {
        if(examResultEntry != null){
            // A true result from validateGradeType means no outcome data is mapped for the entry's
            // evaluation type.
            if(!validateGradeType(examResultEntry)){
                Intent intent = new Intent(this,OutcomeAttainment.class);
                // The attainment extra is only added when the percentage string is present and
                // non-empty. For example, "72.5" becomes 72.5f; a non-numeric string would make
                // parseFloat throw.
                if(examResultEntry.getC_outcome_representation() != null && (examResultEntry.getC_outcome_representation().getC_total_attained_percentage() != null && !examResultEntry.getC_outcome_representation().getC_total_attained_percentage().isEmpty())){
                    float attainment = Float.parseFloat(examResultEntry.getC_outcome_representation().getC_total_attained_percentage());
                    intent.putExtra("attainmentPercentage",attainment);
                    AppLog.info("Percentage data","" +attainment);
                }
                // Students are passed to the next screen as a JSON string, since the extra must be
                // a string here.
                intent.putExtra("studentData",new Gson().toJson(examResultEntry.getC_student()));
                startActivity(intent);
            }else{
                // showMessage(String) has an empty body in this activity, so this branch shows
                // nothing.
                showMessage("Outcome data not Mapped");
            }
        }

    }

    /**
     * Returns true only when outcomes are missing for the entry's type. TYPE10 checks the course
     * outcome list and TYPE5 checks the exam outcome list; any other type, or null data, gives
     * false. For example, TYPE5 with an empty exam outcome list returns true. A null evaluation
     * type would throw.
     */
    private boolean validateGradeType(ExamResultEntry data) {
        if (data != null) {
            if (data.getC_evaluation_type().equalsIgnoreCase("TYPE10")) {
                if (data.getC_course_outcome() == null || data.getC_course_outcome().isEmpty() || data.getC_course_outcome().size() == 0) {
                    return true;
                } else {
                    return false;
                }
            } else if (data.getC_evaluation_type().equalsIgnoreCase("TYPE5")) {
                if (data.getC_exam_outcome() == null || data.getC_exam_outcome().isEmpty() || data.getC_exam_outcome().size() == 0) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }
}
