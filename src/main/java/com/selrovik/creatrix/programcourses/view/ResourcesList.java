/*
 * Displays the resources attached to one course in a swipe-to-refresh list and opens a tapped
 * resource in AssignmentFileReader. onCreate rebuilds the program and course from JSON intent
 * extras and creates the presenter before the controls. It then sets the course name as the title
 * and calls onRefresh once to start the first load. The presenter drives the screen through the
 * ResourcesListContract callbacks, which switch the noData panel and the refresh spinner. The
 * resources field is shared: showResources replaces it, and onItemClick indexes into it by adapter
 * position.
 */
package com.selrovik.creatrix.programcourses.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.adapters.ResourceAdapter;
import com.selrovik.creatrix.programcourses.model.CourseInfo;
import com.selrovik.creatrix.programcourses.model.CourseResource;
import com.selrovik.creatrix.programcourses.model.ProgramInfo;
import com.selrovik.creatrix.programcourses.presenter.ResourcesListContract;
import com.selrovik.creatrix.programcourses.presenter.ResourcesListPresenter;
import com.selrovik.creatrix.support.DividerItemDecoration;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.selrovik.creatrix.support.ui.RecyclerViewClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResourcesList extends BaseActivity implements RecyclerViewClickListener, ResourcesListContract, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Decoded from the "program" extra in onCreate; it stays null when that extra is missing or
     * empty.
     */
    private ProgramInfo program;
    /**
     * Decoded from the "course" extra; the title set in onCreate and every onRefresh read it, and
     * without that extra the screen shows its empty panel.
     */
    private CourseInfo course;

    private ResourceAdapter mAdapter;
    /**
     * Starts empty and is handed to the adapter when it is built; showResources swaps in the
     * presenter's list so that click positions match the rows the adapter shows.
     */
    private List<CourseResource> resources = new ArrayList<>();

    private PreferenceManager manager;

    private Context mContext;

    private RecyclerView rvList;
    private SwipeRefreshLayout loadmore_parent;
    private TextView emptyMessage;
    private LinearLayout noData;
    /**
     * Both texts are read once in initControls and placed in emptyMessage: the retry text when the
     * list is empty for lack of network, the other when there are no items.
     */
    private String check_and_retry,no_items_found;
    private Toolbar toolbar;

    private ResourcesListPresenter presenter;

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent and passed to the base activity's setChildView rather than to
        // setContentView.
        View mainView = inflater.inflate(R.layout.activity_resource_list, null);
        super.setChildView(mainView);
        mContext = this;

        Intent intent = getIntent();
        String programString = intent.getStringExtra("program");

        // A missing or empty extra is skipped instead of being parsed, which leaves program null.
        if (!TextUtils.isEmpty(programString))
            program = new Gson().fromJson(programString, ProgramInfo.class);

        String courseString = intent.getStringExtra("course");
        if (!TextUtils.isEmpty(courseString))
            course = new Gson().fromJson(courseString, CourseInfo.class);

        // The order matters: initPresenter creates manager, which initControls reads for the
        // adapter's time zone, and onRefresh below needs both the presenter and course.
        initPresenter();
        initControls();

        // Only when course has been decoded from the extra above.
        if (course != null)
            getSupportActionBar().setTitle(course.getC_print_name());

        // Starts the first load straight away rather than waiting for a swipe.
        onRefresh();

        //network thread override settings
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    private void initPresenter() {
        manager = new PreferenceManager(mContext);
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("token", manager.getACCESSTOKEN());

        // The presenter gets this activity as its callback target plus the preference store, and
        // it reports back through the contract methods below.
        presenter = new ResourcesListPresenter(this, manager);
    }

    private void initControls()
    {
        rvList = findViewById(R.id.rvList);
        noData = findViewById(R.id.noData);
        emptyMessage = findViewById(R.id.emptyMessage);
        loadmore_parent = findViewById(R.id.loadmore_parent);

        check_and_retry = getString(R.string.check_and_retry);
        no_items_found = getString(R.string.no_items_found);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadmore_parent.setOnRefreshListener(this);

        // The adapter receives the initial empty list, this activity as click listener, and the
        // time zone from preferences.
        mAdapter = new ResourceAdapter(resources, this, manager.getTIMEZONE());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        rvList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(int position) {
        // position comes from the adapter and indexes resources, which showResources keeps in step
        // with the adapter's data.
        CourseResource resource = resources.get(position);

        String fileURL = resource.getC_source();
        String mimeType = AppUtils.getMimeType(fileURL);
        // The fallback to an empty string keeps null out of the string switch below, where it
        // would throw.
        if (mimeType == null)
            mimeType = "";

        // PDFs are shown through the Google Docs viewer
        switch (mimeType){
            // Only this MIME type rewrites the URL. For example, when getMimeType reports
            // application/pdf for a source S, the reader receives the gview URL ending in url=S,
            // while any other type passes S through unchanged.
            case "application/pdf": fileURL = "http://docs.google.com/gview?embedded=true&url="+fileURL; break;
        }

        // An empty source skips the reader and shows a toast; a PDF can never reach the toast,
        // because its URL now carries the viewer prefix.
        if(!TextUtils.isEmpty(fileURL))
        {
            Intent fileIntent = new Intent(this, AssignmentFileReader.class);
            fileIntent.putExtra("filePath", fileURL);
            fileIntent.putExtra("fileName", resource.getC_resource_name());
            startActivity(fileIntent);
        }else {
            Toast.makeText(this, R.string.file_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        // Hands the course id and the base activity's connectivity flag to the presenter, which
        // answers through the contract callbacks below. Without a course there is nothing to load,
        // so the empty panel shows.
        if (course != null)
            presenter.loadResources(course.getId(), super.isConnected());
        else
            showEmptyData();
    }

    @Override
    public void onNetworkConnected() {

    }

    /**
     * Shows the retry text in the noData panel and stops the spinner; the null checks cover calls
     * that arrive before initControls has found the views.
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
    public void showResources(List<CourseResource> resources) {
        // An empty result also reveals noData; it leaves emptyMessage as it was.
        if(resources.size() == 0){
            noData.setVisibility(View.VISIBLE);
            this.resources = resources;
            mAdapter.OnDataSetChanged(resources);
        }else{
            noData.setVisibility(View.GONE);
            // Both the field and the adapter get the new list, so onItemClick positions line up
            // with the rows shown.
            this.resources = resources;
            mAdapter.OnDataSetChanged(resources);
        }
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

        // The toolbar's up arrow, enabled in initControls, acts like the back button.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
