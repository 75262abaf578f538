/*
 * Lists assignments inside a BaseListFragment and opens AssignmentActivity for a tapped one.
 * onCreateView takes the base layout, sets up the list and creates the presenter. Then
 * initControls builds the adapter and starts the first load through onRefresh. The presenter calls
 * back through AssignmentListContract: the progress, empty and offline callbacks switch the noData
 * panel and the refresh spinner, and showAssignments replaces the list. The assignments field is
 * shared: showAssignments sets it, and onItemClick indexes into it.
 */
package com.selrovik.creatrix.programcourses.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.adapters.AssignmentAdapter;
import com.selrovik.creatrix.programcourses.model.Assignment;
import com.selrovik.creatrix.programcourses.model.CourseInfo;
import com.selrovik.creatrix.programcourses.model.ProgramInfo;
import com.selrovik.creatrix.programcourses.presenter.AssignmentListContract;
import com.selrovik.creatrix.programcourses.presenter.StudentAssignmentListPresenter;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudentAssignmentList extends BaseListFragment implements AssignmentAdapter.AssignmentClickListener, AssignmentListContract, SwipeRefreshLayout.OnRefreshListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private Context mContext;

    private ProgramInfo program;
    private CourseInfo course;


    private FloatingActionButton fab;
    private AssignmentAdapter mAdapter;
    private RecyclerView rvList;

    private TextView emptyMessage;
    private LinearLayout noData;
    private String check_and_retry,no_items_found;

    /**
     * Starts empty and is handed to the adapter; showAssignments replaces it so that click
     * positions match the adapter's data.
     */
    private List<Assignment> assignments = new ArrayList<>();

    private PreferenceManager manager;

    private SwipeRefreshLayout loadmore_parent;
    private StudentAssignmentListPresenter presenter;

    public static StudentAssignmentList newInstance(String param1, String param2)
    {
        StudentAssignmentList fragment = new StudentAssignmentList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public StudentAssignmentList()
    {}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState)
    {
        // The base class supplies the view, and it has to contain rvList, loadmore_parent, noData
        // and emptyMessage.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        rvList = view.findViewById(R.id.rvList);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        loadmore_parent = view.findViewById(R.id.loadmore_parent);

        noData = view.findViewById(R.id.noData);
        // INVISIBLE keeps the panel's space in the layout, unlike the GONE that the callbacks
        // below use.
        noData.setVisibility(View.INVISIBLE);

        // Has to be set before initPresenter, which builds the PreferenceManager from it.
        mContext = getContext();

        // The presenter comes before the controls, because initControls reads manager for the
        // adapter and its onRefresh calls the presenter.
        initPresenter();
        initControls(view);

        return view;
    }

    private void initPresenter()
    {
        manager = new PreferenceManager(mContext);
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("token", manager.getACCESSTOKEN());

        presenter = new StudentAssignmentListPresenter(this, manager);
    }


    private void initControls(View view) {
        // Looks up the views again; emptyMessage is found only here.
        rvList = view.findViewById(R.id.rvList);
        noData = view.findViewById(R.id.noData);
        emptyMessage = view.findViewById(R.id.emptyMessage);
        loadmore_parent = view.findViewById(R.id.loadmore_parent);

        check_and_retry = getString(R.string.check_and_retry);
        no_items_found = getString(R.string.no_items_found);

        loadmore_parent.setOnRefreshListener(this);
        mAdapter = new AssignmentAdapter(assignments, this, manager.getTIMEZONE());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(mAdapter);
        // Loading starts as soon as the view is built, before onCreateView returns.
        onRefresh();
    }


    @Override public void onSetListItemTemplate(String strItemTemplate) { }
    @Override public void onSetPageTemplate(String strTemplate) { }
    @Override public void onMenuClick(int position, int id) { }
    @Override public void onSetActions() { }
    @Override public void loadPageHeader(String data) { }

    @Override
    public void onRefresh()
    {
        // Connectivity is checked with AppUtils against the host activity, not through a
        // base-class flag, and the result goes to the presenter.
        presenter.loadAssignments(AppUtils.isNetworkAvailable(getActivity()));
    }

    @Override
    public void onNetworkConnected() { }

    /**
     * Shows the retry text and stops the spinner; the null checks cover a callback that arrives
     * before the views are found.
     */
    @Override
    public void onNetworkDisconnected()
    {
        if (emptyMessage != null)
            emptyMessage.setText(check_and_retry);
        if (noData != null)
            noData.setVisibility(View.VISIBLE);
        if (loadmore_parent != null)
            loadmore_parent.setRefreshing(false);
    }

    /**
     * Hides the empty panel while the spinner runs.
     */
    @Override
    public void showProgress() {
        if (noData != null)
            noData.setVisibility(View.GONE);
        if (loadmore_parent != null)
            loadmore_parent.setRefreshing(true);
    }

    @Override public void showMessage(int resId) { }
    @Override public void showMessage(String error) { }

    @Override
    public void hideProgress() {
        if (noData != null)
            noData.setVisibility(View.GONE);
        if (loadmore_parent != null)
            loadmore_parent.setRefreshing(false);
    }

    /**
     * Same steps as onNetworkDisconnected, but with the no-items text.
     */
    @Override
    public void showEmptyData() {
        if (emptyMessage != null)
            emptyMessage.setText(no_items_found);
        if (noData != null)
            noData.setVisibility(View.VISIBLE);
        if (loadmore_parent != null)
            loadmore_parent.setRefreshing(false);
    }

    @Override
    public void showAssignments(List<Assignment> assignments) {
        // An empty list goes straight to the adapter here; the empty panel appears only through
        // showEmptyData.
        this.assignments = assignments;
        mAdapter.onDataSetChanged(assignments);
    }

    @Override
    public void onItemClick(int position)
    {
        // position comes from the adapter and indexes the list that showAssignments stored; the
        // whole assignment is passed as JSON under the "assignment" key.
        Assignment assignment = assignments.get(position);
        Intent intent = new Intent(getActivity(), AssignmentActivity.class);
        intent.putExtra("assignment", new Gson().toJson(assignment));
        startActivity(intent);
    }
}
