/*
 * Lists the courses of a chosen program, each with its counts of assessments, assignments and
 * quizzes. Creating the view wires the swipe-to-refresh listener and then asks the presenter for
 * program names. When the names arrive, a spinner is filled, details for the first program are
 * requested, and the presenter's callback rebuilds the course list. Tapping a count opens the
 * matching list screen and passes that course's items as JSON. Assessment and assignment screens
 * are opened for a result, and an OK result flagged as an update reloads the details for the
 * returned program.
 */
package com.selrovik.creatrix.assessment.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.adapters.AssessmentFacultyDashboardAdapter;
import com.selrovik.creatrix.assessment.model.AssessmentFacultyCustomResponse;
import com.selrovik.creatrix.assessment.model.AssignmentFacultyResponse;
import com.selrovik.creatrix.assessment.model.ExamResponse;
import com.selrovik.creatrix.assessment.model.ExamResultEntry;
import com.selrovik.creatrix.assessment.model.ProgramResponse;
import com.selrovik.creatrix.assessment.presenter.AssessmentFacultyDashboardContract;
import com.selrovik.creatrix.assessment.presenter.AssessmentFacultyDashboardPresenter;
import com.selrovik.creatrix.assignment.view.AssignmentFacultyList;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.quiz.faculty.quizzes.FacultyQuizzesActivity;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

public class AssesmentFacultyDashboard extends BaseListFragment implements AssessmentFacultyDashboardContract,
        AssessmentFacultyDashboardAdapter.AssignmentClickListener {
    /**
     * Request code used by both the assessment and assignment screens; onActivityResult checks it
     * before reloading.
     */
    private static final int UPDATE_REQUEST_CODE = 3;
    RecyclerView assessmentList;
    private LinearLayout errorLayout;
    private Spinner programName;
    /**
     * Program list from the last non-empty load; getSelectedId searches it to turn a spinner name
     * into a program id.
     */
    private ArrayList<ProgramResponse> programNameList;
    private PreferenceManager manager;
    private AssessmentFacultyDashboardPresenter presenter;
    private ArrayList<AssessmentFacultyCustomResponse> customResponse;
    private AssessmentFacultyDashboardAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private SwipeRefreshLayout.OnRefreshListener refresher;
    /**
     * Raw server rows behind the adapter, in the same order as the displayed rows, so a clicked
     * position indexes the matching exam.
     */
    private ArrayList<ExamResponse> actualResponse;
    private String programId;
    private String courseId;
    /**
     * Spinner position whose dropdown row is highlighted; it starts at 0, which matches the
     * spinner's initial selection after the adapter is set.
     */
    private int selectedItem;
    private String selectedProgramName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment add items to the host's options menu.
        setHasOptionsMenu(true);
    }

    /**
     * Called at the end of onCreateView so every view field is bound before the presenter's
     * program-name callback can touch them.
     */
    private void initPresenter() {
        manager = new PreferenceManager(getActivity());
        presenter = new AssessmentFacultyDashboardPresenter(this, manager);
        presenter.loadProgramNames();
    }

    @Override
    public void loadPageHeader(String headerUrl) {

    }

    @Override
    public void onSetPageTemplate(String templateUrl) {

    }

    @Override
    public void onSetListItemTemplate(String listTemplate) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void showProgress() {
        // Progress is shown with the swipe-refresh spinner rather than a separate indicator;
        // hideProgress clears it.
        refreshLayout.setRefreshing(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assessment_faculty_dashboard_view, container, false);
        programName = view.findViewById(R.id.programnames);
        assessmentList = view.findViewById(R.id.assessmentlist);
        refreshLayout = view.findViewById(R.id.loadmore_parent);
        errorLayout = view.findViewById(R.id.errorlayout);
        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                // A reload is only requested once a program is selected, the presenter exists and
                // the selected name resolves to an id.
                if (programName != null && programName.getSelectedItem() != null && presenter != null) {
                    String programId = getSelectedId(programName.getSelectedItem().toString());
                    AppLog.info("Tag", programName.getSelectedItem().toString() + " " + programId);
                    if (programId != null)
                        presenter.loadAssessmentDetails(programId);
                }
            }
        };
        refreshLayout.setOnRefreshListener(refresher);
        // Runs last so the refresh listener and view references are in place before any presenter
        // callback arrives.
        initPresenter();
        return view;
    }


    @Override
    public void hideProgress() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void showEmptyData() {
        errorLayout.setVisibility(View.VISIBLE);
        assessmentList.setVisibility(View.GONE);
    }

    @Override
    public void showProgramNames(ArrayList<ProgramResponse> response) {
        // A null or empty list leaves the spinner unpopulated and requests no details.
        if (response != null && response.size() > 0) {
            this.programNameList = response;
            ArrayList<String> programList = new ArrayList<>();
            for (ProgramResponse resp : response) {
                programList.add(resp.getName());
            }
            ArrayAdapter<String> programAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, programList) {
                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
                    // Passing null instead of convertView inflates a fresh row each time, so the
                    // background and text colour set for one position never carry over to another.
                    View view = super.getDropDownView(position, null, parent);
                    TextView tv = view.findViewById(android.R.id.text1);
                    tv.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                            "fonts/Roboto-Regular.ttf"));
                    // Highlight the selected program with the current theme's gradient
                    if (position == AssesmentFacultyDashboard.this.selectedItem) {
                        // The theme name is compared case-insensitively: white, pink and purple
                        // each get their own gradient, and any other value falls back to the
                        // default gradient.
                        if (manager.getTheme().toLowerCase().equalsIgnoreCase("white")) {
                            view.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.action_bar_gradient_white));
                        } else if (manager.getTheme().toLowerCase().equalsIgnoreCase("pink")) {
                            view.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.action_bar_gradient_pink));
                        } else if (manager.getTheme().toLowerCase().equalsIgnoreCase("purple")) {
                            view.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.action_bar_gradient_purple));
                        } else {
                            view.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.action_bar_gradient));
                        }
                        tv.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        // Unselected rows get a light gray background with black text.
                        view.setBackgroundColor(getResources().getColor(R.color.superlightgray));
                        tv.setTextColor(getResources().getColor(android.R.color.black));
                    }
                    return view;
                }
            };
            programAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            programName.setAdapter(programAdapter);
            // After setAdapter the spinner has the first name selected, so details for the first
            // program are requested at once, without waiting for a user selection.
            String programId = getSelectedId(programName.getSelectedItem().toString());
            selectedProgramName = programName.getSelectedItem().toString();
            AppLog.info("Tag", programName.getSelectedItem().toString() + " " + programId);
            if (programId != null)
                presenter.loadAssessmentDetails(programId);
            // Tints the spinner's background drawable black.
            programName.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            programName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
                    // The closed spinner view is recoloured black above. Then the chosen name is
                    // resolved to an id, and the name and highlight index are stored before the
                    // reload.
                    String programId = getSelectedId(programName.getSelectedItem().toString());
                    selectedProgramName = programName.getSelectedItem().toString();
                    AppLog.info("Tag", programName.getSelectedItem().toString() + " " + programId);
                    selectedItem = i;
                    if (programId != null)
                        presenter.loadAssessmentDetails(programId);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Maps a program name to its id with a case-insensitive scan and returns the first match; for
     * a list holding Science with id 12, both Science and science give 12. It returns null if the
     * name is null, names aren't loaded or nothing matches, and callers then skip the load.
     */
    public String getSelectedId(String name) {
        if (name != null && programNameList != null) {
            String id = null;
            for (ProgramResponse resp : programNameList) {
                if (resp.getName().equalsIgnoreCase(name)) {
                    id = resp.getId();
                    break;
                }
            }
            return id;
        }
        return null;
    }

    @Override
    public void loadAssessmentDetails(ArrayList<ExamResponse> response) {
        // Swaps the error layout for the list, undoing showEmptyData.
        errorLayout.setVisibility(View.GONE);
        assessmentList.setVisibility(View.VISIBLE);
        // Rows are rebuilt from scratch with a new adapter on every load, so the previous list is
        // fully replaced.
        this.customResponse = new ArrayList<>();
        this.actualResponse = response;
        // Each exam becomes one display row, in the same order, with its three counts stored as
        // strings; an assessment count of 3 becomes "3".
        for (ExamResponse resp : response) {
            AssessmentFacultyCustomResponse custom = new AssessmentFacultyCustomResponse();
            custom.setCourseName(resp.getC_course_name());
            custom.setAssessmentCount(resp.getC_assessmentLength() + "");
            custom.setAssignmentCount(resp.getC_assignmentLength() + "");
            custom.setQuizCount(resp.getC_quizLength() + "");
            customResponse.add(custom);
        }
        adapter = new AssessmentFacultyDashboardAdapter(customResponse, this, manager.getTheme());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        assessmentList.setLayoutManager(layoutManager);
        assessmentList.setAdapter(adapter);
    }

    @Override
    public void loadOutcomeResponse(ExamResultEntry response) {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onAssessmentClick(int position) {
        // The position comes from the adapter and indexes actualResponse, which shares its order
        // with the displayed rows.
        if (actualResponse != null) {
            ExamResponse exam = actualResponse.get(position);
            if (exam != null) {
                AssignmentFacultyResponse[] response = exam.getC_assessment();
                Intent intent = new Intent(getActivity(), AssessmentFacultyList.class);
                Gson gson = new Gson();
                AppLog.info("selectedAssessmentList", gson.toJson(Arrays.asList(response)));
                // The course's assessment array is passed as a JSON string of a list built from
                // that array, along with the course name and ids.
                intent.putExtra("selectedAssessmentList", gson.toJson(Arrays.asList(response)));
                intent.putExtra("selectedCourse", exam.getC_course_name());
                intent.putExtra("programId", exam.getC_program_id());
                intent.putExtra("courseId", exam.getC_course_id());
                // Started for a result so that coming back with an update flag refreshes this
                // dashboard in onActivityResult.
                startActivityForResult(intent, UPDATE_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onAssignmentClick(int position) {
        // Mirrors onAssessmentClick, but sends the course's assignment array to the assignment
        // list screen under assignment keys.
        if (actualResponse != null) {
            ExamResponse exam = actualResponse.get(position);
            if (exam != null) {
                AssignmentFacultyResponse[] response = exam.getC_assignment();
                Intent intent = new Intent(getActivity(), AssignmentFacultyList.class);
                Gson gson = new Gson();
                AppLog.info("selectedAssignmentList", gson.toJson(Arrays.asList(response)));
                intent.putExtra("selectedAssignmentList", gson.toJson(Arrays.asList(response)));
                intent.putExtra("selectedCourse", exam.getC_course_name());
                intent.putExtra("programId", exam.getC_program_id());
                intent.putExtra("courseId", exam.getC_course_id());
                startActivityForResult(intent, UPDATE_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onQuizClick(int position) {
        // The quiz screen is started without requesting a result, so returning from it never
        // triggers a reload here.
        AssignmentFacultyResponse[] response = actualResponse.get(position).getC_quiz();
        Intent intent = new Intent(getActivity(), FacultyQuizzesActivity.class);
        Gson gson = new Gson();
        intent.putExtra("assignmentFacultyResponses", gson.toJson(Arrays.asList(response)));
        intent.putExtra("courseName", actualResponse.get(position).getC_course_name());
        // The program id comes from the spinner's currently selected name, not from the exam row
        // as in the other two clicks.
        intent.putExtra("programId", getSelectedId(selectedProgramName));
        intent.putExtra("courseId", actualResponse.get(position).getC_course_id());
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == UPDATE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A missing isUpdate extra defaults to 0, so only an explicit 1 leads to a reload.
                int isUpdate = data.getIntExtra("isUpdate", 0);
                AppLog.info("IsUpdate", isUpdate + "");
                String selectedProgram = data.getStringExtra("selectedProgram");
                if (isUpdate == 1 && presenter != null && selectedProgram != null) {
                    // The returned selectedProgram value goes straight to the presenter as the
                    // program id, and the spinner's selection is left unchanged.
                    presenter.loadAssessmentDetails(selectedProgram);
                }
            }
        }
    }
}
