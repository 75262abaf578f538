/*
 * Lists the syllabi of one course with swipe-to-refresh and opens SyllabusUnitsList with the units
 * of a tapped syllabus. onCreate reuses the resource-list layout, decodes the course from its JSON
 * intent extra and creates the presenter before the controls. It then sets the course name as the
 * title and starts the first load. The presenter answers through SyllabusListContract: the
 * progress, empty and offline callbacks switch the noData panel and spinner, and showSyllabus
 * replaces the list. The syllabi field holds the current syllabi and is what onItemClick
 * indexes.
 */
package com.selrovik.creatrix.programcourses.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.adapters.SyllabusListAdapter;
import com.selrovik.creatrix.programcourses.model.CourseInfo;
import com.selrovik.creatrix.programcourses.model.Syllabus;
import com.selrovik.creatrix.programcourses.presenter.SyllabusListContract;
import com.selrovik.creatrix.programcourses.presenter.SyllabusListPresenter;
import com.selrovik.creatrix.support.DividerItemDecoration;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.selrovik.creatrix.support.ui.RecyclerViewClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SyllabusList extends BaseActivity implements RecyclerViewClickListener, SyllabusListContract, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Decoded from the "course" extra; the title and every onRefresh read it.
     */
    private CourseInfo course;

    private SyllabusListAdapter mAdapter;
    /**
     * Handed to the adapter when it is built and replaced by showSyllabus, so that positions in
     * onItemClick match the rows shown.
     */
    private List<Syllabus> syllabi = new ArrayList<>();

    private PreferenceManager manager;

    private Context mContext;

    private SwipeRefreshLayout loadmore_parent;
    private TextView emptyMessage;
    private LinearLayout noData;
    private String check_and_retry,no_items_found;

    private SyllabusListPresenter presenter;

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Uses the same layout as the resource list, so the same view ids are looked up in
        // initControls.
        View mainView = inflater.inflate(R.layout.activity_resource_list, null);
        super.setChildView(mainView);
        mContext = this;

        Intent intent = getIntent();

        String courseString = intent.getStringExtra("course");
        // Parsing is skipped when the extra is missing or empty.
        if (!TextUtils.isEmpty(courseString))
            course = new Gson().fromJson(courseString, CourseInfo.class);

        // initPresenter has to run first, because initControls and onRefresh rely on manager and
        // the presenter.
        initPresenter();
        initControls();

        if (course != null)
            getSupportActionBar().setTitle(course.getC_print_name());

        onRefresh();
    }

    private void initPresenter() {
        manager = new PreferenceManager(mContext);
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("token", manager.getACCESSTOKEN());

        presenter = new SyllabusListPresenter(this, manager);
    }

    private void initControls()
    {
        // Kept local: after setup, only the adapter and layout manager attached to it use it.
        RecyclerView rvList = findViewById(R.id.rvList);
        noData = findViewById(R.id.noData);
        emptyMessage = findViewById(R.id.emptyMessage);
        loadmore_parent = findViewById(R.id.loadmore_parent);

        check_and_retry = getString(R.string.check_and_retry);
        no_items_found = getString(R.string.no_items_found);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadmore_parent.setOnRefreshListener(this);

        mAdapter = new SyllabusListAdapter(syllabi, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        rvList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(int position) {
        Syllabus syllabus = syllabi.get(position);

        // A null entry shows the not-found toast instead of opening the units screen.
        if(syllabus != null)
        {
            Intent syllabusIntent = new Intent(this, SyllabusUnitsList.class);
            // The units are serialised to JSON for SyllabusUnitsList, and the syllabus name goes
            // as a separate extra.
            syllabusIntent.putExtra("units", new Gson().toJson(syllabus.getC_units()));
            syllabusIntent.putExtra("syllabusName", syllabus.getC_syllabus_name());
            startActivity(syllabusIntent);
        }else {
            Toast.makeText(this, R.string.syllabus_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        // Passes the course id and the base activity's connectivity flag; results arrive through
        // the callbacks below. Without a course there is nothing to load, so the empty panel shows.
        if (course != null)
            presenter.loadSyllabus(course.getId(), super.isConnected());
        else
            showEmptyData();
    }

    @Override
    public void onNetworkConnected() {

    }

    /**
     * Shows the retry text and stops the spinner; the null checks cover calls that come before
     * initControls has run.
     */
    @Override
    public void onNetworkDisconnected() {
        if (emptyMessage != null)
            emptyMessage.setText(check_and_retry);
        if (noData != null)
            noData.setVisibility(View.VISIBLE);
        if (loadmore_parent != null)
            loadmore_parent.setRefreshing(false);
    }

    @Override
    public void onSetPageTemplate(String strTemplate) {

    }

    @Override
    public void onSetListItemTemplate(String strResourceListTemplate) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void loadPageHeader(String data) {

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

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void showMessage(String error) {

    }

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
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in initControls acts like the back button.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showSyllabus(List<Syllabus> syllabi)
    {
        // Unlike ResourcesList.showResources, there is no size check here: an empty list clears
        // the adapter, and the empty panel shows only through showEmptyData.
        this.syllabi = syllabi;
        mAdapter.onDataSetChanged(syllabi);
    }
}
