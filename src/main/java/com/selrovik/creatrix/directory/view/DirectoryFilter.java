/*
 * Activity where the user builds a directory filter, which is handed back to the caller as JSON.
 * onCreate reads the role extra and creates a DirectoryFilterPresenter plus either a student
 * presenter (role 0) or a faculty presenter (any other value, including the -1 default). It then
 * asks for the filter options. showFilters builds seven titled chip sections, keeps their adapters
 * in myList in a fixed order and starts a first directory query. Whenever onFilterUpdated runs,
 * the adapters are read back into a StudentDirectoryRequest and the query runs again, so the
 * toolbar title shows the current match count. Tapping the floating button returns the request
 * under the "filter" extra with RESULT_FILTER_SUCCESS.
 */
package com.selrovik.creatrix.directory.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.directory.adapters.DirectoryFilterAdapter;
import com.selrovik.creatrix.directory.model.DirectoryFaculty;
import com.selrovik.creatrix.directory.model.DirectoryFilterWrap;
import com.selrovik.creatrix.directory.model.DirectoryStudent;
import com.selrovik.creatrix.directory.model.StudentDirectoryRequest;
import com.selrovik.creatrix.directory.presenter.DirectoryFilterContract;
import com.selrovik.creatrix.directory.presenter.DirectoryFilterPresenter;
import com.selrovik.creatrix.directory.presenter.FacultyDirectoryContract;
import com.selrovik.creatrix.directory.presenter.FacultyDirectoryPresenter;
import com.selrovik.creatrix.directory.presenter.StudentDirectoryContract;
import com.selrovik.creatrix.directory.presenter.StudentDirectoryPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DirectoryFilter extends BaseActivity implements DirectoryFilterContract {
    /**
     * Public request and result codes; this activity itself sets only RESULT_FILTER_SUCCESS, and
     * only when the floating button is tapped.
     */
    public static final int REQUEST_FILTER = 3213;
    public static final int RESULT_FILTER_SUCCESS = 3242;
    private Toolbar toolBar;
    private TextView toolTitle;
    private LinearLayout parent;
    private DirectoryFilterPresenter filterPresenter;
    private FacultyDirectoryPresenter facultyPresenter;
    private StudentDirectoryPresenter studentPresenter;
    private ProgressBar headerLoader;
    /**
     * 0 selects the student presenter; any other value selects the faculty presenter, both here
     * and in onFilterUpdated.
     */
    private int role;
    /**
     * Created on first use by showProgress and kept afterwards, so later calls reuse the same
     * dialog.
     */
    private ProgressDialog progress;
    private NestedScrollView nestedScroller;
    /**
     * One adapter per filter section in build order; position i is mapped to a request field by
     * getRequestObject, so the two methods must keep the same order.
     */
    private List<DirectoryFilterAdapter> myList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.directory_filter_activity);
        // A missing extra gives -1, which falls into the faculty branch.
        role = getIntent().getIntExtra("role", -1);
        // Presenters and views must exist before setUpActionBar uses toolBar and toolTitle, and
        // before the filter request can lead to showFilters, which needs parent and a directory
        // presenter.
        initPresenter();
        initViews();
        setUpActionBar();
        filterPresenter.refreshDirectoryFilters();
    }

    @Override
    protected void onDestroy() {
        filterPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close icon set in setUpActionBar also arrives as home; finishing here sets no
        // result, so the caller receives no filter.
        if (android.R.id.home == item.getItemId()) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        toolBar = findViewById(R.id.toolBar);
        toolTitle = findViewById(R.id.toolTitle);
        parent = findViewById(R.id.parentTop);
        headerLoader = findViewById(R.id.headerLoader);
        nestedScroller = findViewById(R.id.nestedScroller);
        final FloatingActionButton fab = findViewById(R.id.floating_action_button);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLog.info("Click", "Click");
                AppLog.info("Click", myList.size() + "");
                Intent intent = new Intent();
                // The request is rebuilt from the adapters' current selections at tap time and
                // serialised with Gson into a JSON string.
                intent.putExtra("filter", new Gson().toJson(getRequestObject()));
                setResult(RESULT_FILTER_SUCCESS, intent);
                finish();
            }
        });

        // Hide the button while scrolling down, show it again when scrolling up
        nestedScroller.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A growing scrollY means the content is moving down.
                if (scrollY > oldScrollY) {
                    fab.hide();
                } else {
                    fab.show();
                }
            }
        });
    }

    private void setUpActionBar() {
        setSupportActionBar(toolBar);
        // Placeholder until the first count arrives from a directory presenter.
        toolTitle.setText("Found 0 Results");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }
    }

    private void initPresenter() {
        PreferenceManager preferenceManager = new PreferenceManager(this);
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("user", preferenceManager.getUID());
        headerMap.put("token", preferenceManager.getACCESSTOKEN());
        filterPresenter = new DirectoryFilterPresenter(this, preferenceManager);

        // Only one of studentPresenter and facultyPresenter is created; onFilterUpdated uses the
        // same role test, so the null one is never called.
        if (role == 0) {
            studentPresenter = new StudentDirectoryPresenter(studentDirectoryViewContract, preferenceManager);
        } else {
            facultyPresenter = new FacultyDirectoryPresenter(facultyDirectoryViewContract, preferenceManager);
        }


    }

    @Override
    public void showProgress() {
        // Created lazily; hideProgress only cancels the dialog, so the instance is reused on the
        // next show.
        if (progress == null) {
            progress = new ProgressDialog(this);
            progress.setMessage("Loading...");
        }
        progress.show();
    }

    @Override
    public void hideProgress() {
        if (progress != null) {
            progress.cancel();
        }
    }

    @Override
    public void showFilters(DirectoryFilterWrap data) {
        showProgress();
        // Builds the seven sections in a fixed order (institution, semester, department, course,
        // course section, program, program section), which gives myList indices 0 to 6 in the same
        // order that getRequestObject reads.
        for (int i = 1; i <= 7; i++) {
            // Inflated without a root; the view is attached to parent with addView at the end of
            // the loop.
            LinearLayout l1 = (LinearLayout) getLayoutInflater().inflate(R.layout.filter_layout, null);
            TextView header = l1.findViewById(R.id.header);

            RecyclerView parentflexView = l1.findViewById(R.id.lvFilter);
            FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
            flowLayoutManager.setAutoMeasureEnabled(true);
            parentflexView.setLayoutManager(flowLayoutManager);
            // Every chip gets a 20-pixel left and top gap and no right or bottom gap (outRect.set
            // takes left, top, right, bottom).
            parentflexView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.set(20, 20, 0, 0);
                }
            });
            // Stays null only for an i outside 1 to 7, which this loop never produces.
            DirectoryFilterAdapter directoryFilterAdapter = null;
            if (i == 1) {
                header.setText("Institution");
                directoryFilterAdapter = new DirectoryFilterAdapter(this, data.getInstitution(), "institution");
            } else if (i == 2) {
                header.setText("Semester");
                directoryFilterAdapter = new DirectoryFilterAdapter(this, data.getSemester(), "semester");
            } else if (i == 3) {
                header.setText("Department");
                directoryFilterAdapter = new DirectoryFilterAdapter(this, data.getDepartment(), "department");
            } else if (i == 4) {
                header.setText("Course");
                directoryFilterAdapter = new DirectoryFilterAdapter(this, data.getCourse(), "course");
            } else if (i == 5) {
                header.setText("Course Section");
                directoryFilterAdapter = new DirectoryFilterAdapter(this, data.getCoursesection(), "coursesection");
            } else if (i == 6) {
                header.setText("Program");
                directoryFilterAdapter = new DirectoryFilterAdapter(this, data.getProgram(), "program");
            } else if (i == 7) {
                header.setText("Program Section");
                directoryFilterAdapter = new DirectoryFilterAdapter(this, data.getProgramsection(), "programsection");
            }
            parentflexView.setAdapter(directoryFilterAdapter);
            // Appended to myList in the same order as the section is added to the layout below.
            myList.add(directoryFilterAdapter);
            parent.addView(l1);
        }
        // The sections are built synchronously on this thread, so the dialog is closed as soon as
        // the loop ends.
        hideProgress();
        // Runs a first query with the initial selections, so the title shows a count before the
        // user changes anything.
        onFilterUpdated();
    }

    @Override
    public void onFilterUpdated() {
        if (role == 0) {
            // The unpaged student refresh sets loadmore to false, so the result replaces the list
            // and reaches studentDirectoryViewContract.refreshStudents, which updates the title.
            studentPresenter.refreshDirectory(getRequestObject());
        } else {
            facultyPresenter.refreshDirectory(getRequestObject());
        }
    }

    // Adapters are stored in the same order as the filter sections built in showFilters
    private StudentDirectoryRequest getRequestObject() {
        // Fields with no matching adapter keep their defaults; setName is never called here, so
        // the name key that the presenter sends carries the request's default value.
        StudentDirectoryRequest myRequest = new StudentDirectoryRequest();
        // Before showFilters runs, myList is empty and an unfilled request is returned.
        for(int i=0;i<myList.size();i++){
            DirectoryFilterAdapter filterAdapter=myList.get(i);
            if(i==0){
                // Index 0 is the institution adapter, because showFilters adds it first; each
                // branch copies that adapter's getValues into the matching field.
                myRequest.setInstitution(filterAdapter.getValues());
            }else if(i==1){
                myRequest.setSemester(filterAdapter.getValues());
            }else if(i==2){
                myRequest.setDepartment(filterAdapter.getValues());
            }else if(i==3){
                myRequest.setCourse(filterAdapter.getValues());
            }else if(i==4){
                myRequest.setCoursesection(filterAdapter.getValues());
            }else if(i==5){
                myRequest.setProgram(filterAdapter.getValues());
            }else if(i==6){
                myRequest.setProgramsection(filterAdapter.getValues());
            }
        }
        return myRequest;
    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onSetPageTemplate(String templateName) {

    }

    @Override
    public void onSetListItemTemplate(String templateName) {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void loadPageHeader(String header) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int messageCode) {

    }

    /**
     * Student-side view: only refreshStudents and showEmptyData change the screen, so progress and
     * messages from the student presenter are not shown here.
     */
    private StudentDirectoryContract studentDirectoryViewContract = new StudentDirectoryContract() {
        @Override
        public void refreshStudents(List<DirectoryStudent> students) {
            // For example, a response with 12 students sets the title to "Found 12 Student".
            toolTitle.setText("Found " + students.size() + " Student");
        }

        @Override
        public void loadMoreStudents(List<DirectoryStudent> students) {

        }

        @Override
        public void onSetActions() {

        }

        @Override
        public void onNetworkConnected() {

        }

        @Override
        public void onNetworkDisconnected() {

        }

        @Override
        public void onSetPageTemplate(String templateName) {

        }

        @Override
        public void onSetListItemTemplate(String templateName) {

        }

        @Override
        public void showStudents(List<DirectoryStudent> list) {

        }

        @Override
        public void setOnItemClicked(int pos) {

        }

        @Override
        public void showProgress() {

        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void loadPageHeader(String header) {

        }

        @Override
        public void showEmpty() {

        }

        @Override
        public void showEmptyData() {
            toolTitle.setText("Found 0 Results");
        }

        @Override
        public void showMessage(String message) {

        }

        @Override
        public void showMessage(int messageCode) {

        }
    };
    /**
     * Faculty-side view: besides the title count, it toggles the header spinner for the faculty
     * presenter's progress calls.
     */
    private FacultyDirectoryContract facultyDirectoryViewContract = new FacultyDirectoryContract() {
        @Override
        public void refreshFaculty(List<DirectoryFaculty> staffs) {
            // For example, 5 staff entries give the title "Found 5 Faculty".
            toolTitle.setText("Found " + staffs.size() + " Faculty");
        }

        @Override
        public void loadMoreFaculty(List<DirectoryFaculty> staffs) {

        }

        @Override
        public void onSetActions() {

        }

        @Override
        public void onNetworkConnected() {

        }

        @Override
        public void onNetworkDisconnected() {

        }

        @Override
        public void onSetPageTemplate(String templateName) {

        }

        @Override
        public void onSetListItemTemplate(String templateName) {

        }

        @Override
        public void setOnItemClicked(int pos) {

        }

        @Override
        public void showProgress() {
            // The null check keeps a progress call from failing if it arrives before initViews has
            // assigned headerLoader.
            if (headerLoader != null)
                headerLoader.setVisibility(View.VISIBLE);

        }

        @Override
        public void hideProgress() {
            if (headerLoader != null)
                headerLoader.setVisibility(View.GONE);

        }

        @Override
        public void checkandShowEmptyData() {

        }

        @Override
        public void loadPageHeader(String header) {

        }

        @Override
        public void showEmpty() {

        }

        @Override
        public void showEmptyData() {
            // Resets the title to the same text that setUpActionBar shows at start.
            toolTitle.setText("Found 0 Results");
        }

        @Override
        public void showMessage(String message) {

        }

        @Override
        public void showMessage(int messageCode) {

        }
    };
}
