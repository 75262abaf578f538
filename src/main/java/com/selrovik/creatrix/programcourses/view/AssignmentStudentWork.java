/*
 * Lists the students of one assignment, split into those who submitted and those who did not. The
 * assignment comes in as JSON arguments. onCreateView builds the presenter, sets up two lists with
 * their adapters and asks the presenter for the students, and the presenter answers through
 * showStudents. showStudents divides the students by completion date and toggles each section and
 * the empty view. Tapping a student opens AssignmentEvaluation, and a RESULT_OK return reloads the
 * list.
 */
package com.selrovik.creatrix.programcourses.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.adapters.StudentListAdapter;
import com.selrovik.creatrix.programcourses.model.Assignment;
import com.selrovik.creatrix.programcourses.model.Student;
import com.selrovik.creatrix.programcourses.presenter.AssignmentStudentWorkContract;
import com.selrovik.creatrix.programcourses.presenter.AssignmentStudentWorkPresenter;
import com.selrovik.creatrix.support.DividerItemDecoration;
import com.selrovik.creatrix.support.ui.RecyclerItemClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssignmentStudentWork extends Fragment implements AssignmentStudentWorkContract {
    private static final String ARG_ASSIGNMENT = "assignment";
    private Context mContext;
    private ProgressDialog dialog;
    private PreferenceManager manager;
    private Assignment assignment;

    private LinearLayout llSubmittedList, llUnSubmittedList, llNoData;
    private RecyclerView rvSubmittedList, rvUnSubmittedList;
    private StudentListAdapter submittedAdapter, unSubmittedAdapter;
    /**
     * Backing lists shared with the two adapters and read by the tap handlers, so a list position
     * maps straight to an entry here; each load clears and refills them.
     */
    private List<Student> submittedData = new ArrayList<>();
    private List<Student> unSubmittedData = new ArrayList<>();
    private AssignmentStudentWorkPresenter presenter;

    /**
     * Request code for AssignmentEvaluation; onActivityResult reloads only for this code together
     * with RESULT_OK.
     */
    private final int EVALUATION_REQUEST_CODE = 100;

    public AssignmentStudentWork() {
        // Required empty public constructor
    }

    /**
     * Stores the assignment as Gson JSON in the arguments so it survives when the system
     * re-creates the fragment.
     */
    public static AssignmentStudentWork newInstance(Assignment assignment) {
        AssignmentStudentWork fragment = new AssignmentStudentWork();
        Bundle args = new Bundle();
        args.putString(ARG_ASSIGNMENT, new Gson().toJson(assignment));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * mContext is set first because initPresenter builds the PreferenceManager from it.
     * initPresenter runs before initControls because both adapters need that manager's timezone.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_student_work, container, false);
        mContext = getActivity();
        Bundle bundle = getArguments();
        assignment = new Gson().fromJson(bundle.getString(ARG_ASSIGNMENT), Assignment.class);
        initPresenter();
        initControls(rootView);
        dialog = new ProgressDialog(mContext);
        presenter.loadStudents(assignment.getId());
        return rootView;
    }

    private void initPresenter() {
        manager = new PreferenceManager(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("token", manager.getACCESSTOKEN());
        presenter = new AssignmentStudentWorkPresenter(this, manager);
    }

    /**
     * Each list gets a vertical layout, a divider and its own adapter that formats dates in the
     * user's timezone. Taps are caught through RecyclerItemClickListener, and long presses do
     * nothing.
     */
    private void initControls(View rootView) {
        submittedAdapter = new StudentListAdapter(submittedData, manager.getTIMEZONE());
        unSubmittedAdapter = new StudentListAdapter(unSubmittedData, manager.getTIMEZONE());
        llSubmittedList = rootView.findViewById(R.id.llSubmittedList);
        llUnSubmittedList = rootView.findViewById(R.id.llUnSubmittedList);
        llNoData = rootView.findViewById(R.id.llNoData);
        rvSubmittedList = rootView.findViewById(R.id.rvSubmittedList);
        rvUnSubmittedList = rootView.findViewById(R.id.rvUnSubmittedList);
        rvSubmittedList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSubmittedList.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL));
        rvSubmittedList.setAdapter(submittedAdapter);
        rvUnSubmittedList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvUnSubmittedList.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL));
        rvUnSubmittedList.setAdapter(unSubmittedAdapter);
        rvSubmittedList.addOnItemTouchListener(new RecyclerItemClickListener(mContext, rvSubmittedList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from submittedData, the list this RecyclerView's adapter was built on, so
                // the position picks the tapped student.
                moveToStudentView(submittedData.get(position));

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        rvUnSubmittedList.addOnItemTouchListener(new RecyclerItemClickListener(mContext, rvUnSubmittedList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                moveToStudentView(unSubmittedData.get(position));
            }

            @Override
            public void onLongItemClick(View view, int position) {


            }
        }));
    }

    /**
     * Sends the student and the assignment as Gson JSON extras under the keys student and
     * assignment, and waits for a result under EVALUATION_REQUEST_CODE.
     */
    private void moveToStudentView(Student student) {
        Intent intent = new Intent(getActivity(), AssignmentEvaluation.class);
        intent.putExtra("student", new Gson().toJson(student));
        intent.putExtra("assignment", new Gson().toJson(assignment));
        startActivityForResult(intent, EVALUATION_REQUEST_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a result other than OK, leaves the list unchanged.
        if (requestCode == EVALUATION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.loadStudents(assignment.getId());
            }
        }
    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void loadPageHeader(String updatePageHeader) {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onSetPageTemplate(String resourceForPageTemplate) {

    }

    @Override
    public void onSetListItemTemplate(String resourceForCourseList) {

    }

    @Override
    public void showStudents(List<Student> studentList) {
        splitStudentsByCompletion(studentList);

    }

    /**
     * A student with a null or empty c_completed_date counts as not submitted, and every other
     * student as submitted. With three students where only one has a date, submitted holds one and
     * unsubmitted two, so both sections show. A section is hidden when its list is empty, and the
     * no-data view, hidden first, comes back only when both lists are empty.
     */
    private void splitStudentsByCompletion(List<Student> studentList) {
        // Clearing first stops a reload from adding to the previous results.
        submittedData.clear();
        unSubmittedData.clear();
        for (Student student : studentList) {
            if (TextUtils.isEmpty(student.getC_completed_date())) {
                unSubmittedData.add(student);
            } else {
                submittedData.add(student);
            }
        }
        llNoData.setVisibility(View.GONE);
        if (submittedData.isEmpty()) {
            llSubmittedList.setVisibility(View.GONE);
        } else {
            llSubmittedList.setVisibility(View.VISIBLE);
        }
        if (unSubmittedData.isEmpty()) {

            llUnSubmittedList.setVisibility(View.GONE);
        } else {
            llUnSubmittedList.setVisibility(View.VISIBLE);
        }
        submittedAdapter.onDataSetChanged(submittedData);
        unSubmittedAdapter.onDataSetChanged(unSubmittedData);
        if (submittedData.isEmpty() && unSubmittedData.isEmpty()) {
            showEmptyData();
        }
    }

    @Override
    public void showProgress() {
        // Builds a dialog if none exists, then shows the wait message.
        if (dialog == null)
            dialog = new ProgressDialog(mContext);
        dialog.setMessage(getString(R.string.please_wait));
        dialog.show();

    }

    @Override
    public void hideProgress() {
        // Dismisses the dialog only while it is showing.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showMessage(int message) {

    }

    /**
     * splitStudentsByCompletion calls this when no students came back, and only that method hides
     * the view again.
     */
    @Override
    public void showEmptyData() {
        llNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSetActions() {

    }
}
