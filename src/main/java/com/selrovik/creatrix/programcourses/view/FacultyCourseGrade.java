/*
 * Shows a faculty member the assessment results of students in one course section, narrowed by
 * four filter choices. On creation it reads the course section and program ids from the launching
 * intent, opens the filter dialog at once, and asks the presenter for filter options.
 * setupFilterData then fills the four spinners, each headed by a placeholder row. Choices made in
 * the dialog are kept in fields so a later dialog can restore them. The filter button or a swipe
 * refresh sends them on only when all four are real choices, and setupStudentAssessmentData shows
 * either the list or the empty view.
 */
package com.selrovik.creatrix.programcourses.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.adapters.CourseSpinnerAdapter;
import com.selrovik.creatrix.programcourses.adapters.ProgramSpinnerAdapter;
import com.selrovik.creatrix.programcourses.adapters.SemesterSpinnerAdapter;
import com.selrovik.creatrix.programcourses.adapters.StudentAssessmentListAdapter;
import com.selrovik.creatrix.programcourses.adapters.TermSpinnerAdapter;
import com.selrovik.creatrix.programcourses.model.FacultyCourseFilterDataResponse;
import com.selrovik.creatrix.programcourses.model.SemesterListData;
import com.selrovik.creatrix.programcourses.model.StudentAssessmentData;
import com.selrovik.creatrix.programcourses.model.StudentAssessmentDataResponse;
import com.selrovik.creatrix.programcourses.model.StudentAssessmentSupportData;
import com.selrovik.creatrix.programcourses.model.TermListData;
import com.selrovik.creatrix.programcourses.presenter.FacultyCourseGradeContract;
import com.selrovik.creatrix.programcourses.presenter.FacultyCourseGradePresenter;
import com.selrovik.creatrix.support.Model.IdNameSectionsData;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FacultyCourseGrade extends BaseActivity implements FacultyCourseGradeContract {
    private static String TAG = FacultyCourseGrade.class.getSimpleName();
    private String programid, course_id;
    private RecyclerView r_view_studentList;
    private List<StudentAssessmentSupportData> assessmentSupportDataList = new ArrayList<>();
    private StudentAssessmentListAdapter assessmentListAdapter;
    private FacultyCourseGradePresenter presenter;
    private SwipeRefreshLayout faculty_course_swipe_layout;
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private RelativeLayout rl_no_data_view;
    private FloatingActionButton filter_fab;
    private AlertDialog filterDialog;

    //filter data
    private Spinner spinner_program_sections, spinner_course_sections, spinner_semester_list, spinner_term_list;

    /**
     * Backing lists for the four spinners. They start empty and are replaced outright by
     * setupFilterData, which then hands the new lists to the adapters created in onCreate.
     */
    private List<IdNameSectionsData> courseList = new ArrayList<>();
    private CourseSpinnerAdapter courseSpinnerAdapter;
    private List<IdNameSectionsData> programList = new ArrayList<>();
    private List<SemesterListData> semesterListData = new ArrayList<>();
    private List<TermListData> termListData = new ArrayList<>();
    private ProgramSpinnerAdapter programSpinnerAdapter;
    private SemesterSpinnerAdapter semesterSpinnerAdapter;
    private TermSpinnerAdapter termSpinnerAdapter;

    /**
     * Each counts how often its spinner has reported a selection; none is ever reset, and
     * getResultsFromFilterRequest reads zero as no selection yet for that spinner.
     */
    private Integer courseSpinnerCheck =0, programSpinnerCheck=0, semSpinnerCheck=0, termSpinnerCheck=0;

    private List<StudentAssessmentData> dummyStudentData = new ArrayList<>();

    /**
     * Maps each raw assessment row, in order, to a support item holding the student name,
     * assessment list and percentage; an empty input yields an empty list. It is static and
     * touches no activity state besides TAG for logging.
     */
    public static List<StudentAssessmentSupportData> makeStudentAssessmentListDataExpandable(List<StudentAssessmentData> studentAssessmentDataList) {
        List<StudentAssessmentSupportData> receivedUserList = new ArrayList<>();
        for (StudentAssessmentData studentAssessmentData : studentAssessmentDataList) {
            StudentAssessmentSupportData parentTemp = new StudentAssessmentSupportData(studentAssessmentData.getStudname(), studentAssessmentData.getC_assessments(), studentAssessmentData.getPercent());
            AppLog.info(TAG,"Student Name :" +studentAssessmentData.getStudname());
            receivedUserList.add(parentTemp);
        }
        return receivedUserList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_course_grade);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Intent intent = getIntent();
        // Both ids are sent unchanged with every assessment request and are null if the caller did
        // not set the extras.
        course_id = intent.getStringExtra("course_section_id");
        programid = intent.getStringExtra("programid");


        showDebugMessage("course_id", course_id);
        showDebugMessage("programid", programid);

        r_view_studentList = findViewById(R.id.r_view_studentList);
        rl_no_data_view = findViewById(R.id.rl_no_data_view);
        filter_fab = findViewById(R.id.filter_fab);
        faculty_course_swipe_layout = findViewById(R.id.faculty_course_swipe_layout);

        // Adapters are built over the still-empty lists before the first dialog so openDialogue
        // can attach them; setupFilterData fills them later through setDataSetChanged.
        courseSpinnerAdapter = new CourseSpinnerAdapter(this, courseList);
        programSpinnerAdapter = new ProgramSpinnerAdapter(this, programList);
        semesterSpinnerAdapter = new SemesterSpinnerAdapter(this, semesterListData);
        termSpinnerAdapter = new TermSpinnerAdapter(this, termListData);
        // The dialog opens before any filter options are fetched, so its spinners stay empty until
        // setupFilterData runs.
        openDialogue();
        r_view_studentList.setLayoutManager(new LinearLayoutManager(getApplicationContext())); //Vertical layout.

        setupControllers();

        this.initPresenters();
    }

    private void showDebugMessage(String key, String message) {
        AppLog.info(TAG, key + " : " + message);
    }

    /**
     * Hides the empty-state view if it is showing and sets a brand new adapter over userList, so
     * each result set fully replaces the one before.
     */
    private void setDataToExpandableViewAdapter(List<StudentAssessmentSupportData> userList) {
        if (rl_no_data_view.getVisibility() == View.VISIBLE)
            rl_no_data_view.setVisibility(View.GONE);
        assessmentListAdapter = new StudentAssessmentListAdapter(userList);
        r_view_studentList.setAdapter(assessmentListAdapter);

    }


    private void initPresenters() {
        PreferenceManager prefManager = new PreferenceManager(getApplicationContext());
        Map<String, String> params = new HashMap<>();
        params.put("user", prefManager.getUID());
        params.put("token", prefManager.getACCESSTOKEN());
        this.presenter = new FacultyCourseGradePresenter(FacultyCourseGrade.this, prefManager);

        // Without a network the filter options are not requested, and nothing else in this class
        // requests them again, so the spinners stay empty.
        if (AppUtils.isNetworkAvailable(FacultyCourseGrade.this))
            presenter.getFacultyCourseFilters();
    }

    private void setupControllers() {

        // Hides the filter button while the list scrolls with dy above 0 and brings it back when
        // dy is below 0; a dy of 0 changes nothing.
        r_view_studentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0 && filter_fab.getVisibility() == View.VISIBLE) {
                    filter_fab.hide();
                } else if (dy < 0 && filter_fab.getVisibility() != View.VISIBLE) {
                    filter_fab.show();
                }

            }
        });
        // Pull-to-refresh re-runs the current filter choices; with no network nothing is
        // requested.
        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isNetworkAvailable(getApplicationContext()))
                    getResultsFromFilterRequest();
            }
        };

        faculty_course_swipe_layout.setOnRefreshListener(refresher);
        faculty_course_swipe_layout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );


        filter_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays hidden while the dialog is open; the dialog's cancel listener
                // shows it again.
                filter_fab.hide();
                openDialogue();
            }
        });

    }
    /**
     * Last chosen item and its position for each spinner. They outlive each dialog, because
     * openDialogue builds a new view and new spinners every time. After setupFilterData, position
     * 0 is the placeholder row.
     */
    private SemesterListData choosed_item_semList = new SemesterListData();
    private IdNameSectionsData choosed_item_program_session = new IdNameSectionsData(), choosed_item_course_session = new IdNameSectionsData();
    private TermListData choosed_item_termList = new TermListData();
    private int pos_choosed_item_program_session = 0, pos_choosed_item_course_session = 0, pos_choosed_item_termList = 0, pos_choosed_item_semList = 0;

    /**
     * Builds a fresh filter dialog on every call, points the spinner fields at its new spinners,
     * shows it, and only then attaches the shared adapters. Stored positions other than 0 are
     * restored before the listeners are attached, and each listener records the chosen item and
     * position and bumps that spinner's counter.
     */
    private void openDialogue() {
        View mview = View.inflate(FacultyCourseGrade.this, R.layout.cl_filter_dialog, null);

        spinner_program_sections = mview.findViewById(R.id.spinner_program_sections);
        spinner_course_sections = mview.findViewById(R.id.spinner_course_sections);
        spinner_semester_list = mview.findViewById(R.id.spinner_semester_list);
        spinner_term_list = mview.findViewById(R.id.spinner_term_list);

        Button btn_filter = mview.findViewById(R.id.btn_filter);

        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(FacultyCourseGrade.this, R.style.AlertDialogCustom)
                .setView(mview);
        final AlertDialog dialog = mBuilder.create();
        // Kept so onDestroy can dismiss whichever dialog was opened last; an earlier dialog is no
        // longer referenced here.
        filterDialog = dialog;
        //Now transparent the layer
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.AnimFilter;

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                filter_fab.show(); //Show filter fab when dialogue closed
            }
        });

        dialog.show();


        spinner_course_sections.setAdapter(courseSpinnerAdapter);
        spinner_program_sections.setAdapter(programSpinnerAdapter);
        spinner_semester_list.setAdapter(semesterSpinnerAdapter);
        spinner_term_list.setAdapter(termSpinnerAdapter);


        // Position 0 is left alone because it is the placeholder and the spinner's default anyway;
        // the true argument animates the change.
        if (pos_choosed_item_termList != 0) {
            Log.d("Store", "choosed_item_termList : " + pos_choosed_item_termList);
            Log.d("Store", "ID : " + choosed_item_termList.getId());
            spinner_term_list.setSelection(pos_choosed_item_termList, true);
        }

        if (pos_choosed_item_course_session != 0) {
            Log.d("Store", "choosed_item_course_session : " + pos_choosed_item_course_session);
            Log.d("Store", "ID : " + choosed_item_course_session.getId());
            spinner_course_sections.setSelection(pos_choosed_item_course_session, true);
        }

        if (pos_choosed_item_program_session != 0) {
            Log.d("Store", "choosed_item_program_session : " + pos_choosed_item_program_session);
            Log.d("Store", "ID : " + choosed_item_program_session.getId());
            spinner_program_sections.setSelection(pos_choosed_item_program_session, true);
        }

        if (pos_choosed_item_semList != 0) {
            Log.d("Store", "choosed_item_semList : " + pos_choosed_item_semList);
            Log.d("Store", "ID : " + choosed_item_semList.getId());
            spinner_semester_list.setSelection(pos_choosed_item_semList, true);
        }

        spinner_term_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                choosed_item_termList = (TermListData) parent.getItemAtPosition(position);
                pos_choosed_item_termList = position;
                // Incremented on every reported selection, including any the spinner reports for
                // its initial or restored position. A count above zero only means some item was
                // reported, possibly the placeholder, which is why the ids are checked too.
                termSpinnerCheck++;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_semester_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                choosed_item_semList = (SemesterListData) parent.getItemAtPosition(position);
                pos_choosed_item_semList = position;
                semSpinnerCheck++;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_program_sections.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                choosed_item_program_session = (IdNameSectionsData) parent.getItemAtPosition(position);
                pos_choosed_item_program_session = position;
                programSpinnerCheck++;

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_course_sections.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                choosed_item_course_session = (IdNameSectionsData) parent.getItemAtPosition(position);
                pos_choosed_item_course_session = position;
                courseSpinnerCheck++;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() runs the cancel listener, so the filter button reappears before the
                // request is made.
                dialog.cancel();
                getResultsFromFilterRequest();

            }
        });

    }

    @Override
    public void loadPageHeader(String title) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow is handled like the back button.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a filter dialog that is still open so it is not left attached to the window of
        // a destroyed activity.
        if (filterDialog != null && filterDialog.isShowing())
            filterDialog.dismiss();
        super.onDestroy();
    }

    /**
     * These contract callbacks do nothing on this screen.
     */
    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onNetworkConnected() {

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

    @Override
    public void showMessage(int messageResourceId) {

    }

    @Override
    public void showMessage(String messageText) {

    }

    /**
     * Requests assessments only when every spinner has reported at least one selection and none of
     * the four chosen ids equals the placeholder flag, ignoring case. For example, with a real
     * course, program and semester but the term still on its select row, no request is made and
     * the refresh indicator is stopped instead.
     */
    private void getResultsFromFilterRequest() {
        if(courseSpinnerCheck > 0 && programSpinnerCheck>0 && semSpinnerCheck > 0 && termSpinnerCheck >0 && !choosed_item_termList.getId().equalsIgnoreCase("CREATRIX_DUMMY_FLAG") && !choosed_item_semList.getId().equalsIgnoreCase("CREATRIX_DUMMY_FLAG") && !choosed_item_program_session.getId().equalsIgnoreCase("CREATRIX_DUMMY_FLAG") && !choosed_item_course_session.getId().equalsIgnoreCase("CREATRIX_DUMMY_FLAG"))
            presenter.getStudentAssessmentListData(course_id, programid, choosed_item_termList.getId(), choosed_item_semList.getId(), choosed_item_program_session.getId(), choosed_item_course_session.getId());
        else
            hideProgress(); //Stop refreshing when data not selected
    }

    @Override
    public void setupFilterData(FacultyCourseFilterDataResponse facultyCourseFilterDataResponse) {

        // The response lists replace the fields outright. They must be non-null and modifiable,
        // because a placeholder is inserted at index 0 of each.
        courseList = facultyCourseFilterDataResponse.getC_course_sections();
        programList = facultyCourseFilterDataResponse.getC_program_sections();
        semesterListData = facultyCourseFilterDataResponse.getC_semester_list();
        termListData = facultyCourseFilterDataResponse.getC_term_list();

        IdNameSectionsData programData = new IdNameSectionsData();
        IdNameSectionsData courseData = new IdNameSectionsData();
        TermListData termData = new TermListData();
        // This local shadows the semesterListData field, so the field is reached through this.
        // below.
        SemesterListData semesterListData = new SemesterListData();

        // Each placeholder gets the id CREATRIX_DUMMY_FLAG, which getResultsFromFilterRequest
        // rejects, and a label built as the select string, a space and the field's name.
        String selectString = getString(R.string.select);
        courseData.setId("CREATRIX_DUMMY_FLAG");
        courseData.setName(String.format("%s %s", selectString, getString(R.string.course)));
        programData.setName(String.format("%s %s", selectString, getString(R.string.program_session)));
        programData.setId("CREATRIX_DUMMY_FLAG");
        semesterListData.setAcademic_year("");
        semesterListData.setId("CREATRIX_DUMMY_FLAG");
        semesterListData.setName(String.format("%s %s", selectString, getString(R.string.semester)));
        termData.setId("CREATRIX_DUMMY_FLAG");
        termData.setInstitution("");
        termData.setName(String.format("%s %s", selectString, getString(R.string.term)));

        courseList.add(0, courseData);
        programList.add(0, programData);
        this.semesterListData.add(0, semesterListData);
        termListData.add(0, termData);


        // The adapters still refer to the lists they were built over, so the new lists are passed
        // to them here.
        termSpinnerAdapter.setDataSetChanged(termListData);
        programSpinnerAdapter.setDataSetChanged(programList);
        semesterSpinnerAdapter.setDataSetChanged(this.semesterListData);
        courseSpinnerAdapter.setDataSetChanged(courseList);


    }

    @Override
    public void setupStudentAssessmentData(StudentAssessmentDataResponse studentAssessmentDataResponse) {
        List<StudentAssessmentData> studentAssessmentData = studentAssessmentDataResponse.getC_assessment_list();
        // A non-empty list replaces the adapter; an empty one shows the no-data view and stops the
        // refresh indicator.
        if (studentAssessmentData.size() > 0) {
            setDataToExpandableViewAdapter(makeStudentAssessmentListDataExpandable(studentAssessmentData));
        } else showEmptyData();
    }

    @Override
    public void showProgress() {
        // The swipe layout's refresh indicator is the only progress display this screen uses.
        faculty_course_swipe_layout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        faculty_course_swipe_layout.setRefreshing(false);
    }

    @Override
    public void showEmptyData() {
        hideProgress(); //Stop refreshing..
        if (rl_no_data_view.getVisibility() == View.GONE)
            rl_no_data_view.setVisibility(View.VISIBLE);
    }


}
