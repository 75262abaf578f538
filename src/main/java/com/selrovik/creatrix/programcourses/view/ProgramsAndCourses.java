/*
 * Lists programs and their courses as sections in a RecyclerView. Loading runs as a chain: the
 * program list arrives in showPrograms, which requests courses for the first program. Each
 * showCourses call appends a section when that program has courses, then requests the next
 * program. When the counter reaches the last index, the collected sections go to the adapter, or
 * the empty view appears. Pull-to-refresh clears the sections and restarts the chain. Tapping a
 * course opens another screen with the course and its program as JSON extras, under a blocking
 * progress dialog that onStop or onResume dismisses.
 */
package com.selrovik.creatrix.programcourses.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.adapters.CourseMenuListener;
import com.selrovik.creatrix.programcourses.adapters.HeterogeneousPrimaryAdapter;
import com.selrovik.creatrix.programcourses.model.CourseInfo;
import com.selrovik.creatrix.programcourses.model.ProgramInfo;
import com.selrovik.creatrix.programcourses.model.SectionModel;
import com.selrovik.creatrix.programcourses.presenter.ProgramsAndCoursesContract;
import com.selrovik.creatrix.programcourses.presenter.ProgramsAndCoursesPresenter;
import com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN.Lms_DashBoard;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProgramsAndCourses extends BaseListFragment implements ProgramsAndCoursesContract, SwipeRefreshLayout.OnRefreshListener, CourseMenuListener {
    private final String TAG = CoursesList.class.getSimpleName();
    private Context mContext;
    private ProgramInfo program;
    private ProgramsAndCoursesPresenter presenter;
    private TextView tv_program_name, emptyMessage;
    private ProgressBar progressBar;
    private RecyclerView rvList;

    private int selectedItem;
    /**
     * Course taps that report a position (onItemClick, onMenuClick) look the course up in this
     * list by index.
     */
    private List<CourseInfo> courses = new ArrayList<>();
    private List<ProgramInfo> programs;
    private boolean programsLoaded = false;
    private HeterogeneousPrimaryAdapter adapter;
    private PreferenceManager manager;
    private SwipeRefreshLayout loadmore_parent;
    private LinearLayout noData;
    private String check_and_retry, no_items_found;
    private ProgressDialog dialog;
    /**
     * Sections collected during one load chain, one per program that returned courses.
     */
    private List<SectionModel> sectionList= new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_program_and_courses_new, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The context is taken here, and both init steps depend on it.
        mContext = getContext();
        initPresenter();
        initControls();
    }

    private void initPresenter() {
        manager = new PreferenceManager(mContext);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", manager.getACCESSTOKEN());
        presenter = new ProgramsAndCoursesPresenter(this, manager);
    }

    private void initControls() {
        View rootView = getView();
        progressBar = rootView.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        // Shows the spinner and requests the programs, passing whether a network is available at
        // this moment.
        presenter.loadPrograms(AppUtils.isNetworkAvailable(mContext));

        rvList = rootView.findViewById(R.id.rvList);
        noData = rootView.findViewById(R.id.noData);
        noData.setVisibility(View.GONE);
        emptyMessage = rootView.findViewById(R.id.emptyMessage);

        loadmore_parent = rootView.findViewById(R.id.loadmore_parent);
        tv_program_name = rootView.findViewById(R.id.tv_program_name);

        check_and_retry = getString(R.string.check_and_retry);
        no_items_found = getString(R.string.no_items_found);

        loadmore_parent.setOnRefreshListener(this);
        rvList.setHasFixedSize(true);
        // The adapter receives this fragment as its CourseMenuListener, whose methods are
        // implemented below.
        adapter = new HeterogeneousPrimaryAdapter(mContext,this);
        rvList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);



    }

    @Override
    public void onRefresh() {
        // Emptied first because showCourses only ever appends; without this, each refresh would
        // repeat every section.
        sectionList.clear();
        presenter.loadPrograms(AppUtils.isNetworkAvailable(mContext));
    }

    @Override
    public void showPrograms(List<ProgramInfo> programInfoList) {
        programsLoaded = true;
        programs = programInfoList;
        // With a null or empty list no course request is made, so the chain does not start and
        // showCourses is not reached from here.
        if (programInfoList != null && programInfoList.size() > 0 ) {
            presenter.loadCourses(programInfoList.get(0).getName(),programInfoList.get(0).getId(), AppUtils.isNetworkAvailable(mContext),0);
        }
    }

    @Override
    public void showCourses(String programName, String programId, List<CourseInfo> courseInfoList, int counter) {
        SectionModel sectionModel;
        // A program with no courses gets no section, but its call still advances the chain.
        if(courseInfoList!=null && courseInfoList.size()>0){
            sectionModel = new SectionModel();
            sectionModel.setProgramId(programId);
            sectionModel.setHeaderTitle(programName);
            sectionModel.setAllItemsInSection(courseInfoList);
            sectionList.add(sectionModel);
        }
        // counter is the index of the program just loaded. For example, with three programs, the
        // calls with 0 and 1 request indexes 1 and 2, and the call with 2 ends the chain. Course
        // requests therefore go out one at a time, in program order.
        if (counter==programs.size()-1) {
            progressBar.setVisibility(View.GONE);
            if (loadmore_parent != null) {
                loadmore_parent.setRefreshing(false);
            }
            if (sectionList != null && sectionList.size() > 0) {
                rvList.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                adapter.setList(sectionList);
            } else {
                // No program returned courses, so the list is hidden and the empty view shows the
                // no-items text.
                rvList.setVisibility(View.GONE);
                showEmptyData();
            }
        } else {
            presenter.loadCourses(programs.get(counter + 1).getName(), programs.get(counter + 1).getId(), AppUtils.isNetworkAvailable(mContext), counter + 1);
        }
    }

    @Override
    public void onNetworkConnected() {
        if (noData != null) {
            noData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetworkDisconnected() {
        // Reuses the empty view to show the check-and-retry text and stops any pull-to-refresh
        // spinner.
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
        // Hides only the initial progress bar; the swipe-refresh indicator is stopped when the
        // chain ends, the network drops or the empty view is shown.
        progressBar.setVisibility(View.GONE);
        if (noData != null) {
            noData.setVisibility(View.GONE);
        }
    }

    public void showDialog() {
        // Created once and reused; it cannot be cancelled, so it stays up until hideDialog runs
        // from onStop or onResume.
        if (dialog == null) {
            dialog = new ProgressDialog(getContext());
            dialog.setCancelable(false);
            dialog.setMessage("Processing...");
        }
        dialog.show();
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        noData.setVisibility(View.VISIBLE);
        Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int messageId) {
        // Unlike the string overload, this shows no toast; only the empty view is revealed.
        noData.setVisibility(View.VISIBLE);

    }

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
    public void loadPageHeader(String pageHeader) {

    }

    @Override
    public void onSetListItemTemplate(String templateType) {

    }

    @Override
    public void onSetPageTemplate(String templateType) {

    }

    @Override
    public void onSetActions() {

    }

    /**
     * Compares the course's program id, converted to a string, with each program id. Returns null
     * when programs are not loaded or none match, and Gson then writes the program extra as the
     * text null.
     */
    private ProgramInfo findProgram(CourseInfo item) {
        if (programs != null) {
            for (ProgramInfo p : programs) {
                if (String.valueOf(item.getC_program_id()).equals(p.getId())) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Lowercases the text, then uppercases its first character; for example, "COMPUTER SCIENCE"
     * becomes "Computer science". An empty string throws StringIndexOutOfBoundsException at
     * charAt(0).
     */
    private String capitalizedString(String text) {
        text = text.toLowerCase();
        return String.valueOf(Character.toUpperCase(text.charAt(0))) + text.substring(1);
    }

    @Override
    public void onMenuClick(int itemId, int position) {
        CourseInfo item = null;
        Intent intent = null;
        // A position outside courses is logged and leaves item null, so no activity starts.
        try {
            item = courses.get(position);
        } catch (IndexOutOfBoundsException e) {
            AppLog.error(TAG, e.getMessage());
        }
        if (item != null) {
            // Each menu id picks a target activity. Only the grade screen also gets the program id
            // and course section id as separate extras. Any other id leaves intent null, so
            // nothing starts.
            if (itemId == R.id.mc_syllabus) {
                intent = new Intent(mContext, SyllabusList.class);
            }
            if (itemId == R.id.mc_assignments) {
                intent = new Intent(mContext, AssignmentsList.class);
            }
            if (itemId == R.id.mc_resources) {
                intent = new Intent(mContext, ResourcesList.class);
            }
            if (itemId == R.id.mc_grade) {
                intent = new Intent(mContext, FacultyCourseGrade.class);
                intent.putExtra("programid",item.getC_program_id());
                intent.putExtra("course_section_id",item.getId());
            }
            if (intent != null) {
                program = findProgram(item);
                intent.putExtra("program", new Gson().toJson(program));
                intent.putExtra("course", new Gson().toJson(item));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // The dialog goes up before the lookup; if the position is not found, no activity starts
        // and the dialog stays until onStop or onResume hides it.
        showDialog();
        CourseInfo item = null;
        try {
            item = courses.get(position);
        } catch (IndexOutOfBoundsException e) {
            AppLog.error(TAG, e.getMessage());
        }
        if (item != null) {
            program = findProgram(item);
            Intent intent = new Intent(mContext, Lms_DashBoard.class);
            intent.putExtra("program", new Gson().toJson(program));
            intent.putExtra("course", new Gson().toJson(item));
            startActivity(intent);
        }
    }

    @Override
    public void onItemClickNew(CourseInfo item) {
        showDialog();
        if (item != null) {
            program = findProgram(item);
            Intent intent = new Intent(mContext, Lms_DashBoard.class);
            intent.putExtra("program", new Gson().toJson(program));
            intent.putExtra("course", new Gson().toJson(item));
            startActivity(intent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hiding the dialog here and in onResume clears it once the started activity covers this
        // screen, and again when the user comes back.
        hideDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideDialog();
    }
}
