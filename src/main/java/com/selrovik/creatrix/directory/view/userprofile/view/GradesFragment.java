/*
 * Shows a student's transcript: program, section and term headings above a list of subjects with
 * their marks, filtered by a semester and a term spinner. onCreateView binds the views and builds
 * the presenter with this fragment as its view. initControllers then asks the presenter for
 * spinner options and starts a no-argument transcript load at once. The presenter answers through
 * the view contract: updateSpinnerData fills both spinners, updateStudentTranscriptData fills
 * headings and list, and showProgress/hideProgress drive the refresh indicator. After both
 * spinners have had their automatic first selection, a user pick where both spinners hold a real
 * entry requests the transcript for that semester and term.
 */
package com.selrovik.creatrix.directory.view.userprofile.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.directory.view.userprofile.Adapter.StudentSemListSpinnerAdapter;
import com.selrovik.creatrix.directory.view.userprofile.Adapter.StudentTermListSpinnerAdapter;
import com.selrovik.creatrix.directory.view.userprofile.Adapter.StudentTranscriptSubjectListAdapter;
import com.selrovik.creatrix.main.modules.userprofile.model.SpinnerSemesterListData;
import com.selrovik.creatrix.main.modules.userprofile.model.SpinnerTermListData;
import com.selrovik.creatrix.main.modules.userprofile.model.StudentTranscriptDetailData;
import com.selrovik.creatrix.main.modules.userprofile.model.TranscriptMarkData;
import com.selrovik.creatrix.main.modules.userprofile.model.TranscriptSubjectData;
import com.selrovik.creatrix.directory.view.userprofile.presenter.GradesFragmentPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link GradesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GradesFragment extends Fragment implements GradesFragmentViewContract {
    /**
     * Set from getActivity in onCreateView and used to build the list's layout manager.
     */
    private Context thisContext;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private TextView tvProgramSection;
    private TextView tvProgram;
    private TextView tvTerm;
    private Spinner spinner_sem;
    private SwipeRefreshLayout swipe_refresh_view_grades;
    /**
     * Backing list handed to the subject adapter when it is created; starts empty, so the list
     * shows no rows until data arrives.
     */
    private List<TranscriptSubjectData> c_subjects_list = new ArrayList<TranscriptSubjectData>();
    private RecyclerView rview_subjectlist;

    private StudentSemListSpinnerAdapter semListSpinnerAdapter;
    private StudentTermListSpinnerAdapter termListSpinnerAdapter;
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private AdapterView.OnItemSelectedListener onItemSelectedListener_Spinner_sem,onItemSelectedListener_Spinner_term;
    private Spinner spinner_term;
    private GradesFragmentPresenter gradesFragmentPresenter;
    private SpinnerSemesterListData spinnerSemesterListData_click_item;
    private SpinnerTermListData spinnerTermListData_click_item;
    /**
     * Count the onItemSelected callbacks each spinner has delivered; a callback is acted on only
     * when the count was already above zero.
     */
    private Integer init_sem=0,init_term=0;
    private StudentTranscriptSubjectListAdapter studentTranscriptSubjectListAdapter;

    public GradesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GradesFragment.
     */
    public static GradesFragment newInstance(String param1, String param2) {
        GradesFragment fragment = new GradesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        thisContext=getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.dir_fragment_grades, container, false);

        swipe_refresh_view_grades = view. findViewById(R.id.swipe_refresh_view_grades);
        tvTerm = view.findViewById(R.id.tv_term);
        tvProgram = view.findViewById(R.id.tv_program);
        tvProgramSection = view.findViewById(R.id.tv_program_section);
        spinner_sem = view.findViewById(R.id.spinner_sem);
        spinner_term = view.findViewById(R.id.spinner_term);
        rview_subjectlist = view.findViewById(R.id.rview_subjectlist);

        final PreferenceManager prefs = new PreferenceManager(getContext());
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("user", prefs.getUID());
        data.put("token", prefs.getACCESSTOKEN());
        // The presenter receives this fragment as its view, so it reports back through the
        // GradesFragmentViewContract methods below.
        gradesFragmentPresenter= new GradesFragmentPresenter(this,prefs);
        // Must run after every findViewById above, because it dereferences the list and refresh
        // views.
        initControllers();
        return view;
    }

    private void initControllers() {
        rview_subjectlist.setHasFixedSize(true);
        rview_subjectlist.setLayoutManager( new LinearLayoutManager(thisContext));

        // The adapter is built once over the empty backing list; later data is passed in through
        // setDataChanged.
        studentTranscriptSubjectListAdapter= new StudentTranscriptSubjectListAdapter(c_subjects_list);
        rview_subjectlist.setAdapter(studentTranscriptSubjectListAdapter);

        swipe_refresh_view_grades.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A refresh starts a load only when the network is available; with no network it does
        // nothing.
        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isNetworkAvailable(getContext())) {
                    swipe_refresh_view_grades.setRefreshing(true);
                    gradesFragmentPresenter.loadTranscriptData();
                }
            }
        };

        // Spinner options are requested first; calling the listener directly then starts the first
        // transcript load without waiting for a swipe, and only after that is it registered for
        // swipes.
        gradesFragmentPresenter.loadSpinnerData();
        refresher.onRefresh();
        swipe_refresh_view_grades.setOnRefreshListener(refresher);
    }


    /**
     * Builds one subject whose mark list holds the same mark object three times, then adds that
     * same subject three times, so three identical rows appear and a change to one object shows in
     * every row.
     */
    private void setDummyData() {
        TranscriptSubjectData subjectData = new TranscriptSubjectData();
        TranscriptMarkData markData= new TranscriptMarkData();
        markData.setC_exam("Model 1");
        markData.setC_grade("B+");
        markData.setC_max_marks("100");
        markData.setC_percent("50%");
        markData.setC_total("50");
        List<TranscriptMarkData> markDataList=new ArrayList<TranscriptMarkData>();
        markDataList.add(markData);
        markDataList.add(markData);
        markDataList.add(markData);
        subjectData.setC_course_name("Chemistry");
        subjectData.setC_mark(markDataList);
        c_subjects_list.add(subjectData);
        c_subjects_list.add(subjectData);
        c_subjects_list.add(subjectData);
        studentTranscriptSubjectListAdapter.setDataChanged(c_subjects_list);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSetListItemTemplate(String template) {

    }

    @Override
    public void loadPageHeader(String title) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetPageTemplate(String template) {

    }

    @Override
    public void showProgress() {
        // The swipe indicator doubles as the loading indicator for every presenter request.
        swipe_refresh_view_grades.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipe_refresh_view_grades.setRefreshing(false);

    }

    @Override
    public void updateStudentTranscriptData(StudentTranscriptDetailData studentTranscriptDetailData) {
        // Clears the remembered selections once a transcript arrives; the spinner widgets keep
        // their positions, and the filter request reads those positions directly.
        setFalseSpinnerFlag();
        tvProgram.setText(studentTranscriptDetailData.getC_program());
        tvProgramSection.setText(studentTranscriptDetailData.getC_program_section());
        tvTerm.setText(studentTranscriptDetailData.getC_term());
        // Hands the new subject list to the adapter, which replaces what the backing list showed.
        studentTranscriptSubjectListAdapter.setDataChanged(studentTranscriptDetailData.getC_subjects());;

    }

    private void setFalseSpinnerFlag() {
        spinnerSemesterListData_click_item=null;
        spinnerTermListData_click_item=null;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showMessage(int resId) {
        // Only the server error resource gets a toast; any other id is ignored, and getActivity is
        // checked because the fragment may already be detached.
        if(getActivity()!=null && resId== R.string.err_server)
            Toast.makeText(getActivity(),getString(R.string.err_server),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void updateSpinnerData(List<SpinnerSemesterListData> spinnerSemesterListDataList, List<SpinnerTermListData> spinnerTermListDataList) {
        // Spinners are set up only when both lists have entries; if either is empty they stay
        // unchanged.
        if(spinnerSemesterListDataList.size()!=0 && spinnerTermListDataList.size()!=0) {
            // Listeners are attached before the adapters, so the automatic selection caused by
            // setAdapter is counted and skipped.
            initSpinnerControllers();
            SpinnerSemesterListData spinnerSemesterListData_1 = new SpinnerSemesterListData();
            spinnerSemesterListData_1.setName("Select Semester");
            spinnerSemesterListData_1.setAcademic_year("");
            spinnerSemesterListData_1.setId("CREATRIX_FLAG");
            // Inserting the placeholder at index 0 makes it the default selection; the placeholder
            // id marks it as "no choice" for the filter request.
            spinnerSemesterListDataList.add(0, spinnerSemesterListData_1);
            semListSpinnerAdapter = new StudentSemListSpinnerAdapter(spinnerSemesterListDataList, getContext());
            spinner_sem.setAdapter(semListSpinnerAdapter);

            semListSpinnerAdapter.notifyDataSetChanged();

            SpinnerTermListData spinnerTermListData_1 = new SpinnerTermListData();
            spinnerTermListData_1.setId("CREATRIX_FLAG");
            spinnerTermListData_1.setInstitution("");
            spinnerTermListData_1.setOrder("");
            spinnerTermListData_1.setName("Select Term");
            spinnerTermListDataList.add(0, spinnerTermListData_1);
            termListSpinnerAdapter = new StudentTermListSpinnerAdapter(spinnerTermListDataList, getContext());
            spinner_term.setAdapter(termListSpinnerAdapter);

            termListSpinnerAdapter.notifyDataSetChanged();
        }
    }

    private void initSpinnerControllers() {
        onItemSelectedListener_Spinner_term = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Trace: setAdapter selects position 0, chk is 0, init_term becomes 1 and nothing
                // loads; the user's next pick sees chk 1 and requests results.
                spinnerTermListData_click_item=(SpinnerTermListData)parent.getItemAtPosition(position);
                // the first selection comes from setting the adapter, not from the user
                Integer chk=init_term;
                init_term++;
                if(chk>0)
                    getResultsFromFilterRequest();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        spinner_term.setOnItemSelectedListener(onItemSelectedListener_Spinner_term);

        onItemSelectedListener_Spinner_sem = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerSemesterListData_click_item=(SpinnerSemesterListData)parent.getItemAtPosition(position);
                Integer chk=init_sem;
                init_sem++;
                if(chk>0)
                    getResultsFromFilterRequest();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        spinner_sem.setOnItemSelectedListener(onItemSelectedListener_Spinner_sem);
    }

    /**
     * Reads the current selection of both spinners rather than the item just picked, so one change
     * combines with whatever the other spinner shows.
     */
    private void getResultsFromFilterRequest() {
        String semId,termId;
        // Both counters must be above zero, meaning each spinner has delivered its automatic first
        // callback; before that no request is made.
        if (init_sem > 0 && init_term > 0) {
            spinnerSemesterListData_click_item = (SpinnerSemesterListData) spinner_sem.getSelectedItem();
            spinnerTermListData_click_item = (SpinnerTermListData) spinner_term.getSelectedItem();
            if (spinnerSemesterListData_click_item != null
                    && spinnerTermListData_click_item != null) {
                // Example: semester picked but term still at "Select Term" gives the placeholder
                // id, so nothing loads until a real term is chosen as well.
                if (!spinnerTermListData_click_item.getId().equals("CREATRIX_FLAG")
                        && !spinnerSemesterListData_click_item.getId().equals("CREATRIX_FLAG")) {
                    semId = spinnerSemesterListData_click_item.getId();
                    termId = spinnerTermListData_click_item.getId();

                    gradesFragmentPresenter.loadTranscriptData(semId, termId);
                }
            }
        }
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

}
