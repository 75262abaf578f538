/*
 * Shows the signed-in student's attendance percentages in a swipe-to-refresh list, with a
 * presenter fetching the data and calling back through the contract methods here. onCreate binds
 * the views and then runs three setup steps in a fixed order: initControllers builds the adapter
 * and the refresh listener, initPresenters builds the presenter and fires the first refresh, and
 * initToolbar styles the toolbar from the stored theme. The same refresh listener serves both the
 * swipe gesture and that first load. Results reach the list through showStudentAttnReport, and the
 * progress and empty callbacks switch the spinner and the no-data panel.
 */
package com.selrovik.creatrix.attendance.view;

import android.os.Bundle;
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
import com.selrovik.creatrix.attendance.adapters.StudentAttnPercentageAdapter;
import com.selrovik.creatrix.attendance.model.StudCourseAttnDetailsCourseData;
import com.selrovik.creatrix.attendance.presenter.StudentAttnPercentageContract;
import com.selrovik.creatrix.attendance.presenter.StudentAttnPercentagePresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;
import java.util.List;

public class StudentAttnPercentageActivity extends BaseActivity implements StudentAttnPercentageContract {
    private SwipeRefreshLayout loadmore_parent;
    private RecyclerView rvList;

    //No Data View
    private LinearLayout noInternetView;
    private TextView emptyMessage;
    private FloatingActionButton fab;
    private String check_and_retry;
    private String no_items_found;
    private LinearLayout noData;
    private  Toolbar toolbar;
    //Preference Manager
    private PreferenceManager preferenceManager;

    private StudentAttnPercentagePresenter presenter;
    private StudentAttnPercentageAdapter rv_adapter;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_percentage_list);
        rvList = findViewById(R.id.rvList);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        loadmore_parent =findViewById(R.id.loadmore_parent);
        emptyMessage = findViewById(R.id.emptyMessage);
        noInternetView = findViewById(R.id.noInternetView);
        fab = findViewById(R.id.fab);

        check_and_retry = getString(R.string.check_and_retry);
        no_items_found = getString(R.string.no_items_found);
        noData = findViewById(R.id.noData);
        toolbar = findViewById(R.id.toolbar);
        // The no-data panel stays hidden until the presenter reports an empty result through
        // showEmptyData.
        noData.setVisibility(View.INVISIBLE);
        // initControllers must run before initPresenters, because initPresenters calls
        // refreshListener.onRefresh(); swapping them would hit a null listener.
        initControllers();
        initPresenters();
        // initToolbar reads preferenceManager, which initPresenters assigns, so it has to come
        // after that call.
        initToolbar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Attendance");
        }
    }

    private void initPresenters() {
        preferenceManager = new PreferenceManager(this);
        HashMap<String, String> credentials = new HashMap<>();
        credentials.put("user", preferenceManager.getUID());
        credentials.put("token", preferenceManager.getACCESSTOKEN());
        presenter = new StudentAttnPercentagePresenter(this, preferenceManager);
        // Starts the first load straight away; the presenter is assigned just above because the
        // listener calls it when the network is up.
        refreshListener.onRefresh();
    }

    private void initToolbar(Toolbar toolbar){
        // Theme names are matched case-insensitively: "white" gets a white background and a pink
        // close icon, "pink" and "purple" get their own gradients, and any other value gets the
        // default gradient and a white icon.
        String theme = preferenceManager.getTheme();
        if(theme.toLowerCase().equalsIgnoreCase("white")){
            toolbar.setBackground(getResources().getDrawable(R.color.white));
            toolbar.getContext().setTheme(R.style.Creatrix_WHITE_ActionBar);
        }else{
            toolbar.getContext().setTheme(R.style.Creatrix_BLUE_ActionBar);
            if(theme.toLowerCase().equalsIgnoreCase("pink")){
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
            }else  if(theme.toLowerCase().equalsIgnoreCase("purple")){
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));
            }else{
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));
            }
        }
        // The toolbar has to be installed as the support action bar before the getSupportActionBar
        // calls below, or those calls have no bar to configure.
        setSupportActionBar(toolbar);
        if(theme.toLowerCase().equalsIgnoreCase("white")){
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_pink_24dp);
        }else{
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up/home arrow, shown as a close icon, ends the activity; the item is still passed on
        // to the superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initControllers() {
        rv_adapter = new StudentAttnPercentageAdapter();
        rvList.setAdapter(rv_adapter);
        loadmore_parent.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        noData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, no request is sent, so the spinner is stopped here and the offline
                // view is shown, since no hideProgress callback will arrive to do it.
                if (AppUtils.isNetworkAvailable(StudentAttnPercentageActivity.this)) {
                    onNetworkConnected();
                    presenter.getStudentAttendacePercentage();
                } else {
                    loadmore_parent.setRefreshing(false);
                    onNetworkDisconnected();
                }
            }
        };
        loadmore_parent.setOnRefreshListener(refreshListener);
    }

    @Override
    public void onNetworkDisconnected() {
        this.noInternetView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetworkConnected() {
        this.noInternetView.setVisibility(View.GONE);
    }

    @Override
    public void loadPageHeader(String title) {

    }

    @Override
    public void onSetPageTemplate(String template) {

    }

    @Override
    public void onSetListItemTemplate(String template) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void showProgress() {
        // The null guards let these callbacks run safely even if the views have not been bound.
        if(noData!=null){
            noData.setVisibility(View.GONE);
        }
        if (loadmore_parent!=null){
            loadmore_parent.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        // Keeps the no-data panel hidden and stops the spinner; showEmptyData is the callback that
        // shows the panel.
        if(noData!=null) {
            noData.setVisibility(View.GONE);
        }
        if (loadmore_parent!=null){
            loadmore_parent.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int messageRessourceId) {

    }

    @Override
    public void showEmptyData() {
        // Fills in the "no items" text, shows the panel and stops the spinner, so an empty result
        // also ends the refresh animation.
        if(emptyMessage!=null){
            emptyMessage.setText(no_items_found);
        }
        if(noData!=null){
            noData.setVisibility(View.VISIBLE);
        }
        if (loadmore_parent!=null){
            loadmore_parent.setRefreshing(false);
        }
    }

    @Override
    public void showStudentAttnReport(List<StudCourseAttnDetailsCourseData> lst) {
        // Hands the presenter's per-course rows straight to the adapter, which replaces what the
        // list shows.
        rv_adapter.setAdapter(lst);
    }
}
