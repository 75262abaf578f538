/*
 * Lists assignments in a RecyclerView with pull-to-refresh and endless scrolling. onCreateView
 * creates the presenter and the list, then shows the spinner. Pull-to-refresh and load-more both
 * go to presenter.loadAssessment. Results come back through showAssignments or loadData, which
 * stop the spinner, pass the rows to the adapter, and show the error layout when nothing arrives.
 * Coming back with ASSIGNMENT_REQUEST_CODE reloads the list.
 */
package com.selrovik.creatrix.assessment.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.adapters.AssessmentStudentHomeAdapter;
import com.selrovik.creatrix.assessment.model.AssessmentStudentHomeContract;
import com.selrovik.creatrix.assessment.model.AssignmentModel;
import com.selrovik.creatrix.assessment.model.AssignmentStudentModel;
import com.selrovik.creatrix.assessment.model.ExamAllocationResponse;
import com.selrovik.creatrix.assessment.presenter.AssessmentStudentHomePresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.selrovik.creatrix.support.ui.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssessmentStudentHome extends BaseListFragment implements AssessmentStudentHomeContract, AssessmentStudentHomeAdapter.AssignmentClickListener {
    List<AssignmentStudentModel> dataModel = new ArrayList<>();
    private AssessmentStudentHomePresenter presenter;
    private RecyclerView assignmentList;
    private LinearLayout errorLayout;
    private AssessmentStudentHomeAdapter dataAdapter;
    private List<AssignmentModel> assignmentData;
    /**
     * Request code for screens opened from this list. A result carrying it triggers a full reload
     * in onActivityResult.
     */
    public static final int ASSIGNMENT_REQUEST_CODE = 99;
    private EndlessRecyclerViewScrollListener scrollListener;
    private SwipeRefreshLayout refreshLayout;
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private PreferenceManager manager;
    private ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's options-menu callbacks would not be invoked.
        setHasOptionsMenu(true);
    }

    private void initPresenter() {
        manager = new PreferenceManager(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("token", manager.getACCESSTOKEN());
        presenter = new AssessmentStudentHomePresenter(this, manager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assignment_student_home, container, false);
        assignmentList = view.findViewById(R.id.assignmentlist);
        refreshLayout = view.findViewById(R.id.loadmore_parent);
        errorLayout = view.findViewById(R.id.errorlayout);
        // initPresenter must run before the listeners below, which call the presenter. It must
        // also run before the adapter is built, because the adapter reads the time zone from
        // manager.
        initPresenter();
        // The spinner shows from the start until hideProgress, showAssignments or loadData turns
        // it off.
        refreshLayout.setRefreshing(true);
        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                // Pull-to-refresh requests "Assignment" again without a page number.
                resetList();
                presenter.loadAssessment("Assignment");
            }
        };
        refreshLayout.setOnRefreshListener(refresher);
        assignmentData = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        assignmentList.setLayoutManager(llm);
        assignmentList.setClipChildren(false);
        assignmentList.setClipToPadding(false);
        scrollListener = new EndlessRecyclerViewScrollListener(llm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                refreshLayout.setRefreshing(true);
                presenter.loadAssessment("Assignment", page + 1, 15);
            }
        };
        // Adds the scroll listener to RecyclerView
        assignmentList.addOnScrollListener(scrollListener);
        dataAdapter = new AssessmentStudentHomeAdapter(assignmentData, this, manager.getTIMEZONE());
        assignmentList.setAdapter(dataAdapter);
        return view;
    }

    private void resetList() {
        assignmentData = new ArrayList<>();
        dataAdapter = new AssessmentStudentHomeAdapter(assignmentData, this, manager.getTIMEZONE());
        assignmentList.setAdapter(dataAdapter);
        assignmentList.removeOnScrollListener(scrollListener);
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) assignmentList.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                refreshLayout.setRefreshing(true);
                presenter.loadAssessment("Assignment", page + 1, 15);
            }
        };
        assignmentList.addOnScrollListener(scrollListener);
    }

    @Override
    protected void loadPageHeader(String header) {

    }

    @Override
    protected void onSetPageTemplate(String header) {

    }

    @Override
    protected void onSetListItemTemplate(String listItem) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    protected void onSetActions() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showAssignments(List<AssignmentModel> assignments) {
        refreshLayout.setRefreshing(false);

            // A non-empty result is passed to addList and hides the error layout. A null or empty
            // result shows the error layout only when the adapter holds no rows.
            if (assignments != null && assignments.size() > 0) {
                AppLog.info("List", "" + assignments.size());
                // assignmentData holds only the latest batch, not everything the adapter shows.
                assignmentData = assignments;
                dataAdapter.addList(assignments);
                errorLayout.setVisibility(View.GONE);
            } else if (dataAdapter.getItemCount() == 0) {
                errorLayout.setVisibility(View.VISIBLE);
            }

    }

    public void loadData(ExamAllocationResponse examAllocationResponse) {
        refreshLayout.setRefreshing(false);
        // A null response, a null list or an empty list all show the error layout; otherwise the
        // rows are handled as in showAssignments.
        if (examAllocationResponse != null && examAllocationResponse.getC_assessment() != null) {
            if (examAllocationResponse.getC_assessment().size() > 0) {
                List<AssignmentModel> assessmentData = examAllocationResponse.getC_assessment();
                AppLog.info("List", "" + assessmentData.size());
                assignmentData = assessmentData;
                dataAdapter.addList(assignmentData);
                errorLayout.setVisibility(View.GONE);
            } else {
                errorLayout.setVisibility(View.VISIBLE);
            }
        } else {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is not called, and resultCode and data are ignored, so any return with this code
        // reloads. presenter stays null until onCreateView has run, hence the check.
        if (requestCode == ASSIGNMENT_REQUEST_CODE) {
            if (presenter != null) {
                resetList();
                presenter.loadAssessment("Assignment");
            }
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSuccess(String message) {

    }
}
