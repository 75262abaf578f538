/*
 * Shows the assignments of one course in a pull-to-refresh list and lets the user open one or add
 * a new one. onCreate decodes the program and course from JSON intent extras, builds the
 * presenter, wires the views, then calls onRefresh, which asks AssignmentListPresenter to load
 * assignments for the course id along with the current connectivity. The presenter answers through
 * the AssignmentListContract callbacks: showProgress and hideProgress drive the refresh spinner,
 * showAssignments hands the list to the adapter, and showEmptyData or onNetworkDisconnected reveal
 * the empty panel with a message. Item taps and the add button pass the models on to the next
 * screen as JSON.
 */
package com.selrovik.creatrix.programcourses.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.selrovik.creatrix.programcourses.presenter.AssignmentListPresenter;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssignmentsList extends BaseActivity implements AssignmentAdapter.AssignmentClickListener, AssignmentListContract,
        SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView rvList;
    private LinearLayout noData;
    private TextView emptyMessage;
    private SwipeRefreshLayout loadmore_parent;
    private PreferenceManager manager;
    /**
     * Starts empty so the adapter built in initControls has a list to hold; showAssignments later
     * replaces this reference, and onItemClick indexes into whichever list is current.
     */
    private List<Assignment> assignments = new ArrayList<>();
    private Context mContext;
    private AssignmentAdapter mAdapter;
    private AssignmentListPresenter presenter;
    private String check_and_retry;
    private String no_items_found;
    private CourseInfo course;
    private ProgramInfo program;
    private FloatingActionButton fab;

    @Override
    public void onNetworkConnected() {
    }

    /**
     * Reuses the empty-state panel to show the retry text and turns the refresh indicator off, so
     * a pull made while offline does not leave it spinning.
     */
    @Override
    public void onNetworkDisconnected() {
        if (emptyMessage != null) {
            emptyMessage.setText(check_and_retry);
        }
        if (noData != null) {
            noData.setVisibility(View.VISIBLE);
        }
        if (loadmore_parent != null) {
            loadmore_parent.setRefreshing(false);
        }
    }

    @Override
    public void onSetActions() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the inflated list layout to BaseActivity through setChildView rather than setting
        // the content view directly.
        setChildView(LayoutInflater.from(this).inflate(R.layout.activity_resource_list, null));
        mContext = this;
        Intent intent = getIntent();
        String programJson = intent.getStringExtra("program");
        String courseJson = intent.getStringExtra("course");
        // Gson returns null for a missing extra, so program and course may be null; course is
        // checked before use below and again in onRefresh.
        program = new Gson().fromJson(programJson, ProgramInfo.class);
        course = new Gson().fromJson(courseJson, CourseInfo.class);
        // initPresenter must run before initControls, which reads the PreferenceManager created
        // there for the time zone and role, and before onRefresh calls the presenter.
        initPresenter();
        initControls();
        if (course != null) {
            getSupportActionBar().setTitle(course.getName());
        }
        // Starts the first load directly; the same method runs again on each swipe.
        onRefresh();
    }


    @Override
    public void onMenuClick(int resId_menuitem, int pos) {

    }


    /**
     * Creates the PreferenceManager shared with initControls, then the presenter that reports back
     * to this activity through the contract methods.
     */
    private void initPresenter() {
        manager = new PreferenceManager(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("token", manager.getACCESSTOKEN());
        presenter = new AssignmentListPresenter(this, manager);
    }

    /**
     * init controls
     */
    @SuppressWarnings("ConstantConditions")
    private void initControls() {
        rvList = findViewById(R.id.rvList);
        noData = findViewById(R.id.noData);
        emptyMessage = findViewById(R.id.emptyMessage);
        loadmore_parent = findViewById(R.id.loadmore_parent);
        check_and_retry = getString(R.string.check_and_retry);
        no_items_found = getString(R.string.no_items_found);
        fab = findViewById(R.id.fab);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadmore_parent.setOnRefreshListener(this);
        // The adapter starts with the empty list and the user's time zone; later data reaches it
        // through onDataSetChanged.
        mAdapter = new AssignmentAdapter(assignments, this, manager.getTIMEZONE());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(mAdapter);
        // Only a role equal to "student", ignoring case, hides the add button; any other role sees
        // it.
        if (manager.getROLE().equalsIgnoreCase("student")) {
            fab.setVisibility(View.GONE);
        } else {
            fab.setVisibility(View.VISIBLE);
        }
        fab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_add_white_24dp));
        // The create screen receives the same program and course JSON so it works in this course's
        // context; a null model serializes as the JSON text null.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AssignmentsList.this, AssignmentCreate.class);
                i.putExtra("program", new Gson().toJson(program));
                i.putExtra("course", new Gson().toJson(course));
                startActivity(i);
            }
        });
    }


    /**
     * position indexes the list last given to showAssignments, which must be the list the adapter
     * shows; the chosen assignment goes to AssignmentActivity as JSON.
     */
    @Override
    public void onItemClick(int position) {
        Assignment assignment = assignments.get(position);
        Intent intent = new Intent(this, AssignmentActivity.class);
        intent.putExtra("assignment", new Gson().toJson(assignment));
        startActivity(intent);
    }

    @Override
    public void loadPageHeader(String template) {

    }

    @Override
    public void onSetPageTemplate(String template) {

    }

    @Override
    public void onSetListItemTemplate(String template) {

    }

    /**
     * Keeps the new list for later position lookups in onItemClick and passes it to the adapter.
     */
    @Override
    public void showAssignments(List<Assignment> assignments) {
        this.assignments = assignments;
        mAdapter.onDataSetChanged(assignments);
    }

    /**
     * Hides the empty panel and turns the spinner on while a load runs; the null checks keep these
     * callbacks harmless if they arrive before initControls has looked up the views.
     */
    @Override
    public void showProgress() {
        if (noData != null) {
            noData.setVisibility(View.GONE);
        }
        if (loadmore_parent != null) {
            loadmore_parent.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (noData != null) {
            noData.setVisibility(View.GONE);
        }
        if (loadmore_parent != null) {
            loadmore_parent.setRefreshing(false);
        }
    }

    /**
     * Uses the same panel as onNetworkDisconnected but with the no-items text, so one layout
     * serves both the empty and the offline case.
     */
    @Override
    public void showEmptyData() {
        if (emptyMessage != null) {
            emptyMessage.setText(no_items_found);
        }
        if (noData != null) {
            noData.setVisibility(View.VISIBLE);
        }
        if (loadmore_parent != null) {
            loadmore_parent.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String reason) {

    }


    @Override
    public void showMessage(int messageCode) {

    }


    /**
     * The toolbar up arrow acts as back; the call still falls through to the superclass, whose
     * result is returned.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Without a course there is no id to load, so nothing happens; isConnected from BaseActivity
     * tells the presenter the current network state.
     */
    @Override
    public void onRefresh() {
        if (course != null) {
            presenter.loadAssignments(course.getId(), isConnected());
        }
    }
}
