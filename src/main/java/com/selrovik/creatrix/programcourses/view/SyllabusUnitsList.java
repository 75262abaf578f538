/*
 * Lists the units of one syllabus, decoded from a JSON array in the "units" extra, with the
 * syllabus name as the toolbar title. The list is shown in a vertical RecyclerView with dividers,
 * and pull-to-refresh is turned off because all data comes from the intent.
 */
package com.selrovik.creatrix.programcourses.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.adapters.UnitsAdapter;
import com.selrovik.creatrix.programcourses.model.Unit;
import com.selrovik.creatrix.support.DividerItemDecoration;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SyllabusUnitsList extends BaseActivity {

    private UnitsAdapter mAdapter;
    /**
     * Replaced in onCreate by a fixed-size list backed by the decoded array.
     */
    private List<Unit> units = new ArrayList<>();
    private RecyclerView rvList;
    private LinearLayout noData;
    private TextView emptyMessage;
    private SwipeRefreshLayout loadmore_parent;
    private String no_items_found;
    private String syllabusName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set as the child view before initControls looks up its views.
        super.setChildView(LayoutInflater.from(this).inflate(R.layout.activity_resource_list, null));
        Intent intent = getIntent();
        Gson gson = new Gson();
        units = Arrays.asList(gson.fromJson(intent.getStringExtra("units"), Unit[].class));
        syllabusName = intent.getStringExtra("syllabusName");
        initControls();
        // Runs after initControls, replacing the courses title set there with the syllabus name.
        getSupportActionBar().setTitle(this.syllabusName);
        showUnits(units);
    }

    private void initControls() {

        rvList = findViewById(R.id.rvList);
        noData = findViewById(R.id.noData);
        // The empty-state panel stays hidden even when the unit list is empty.
        noData.setVisibility(View.GONE);
        emptyMessage = findViewById(R.id.emptyMessage);
        loadmore_parent = findViewById(R.id.loadmore_parent);
        no_items_found = getString(R.string.no_items_found);

        // Disable Refresh
        loadmore_parent.setEnabled(false);

        // Set Up Toolbar
        getSupportActionBar().setTitle(R.string.courses);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter is created with the list already decoded in onCreate; showUnits passes the
        // same list to it again.
        mAdapter = new UnitsAdapter(units);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        rvList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvList.setAdapter(mAdapter);
    }

    public void showUnits(List<Unit> units) {
        mAdapter.onDataSetChanged(units);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home (the up arrow) acts as Back, but the superclass result is still returned for every
        // item.
        if (item.getItemId() == android.R.id.home)
            super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }


}
