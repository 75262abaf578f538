/*
 * Shows the courses of one program under a collapsing header and routes each course to its detail
 * screens. onCreate decodes the program from the JSON extra, creates the presenter, wires the
 * views, then onRefresh asks CoursesListPresenter to load courses for the program id with the
 * current network state. The presenter reports back through the CoursesListContract methods, which
 * toggle the refresh spinner, fill the adapter or show the empty panel. Tapping a row opens the
 * dashboard, and menu choices open syllabus, assignments, resources or grades, each given the
 * program and the course picked from the current list as JSON.
 */
package com.selrovik.creatrix.programcourses.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.adapters.CourseAdapter;
import com.selrovik.creatrix.programcourses.adapters.CourseMenuListener;
import com.selrovik.creatrix.programcourses.model.CourseInfo;
import com.selrovik.creatrix.programcourses.model.ProgramInfo;
import com.selrovik.creatrix.programcourses.presenter.CoursesListContract;
import com.selrovik.creatrix.programcourses.presenter.CoursesListPresenter;
import com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN.Lms_DashBoard;
import com.selrovik.creatrix.support.AppBarStateChangeListener;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CoursesList extends BaseActivity implements CoursesListContract, SwipeRefreshLayout.OnRefreshListener, CourseMenuListener {

    private RecyclerView rvList;
    private LinearLayout noData;
    private TextView emptyMessage;
    private PreferenceManager manager;
    /**
     * Starts empty and is replaced in showCourses with a list that is never null; onMenuClick and
     * onItemClick look positions up in it.
     */
    private List<CourseInfo> courses = new ArrayList<>();
    private SwipeRefreshLayout loadmore_parent;
    private Context mContext;
    private CourseAdapter mAdapter;
    private CoursesListPresenter presenter;
    private String check_and_retry;
    private String no_items_found;
    private ProgramInfo program;
    private TextView tv_program_name;
    private Toolbar toolbar;
    private CollapsingToolbarLayout toolbar_layout;
    private ImageView fade_iv;
    /**
     * Intent extras read in onCreate; initControls uses them to pick the header image.
     */
    private Bundle extras;
    private AppBarLayout app_bar;
    private ImageView imageView;
    private final String TAG = CoursesList.class.getSimpleName();
    @Override
    public void onNetworkConnected() {
    }

    /**
     * Reuses the empty panel with the retry text and stops the spinner, so an offline pull does
     * not leave the indicator on.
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
        setContentView(R.layout.program_detail_activity);
        mContext = this;
        final Intent intent = getIntent();

        extras=getIntent().getExtras();
        String mProgramJson = intent.getStringExtra("program");
        // An empty or missing extra leaves program null, and onRefresh then loads nothing.
        if(!TextUtils.isEmpty(mProgramJson)){
            program=new Gson().fromJson(mProgramJson, ProgramInfo.class);
        }
        // initControls runs before onRefresh because the presenter's callbacks update the views
        // and adapter it sets up.
        initPresenter();
        initControls();
        onRefresh();
    }


    @Override
    public void loadPageHeader(String template) {

    }

    @Override
    public void onItemClickNew(CourseInfo courseInfo) {

    }


    private void initPresenter() {
        this.manager = new PreferenceManager(mContext);
        presenter = new CoursesListPresenter(this, manager);
    }

    /**
     * init controls
     */
    @SuppressWarnings("ConstantConditions")
    private void initControls() {
        toolbar = findViewById(R.id.toolbar);
        // Installs the layout's toolbar as the action bar so the title and up arrow set below
        // apply to it.
        setSupportActionBar(toolbar);
        rvList = findViewById(R.id.rvList);
        noData = findViewById(R.id.noData);
        emptyMessage = findViewById(R.id.emptyMessage);
        loadmore_parent = findViewById(R.id.loadmore_parent);
        imageView = findViewById(R.id.imageView);
        app_bar=findViewById(R.id.app_bar);
        tv_program_name=findViewById(R.id.tv_program_name);
        app_bar=findViewById(R.id.app_bar);
        tv_program_name.setText(program.getName());
        check_and_retry = getString(R.string.check_and_retry);
        no_items_found = getString(R.string.no_items_found);
        loadmore_parent.setOnRefreshListener(this);
        // The title and up arrow are set only when an action bar exists; otherwise the case is
        // just logged.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(program.getName());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            Log.d("getSupportActionBar", "null");
        }

        mAdapter = new CourseAdapter(courses, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(mAdapter);

        // Swaps the title with the header state: collapsed shows the program name in the toolbar,
        // expanded clears it so only the header's name view shows it, and IDLE leaves the title as
        // it is.
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int vOffset) {
                AppLog.info(TAG, vOffset + "");
                switch (state) {
                    case IDLE:
                        AppLog.info(TAG, "IDLE");
                        break;
                    case COLLAPSED:
                        AppLog.info(TAG, "COLLAPSED");
                        getSupportActionBar().setTitle(program.getName());
                        break;
                    case EXPANDED:
                        AppLog.info(TAG, "EXPANDED");
                        getSupportActionBar().setTitle("");
                        break;
                }
            }
        });

        if(extras!=null) {
            extras.getString("EXTRA_ANIMAL_IMAGE_TRANSITION_@_NAME");
            // The position picks one of four header images by remainder and defaults to 0 when
            // absent; for example position 6 gives 6 % 4 = 2 and shows test_2. A negative position
            // gives a negative remainder, matches no case and leaves the layout's image.
            final int courseImagePosition = extras.getInt("EXTRA_COURSE_IMAGE_TRANSITION_NAME_POS@_NAME", 0);// defaults to 1st imge if not passed
            switch (courseImagePosition % 4) {
                case 0:
                    // Only this image also gets FIT_CENTER scaling; the other cases keep the
                    // view's current scale type.
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.vd_code));

                    break;
                case 1:
                    imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.test_1));
                    break;
                case 2:
                    imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.test_2));
                    break;
                case 3:
                    imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.test_3));
                    break;
            }
        }

    }

    /**
     * AppUtils.isNetworkAvailable with the application context tells the presenter whether the
     * device is online; nothing loads without a program.
     */
    @Override
    public void onRefresh() {
        if (program != null) {
            presenter.loadCourses(program.getId(), AppUtils.isNetworkAvailable(getApplicationContext()));
        }
    }

    /**
     * A null list is swapped for an empty one so later position lookups never meet null; a null or
     * empty result both clears the adapter and shows the no-items panel.
     */
    @Override
    public void showCourses(List<CourseInfo> courses) {
        this.courses = courses != null ? courses : new ArrayList<CourseInfo>();
        if (courses == null || courses.size() == 0) {
            mAdapter.onDataSetChanged(this.courses);
            showEmptyData();
        } else {
            mAdapter.onDataSetChanged(courses);
        }
    }

    /**
     * Hides the empty panel and turns the spinner on while a load runs; each view is null-checked
     * first.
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
    public void onSetPageTemplate(String template) {
    }

    @Override
    public void onSetListItemTemplate(String template) {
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
     * Uses the same panel as onNetworkDisconnected but with the no-items text.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A position outside the list is logged and ignored instead of crashing. Each menu id picks a
     * target screen, and an id matching none leaves intent null so nothing starts.
     */
    @Override
    public void onMenuClick(int resId_menuItem, int pos) {

        Intent intent = null;
        CourseInfo course = null;
        try {
            course = courses.get(pos);
        } catch (IndexOutOfBoundsException e) {
            AppLog.error(TAG, e.getMessage());
        }
        if (course != null) {
            if(resId_menuItem==R.id.mc_syllabus)
            {
                intent = new Intent(this, SyllabusList.class);
            }
            if(resId_menuItem==R.id.mc_assignments) {
                 intent = new Intent(this, AssignmentsList.class);
            }
            if(resId_menuItem==R.id.mc_resources) {
                intent = new Intent(this, ResourcesList.class);
            }
            if(resId_menuItem==R.id.mc_grade) {
                // The grade screen also gets the course's program id and the course id as
                // course_section_id, on top of the common extras added below.
                intent = new Intent(this, FacultyCourseGrade.class);
                intent.putExtra("programid",course.getC_program_id());
                intent.putExtra("course_section_id",course.getId());
            }

            // Every target receives the same program and course JSON extras.
            if(intent!=null){
                intent.putExtra("program", new Gson().toJson(program));
                intent.putExtra("course", new Gson().toJson(course));
                startActivity(intent);
            }
        }
    }

    /**
     * Uses the same bounds guard as onMenuClick; a valid row opens the dashboard with the program
     * and course as JSON.
     */
    @Override
    public void onItemClick(int position) {
        CourseInfo course = null;
        try {
            course = courses.get(position);
        } catch (IndexOutOfBoundsException e) {
            AppLog.error(TAG, e.getMessage());
        }

        if (course != null) {
            Intent intent = new Intent(this, Lms_DashBoard.class);
            intent.putExtra("program", new Gson().toJson(program));
            intent.putExtra("course", new Gson().toJson(course));
            startActivity(intent);
        }
    }
}
