/*
 * Shows a student's transcript: program, section and term fields above a list of subjects with
 * their marks. ProfileGradesPresenter fills it through the ProfileGradesContract callbacks. When
 * the view is created, the presenter is asked for the semester and term lists and for the default
 * transcript. updateSpinnerData then fills two spinners, each headed by a placeholder entry, and
 * wires their selection listeners. Once both spinners have settled and the user has picked a real
 * semester and a real term, the presenter is asked for that pair's transcript, and
 * updateStudentTranscriptData writes the result into the fields and the subject adapter.
 * Swipe-to-refresh reloads the unfiltered transcript.
 */
package com.selrovik.creatrix.main.modules.userprofile.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.userprofile.Adapter.ProfileSemListSpinnerAdapter;
import com.selrovik.creatrix.main.modules.userprofile.Adapter.ProfileTermListSpinnerAdapter;
import com.selrovik.creatrix.main.modules.userprofile.Adapter.ProfileTranscriptSubjectListAdapter;
import com.selrovik.creatrix.main.modules.userprofile.model.SpinnerSemesterListData;
import com.selrovik.creatrix.main.modules.userprofile.model.SpinnerTermListData;
import com.selrovik.creatrix.main.modules.userprofile.model.StudentTranscriptDetailData;
import com.selrovik.creatrix.main.modules.userprofile.model.TranscriptMarkData;
import com.selrovik.creatrix.main.modules.userprofile.model.TranscriptSubjectData;
import com.selrovik.creatrix.main.modules.userprofile.presenter.ProfileGradesContract;
import com.selrovik.creatrix.main.modules.userprofile.presenter.ProfileGradesPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfileGrades extends Fragment implements ProfileGradesContract {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private Context thisContext;
    private RecyclerView rview_subjectlist;
    /**
     * Backing list handed to the subject adapter in initControllers; it starts empty, and
     * presenter results reach the adapter through setDataChanged rather than through this list.
     */
    private List<TranscriptSubjectData> c_subjects_list = new ArrayList<>();
    private ProfileTranscriptSubjectListAdapter studentTranscriptSubjectListAdapter;
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private ProfileGradesPresenter gradesFragmentPresenter;
    private SwipeRefreshLayout swipe_refresh_view_grades;
    private EditText et_term, et_program, et_program_section;
    private Spinner spinner_sem;
    private ProfileSemListSpinnerAdapter semListSpinnerAdapter;
    private ProfileTermListSpinnerAdapter termListSpinnerAdapter;
    private Spinner spinner_term;
    private AdapterView.OnItemSelectedListener onItemSelectedListener_Spinner_term;
    private AdapterView.OnItemSelectedListener onItemSelectedListener_Spinner_sem;
    /**
     * Last items seen by the selection listeners; getResultsFromFilterRequest overwrites them with
     * each spinner's current selection before use, and updateStudentTranscriptData clears them to
     * null.
     */
    private SpinnerSemesterListData spinnerSemesterListData_click_item;
    private SpinnerTermListData spinnerTermListData_click_item;
    /**
     * Counts onItemSelected calls per spinner. A count of zero before the increment marks the
     * automatic selection a spinner makes once its adapter is set, which must not send a request.
     * The counts are never reset, so only the first selection of each spinner in this fragment's
     * life is skipped.
     */
    private Integer init_term = 0, init_sem = 0;

    @Override
    public void updateStudentTranscriptData(StudentTranscriptDetailData studentTranscriptDetailData) {
        // Drops the cached selections when a transcript arrives; the spinners themselves keep
        // showing whatever is selected.
        setFalseSpinnerFlag();
        et_program.setText(studentTranscriptDetailData.getC_program());
        et_program_section.setText(studentTranscriptDetailData.getC_program_section());
        et_term.setText(studentTranscriptDetailData.getC_term());
        studentTranscriptSubjectListAdapter.setDataChanged(studentTranscriptDetailData.getC_subjects());
    }

    private void setFalseSpinnerFlag() {
        spinnerSemesterListData_click_item = null;
        spinnerTermListData_click_item = null;
    }

    @Override
    public void updateSpinnerData(List<SpinnerSemesterListData> spinnerSemesterListData, List<SpinnerTermListData> spinnerTermListData) {

        // Both lists must be non-empty; if either is empty the spinners get no adapters or
        // listeners, so filtering is not possible.
        if (spinnerSemesterListData.size() != 0 && spinnerTermListData.size() != 0) {
            // The automatic selection each spinner makes after receiving its adapter reaches these
            // listeners and moves its counter from 0 to 1 without sending a request.
            initSpinnerControllers();
            SpinnerSemesterListData semesterListData = new SpinnerSemesterListData();
            semesterListData.setName("Select Semester");
            semesterListData.setAcademic_year("");
            // The id CREATRIX_FLAG marks this placeholder; getResultsFromFilterRequest sends
            // nothing while either spinner shows a marked item.
            semesterListData.setId("CREATRIX_FLAG");

            // Inserting at 0 changes the caller's list and makes the placeholder the default
            // selection; every real semester shifts down one position.
            spinnerSemesterListData.add(0, semesterListData);
            semListSpinnerAdapter = new ProfileSemListSpinnerAdapter(spinnerSemesterListData, getContext());
            spinner_sem.setAdapter(semListSpinnerAdapter);
            semListSpinnerAdapter.notifyDataSetChanged();

             /*setting up terms list in spinner*/
            SpinnerTermListData listData = new SpinnerTermListData();
            listData.setId("CREATRIX_FLAG");
            listData.setInstitution("");
            listData.setOrder("");
            listData.setName("Select Term");
            // Same placeholder scheme as the semester list, so Select Term is the default term
            // selection.
            spinnerTermListData.add(0, listData);

            termListSpinnerAdapter = new ProfileTermListSpinnerAdapter(spinnerTermListData, getContext());
            spinner_term.setAdapter(termListSpinnerAdapter);
            termListSpinnerAdapter.notifyDataSetChanged();

        }
    }

    /* the first selection of each spinner happens automatically and does not trigger a filter request */
    private void initSpinnerControllers() {
        onItemSelectedListener_Spinner_term = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerTermListData_click_item = (SpinnerTermListData) adapterView.getItemAtPosition(i);
                // Example: the automatic first call sees 0, bumps init_term to 1 and returns; a
                // user pick then sees 1, bumps it to 2 and runs the filter check.
                Integer check_init_value = init_term;
                init_term++;
                if (check_init_value > 0)
                    getResultsFromFilterRequest();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
        spinner_term.setOnItemSelectedListener(onItemSelectedListener_Spinner_term);

        onItemSelectedListener_Spinner_sem = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerSemesterListData_click_item = (SpinnerSemesterListData) adapterView.getItemAtPosition(i);
                Integer check_init_value = init_sem;
                init_sem++;
                if (check_init_value > 0)
                    getResultsFromFilterRequest();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
        spinner_sem.setOnItemSelectedListener(onItemSelectedListener_Spinner_sem);
    }

    private void getResultsFromFilterRequest() {
        // Both spinners must have reported at least one selection, so a user change on one spinner
        // before the other has settled does nothing.
        if (init_sem > 0 && init_term > 0) {
            // Reads the live selections instead of the cached fields, because the listener that
            // fired only updated its own spinner's field and updateStudentTranscriptData may have
            // nulled the other.
            spinnerSemesterListData_click_item = (SpinnerSemesterListData) spinner_sem.getSelectedItem();
            spinnerTermListData_click_item = (SpinnerTermListData) spinner_term.getSelectedItem();
            // getSelectedItem gives null when a spinner has no items or no selection.
            if (spinnerSemesterListData_click_item == null || spinnerTermListData_click_item == null)
                return;
            // Example: after both automatic selections, picking a semester sends nothing while the
            // term still shows Select Term; picking a term next calls loadTranscriptData with both
            // real ids.
            if (spinnerTermListData_click_item != null && !spinnerTermListData_click_item.getId().equals("CREATRIX_FLAG")
                    && !spinnerSemesterListData_click_item.getId().equals("CREATRIX_FLAG")) {
                String semester_id = spinnerSemesterListData_click_item.getId();
                String term_id = spinnerTermListData_click_item.getId();
                gradesFragmentPresenter.loadTranscriptData(semester_id, term_id);
            }
        }
    }

    @Override
    public void loadPageHeader(String s) {

    }

    @Override
    public void onSetPageTemplate(String s) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetListItemTemplate(String s) {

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

    /**
     * Progress is shown through the swipe-refresh indicator rather than a separate view.
     */
    @Override
    public void showProgress() {
        swipe_refresh_view_grades.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipe_refresh_view_grades.setRefreshing(false);
    }

    @Override
    public void showMessage(int i) {
        // Only the server-error string id produces a toast; any other id is ignored, as is any
        // call while the fragment is not attached to an activity.
        if (getActivity() == null || i != R.string.err_server)
            return;
        Toast.makeText(getActivity(), getString(R.string.err_server), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        // getActivity is null once the fragment is detached, so a late callback is dropped instead
        // of building a toast without a context.
        if (getActivity() != null)
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public ProfileGrades() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured here and used later for the subject list's layout manager.
        thisContext = getActivity();

        View rootView = inflater.inflate(R.layout.fragment_grades, container, false);

        swipe_refresh_view_grades = rootView.findViewById(R.id.swipe_refresh_view_grades);
        et_term = rootView.findViewById(R.id.et_term);
        et_program = rootView.findViewById(R.id.et_program);
        et_program_section = rootView.findViewById(R.id.et_program_section);

        PreferenceManager prefs = new PreferenceManager(getContext());

        HashMap<String, String> user = new HashMap<>();
        user.put("user", prefs.getUID());
        user.put("token", prefs.getACCESSTOKEN());

        // The presenter gets this fragment as its view plus the preferences; it must exist before
        // initControllers, which calls into it at once.
        gradesFragmentPresenter = new ProfileGradesPresenter(this, prefs);

        rview_subjectlist = rootView.findViewById(R.id.rview_subjectlist);

        spinner_sem = rootView.findViewById(R.id.spinner_sem);
        spinner_term = rootView.findViewById(R.id.spinner_term);

        initControllers();
        return rootView;
    }

    private void initControllers() {
        rview_subjectlist.setHasFixedSize(true);
        rview_subjectlist.setLayoutManager(new LinearLayoutManager(thisContext));
        studentTranscriptSubjectListAdapter = new ProfileTranscriptSubjectListAdapter(c_subjects_list);
        rview_subjectlist.setAdapter(studentTranscriptSubjectListAdapter);
        swipe_refresh_view_grades.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no network the indicator is switched off and no request is made; otherwise
                // the presenter loads the transcript with no semester or term, the same call that
                // does the first load.
                if (!AppUtils.isNetworkAvailable(getContext())) {
                    swipe_refresh_view_grades.setRefreshing(false);
                    return;
                }
                swipe_refresh_view_grades.setRefreshing(true);
                gradesFragmentPresenter.loadTranscriptData();
            }
        };
        // Spinner lists and the default transcript are requested together at start-up. onRefresh
        // is called directly for the first load because SwipeRefreshLayout invokes its listener
        // only for user swipes.
        gradesFragmentPresenter.loadSpinnerData();
        refresher.onRefresh();
        swipe_refresh_view_grades.setOnRefreshListener(refresher);
    }

    /**
     * Builds sample content: one mark object is added three times to one subject, and that subject
     * three times to the backing list, so every entry shares the same instances before being
     * pushed to the adapter.
     */
    private void setDummyData() {
        TranscriptSubjectData studentTranscriptSubjectData = new TranscriptSubjectData();

        TranscriptMarkData studentTranscriptMarkData = new TranscriptMarkData();
        studentTranscriptMarkData.setC_exam("Model 1");
        studentTranscriptMarkData.setC_grade("B+");
        studentTranscriptMarkData.setC_max_marks("100");
        studentTranscriptMarkData.setC_percent("50%");
        studentTranscriptMarkData.setC_total("50");
        List<TranscriptMarkData> c_mark = new ArrayList<>();
        c_mark.add(studentTranscriptMarkData);
        c_mark.add(studentTranscriptMarkData);
        c_mark.add(studentTranscriptMarkData);

        studentTranscriptSubjectData.setC_course_name("Chemistry");
        studentTranscriptSubjectData.setC_mark(c_mark);

        c_subjects_list.add(studentTranscriptSubjectData);
        c_subjects_list.add(studentTranscriptSubjectData);
        c_subjects_list.add(studentTranscriptSubjectData);

        studentTranscriptSubjectListAdapter.setDataChanged(c_subjects_list);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
