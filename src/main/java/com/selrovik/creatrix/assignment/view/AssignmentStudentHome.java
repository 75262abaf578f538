/*
 * Fragment that lists the student's assignments in a RecyclerView, with pull-to-refresh, endless
 * scrolling and an error layout for an empty result. onCreateView builds the preference manager
 * and presenter, then wires the refresh and scroll listeners to presenter load calls. The contract
 * callbacks showAssignments and loadData fill the shared assignmentData list. showAssignments
 * replaces the list and loadData appends to it, so loadData expects showAssignments to have run
 * first. Tapping a row opens AssignmentStudentSubmit with the row as JSON, and a RESULT_OK return
 * triggers a full reload.
 */
package com.selrovik.creatrix.assignment.view;

import android.app.Activity;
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
import com.selrovik.creatrix.assignment.adapter.AssignmentStudentHomeAdapter;
import com.selrovik.creatrix.assignment.model.AssignmentNModel;
import com.selrovik.creatrix.assessment.model.AssignmentStudentModel;
import com.selrovik.creatrix.assignment.presenter.AssignmentStudentHomeContract;
import com.selrovik.creatrix.assignment.presenter.AssignmentStudentHomePresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.selrovik.creatrix.support.ui.EndlessRecyclerViewScrollListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssignmentStudentHome extends BaseListFragment implements AssignmentStudentHomeContract, AssignmentStudentHomeAdapter.AssignmentClickListener {

    private LinearLayout errorLayout;
    private PreferenceManager manager;
    private SwipeRefreshLayout.OnRefreshListener refresher;
    private SwipeRefreshLayout refreshLayout;
    private ProgressDialog dialog;
    private AssignmentStudentHomePresenter presenter;
    /**
     * Rows backing the adapter and the source for onItemClick, so adapter positions index straight
     * into it; null until the first showAssignments call.
     */
    private List<AssignmentNModel> assignmentData;
    private RecyclerView assignmentList;
    private EndlessRecyclerViewScrollListener scrollListener;
    private AssignmentStudentHomeAdapter dataAdapter;
    /**
     * Tags the submit screen's launch so onActivityResult reacts only to that screen's result.
     */
    public static final int ASSIGNMENT_REQUEST_CODE = 99;
    List<AssignmentStudentModel> dataModel = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    /**
     * Needs manager to be set already, which is why onCreateView creates the PreferenceManager
     * before calling this.
     */
    private void initPresenter() {
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("token", manager.getACCESSTOKEN());
        presenter = new AssignmentStudentHomePresenter(this, manager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assignment_student_home, container,
                false);
        assignmentList = view.findViewById(R.id.assignmentlist);
        refreshLayout = view.findViewById(R.id.loadmore_parent);
        errorLayout = view.findViewById(R.id.errorlayout);
        manager = new PreferenceManager(getActivity());
        initPresenter();
        // The spinner is on from the start and is cleared only by hideProgress, showAssignments or
        // loadData.
        refreshLayout.setRefreshing(true);
        refresher = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                presenter.loadAssignments();
            }
        };
        refreshLayout.setOnRefreshListener(refresher);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        assignmentList.setLayoutManager(linearLayoutManager);
        assignmentList.setClipChildren(false);
        assignmentList.setClipToPadding(false);
        // The listener's page number is shifted by one and sent with a page size of 15, so page 1
        // requests page 2 with 15 items.
        scrollListener= new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                refreshLayout.setRefreshing(true);
                presenter.loadAssignments(page + 1, 15);
            }
        };
        assignmentList.addOnScrollListener(scrollListener);
        // The adapter reports taps back to this fragment through onItemClick and gets the stored
        // timezone.
        dataAdapter = new AssignmentStudentHomeAdapter(this, manager.getTIMEZONE());
        assignmentList.setAdapter(dataAdapter);
        return view;
    }

    @Override
    protected void loadPageHeader(String data) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showAssignments(List<AssignmentNModel> list) {
        // A new list is built on every call, so previously appended pages are dropped. On an empty
        // or null result the error layout shows, but the adapter keeps whatever list it last had.
        assignmentData = new ArrayList<>();
        refreshLayout.setRefreshing(false);
        if (list != null && list.size() > 0) {
            errorLayout.setVisibility(View.GONE);
            assignmentData.addAll(list);
            dataAdapter.setList(assignmentData);
        } else {
            errorLayout.setVisibility(View.VISIBLE);

        }

    }

    private boolean existsInList(AssignmentNModel thisData) {
        boolean result = false;
        for (int i = 0; i < 15; i++) {
            AssignmentNModel assignmentModel = assignmentData.get(i);
            if (thisData.getId().equals(assignmentModel.getId())) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    protected void onSetPageTemplate(String data) {

    }

    @Override
    protected void onSetListItemTemplate(String data) {

    }

    @Override
    public void loadData(List<AssignmentNModel> list) {
        refreshLayout.setRefreshing(false);
        // Unlike showAssignments, an empty but non-null page counts as success and hides the error
        // layout; only null shows it.
        if (list != null) {
            errorLayout.setVisibility(View.GONE);
            assignmentData.addAll(list);
            dataAdapter.setList(assignmentData);
        } else {
            errorLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onSetActions() {

    }

    @Override
    public void showSuccess(String mesage) {

    }

    @Override
    public void onItemClick(int position) {

        if (assignmentData != null) {
            AssignmentNModel assignmentModel = assignmentData.get(position);
            if (assignmentModel != null) {
                Intent intent = new Intent(getActivity(), AssignmentStudentSubmit.class);
                // The whole row is passed as a JSON string under "selected_assignment" rather than
                // as a Parcelable.
                String selectedAssignment = new Gson().toJson(assignmentModel);
                intent.putExtra("selected_assignment", selectedAssignment);
                startActivityForResult(intent, ASSIGNMENT_REQUEST_CODE);
            }

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the submit screen reports RESULT_OK. The presenter check
        // covers a result arriving before onCreateView has built it.
        if (requestCode == ASSIGNMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if(presenter!=null) {
                refreshLayout.setRefreshing(true);
                presenter.loadAssignments();
            }
        }
    }

    @Override
    public void showMessage(String string) {
        Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
    }
}
