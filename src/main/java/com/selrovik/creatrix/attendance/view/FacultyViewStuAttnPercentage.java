/*
 * Lets a faculty user choose an academic year, a program section and a semester in a filter
 * dialog, then shows the students' attendance percentages in a sticky-header list. When the view
 * is created, the code wires the filter button, swipe refresh and adapters and opens the dialog.
 * It then creates the presenter, which loads the filter options; those options arrive through
 * setupFilterData and fill the three spinner adapters. The chosen items and their positions are
 * kept in fields, so reopening the dialog and swipe refresh both reuse the last choice. A student
 * request goes to the presenter only after all three spinners have reported a selection and none
 * of the chosen ids is the dummy flag.
 */
package com.selrovik.creatrix.attendance.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.adapters.AttPercentageStudentListAdapter;
import com.selrovik.creatrix.attendance.adapters.ProgramSpinnerAdapter;
import com.selrovik.creatrix.attendance.adapters.SemesterSpinnerAdapter;
import com.selrovik.creatrix.attendance.model.FacultyCourseFilterDataResponse;
import com.selrovik.creatrix.support.Model.IdNameSectionsData;
import com.selrovik.creatrix.attendance.model.SemesterListData;
import com.selrovik.creatrix.attendance.model.StudCourseAttnDetailsStudentData;
import com.selrovik.creatrix.attendance.presenter.FacultyViewStuAttnPercentageContract;
import com.selrovik.creatrix.attendance.presenter.FacultyViewStuAttnPercentagePresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.selrovik.creatrix.support.ui.stickyheaders.StickyHeaderLayoutManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;
import java.util.List;

public class FacultyViewStuAttnPercentage extends BaseListFragment implements FacultyViewStuAttnPercentageContract {


    private FacultyViewStuAttnPercentagePresenter presenter;

    /**
     * Count how often each spinner has reported a selection; getResultsFromFilterRequest treats
     * zero as "not chosen yet" and refuses to query.
     */
    private int academicSpinnerCheck, semSpinnerCheck, programSpinnerCheck;
    //page level controls
    private Spinner spinner_program_sections, spinner_semester, spinner_academic;
    /**
     * Spinner positions of the last choices, used to restore selections when the dialog is
     * rebuilt; a value of 0 skips restoring.
     */
    private Integer pos_choosed_item_program_session = 0, pos_choosed_item_semester = 0
            , pos_choosed_item_academic = 0;
    /**
     * Start as empty instances rather than null, and are replaced by the spinner listeners; the
     * refresh listener's null checks rely on them being set.
     */
    private IdNameSectionsData choosed_item_academic = new IdNameSectionsData();
    private IdNameSectionsData choosed_item_program_session = new IdNameSectionsData();
    private SemesterListData choosed_item_semList = new SemesterListData();

    private FloatingActionButton filter_fab;
    private RecyclerView studentList_rview;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private SwipeRefreshLayout loadmore_parent;

    private ProgramSpinnerAdapter academicSpinnerAdapter, programSpinnerAdapter;
    private SemesterSpinnerAdapter semesterSpinnerAdapter;
    private AttPercentageStudentListAdapter viewAdapter;

    private LinearLayout noData;

    public FacultyViewStuAttnPercentage() {
        academicSpinnerCheck = semSpinnerCheck = programSpinnerCheck = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and the views are then looked up by id in it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        filter_fab = view.findViewById(R.id.fab);
        studentList_rview = view.findViewById(R.id.rvList);
        loadmore_parent = view.findViewById(R.id.loadmore_parent);
        studentList_rview.setHasFixedSize(true);
        filter_fab.setImageResource(R.drawable.ic_filter_white_24dp);
        noData = view.findViewById(R.id.noData);
        // Order matters: the UI and controller setup need the views found above, and
        // setUpControllers opens the dialog before the presenter exists, so the spinners start
        // empty until filter data arrives.
        setUpUI();
        setUpControllers();
        setUpPresenter();
        return view;
    }

    /**
     * Builds the presenter with this fragment as its view and then asks it for the filter options,
     * which come back through setupFilterData.
     */
    private void setUpPresenter() {
        PreferenceManager prefManger = new PreferenceManager(getActivity());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("user", prefManger.getUID());
        headers.put("token", prefManger.getACCESSTOKEN());
        presenter = new FacultyViewStuAttnPercentagePresenter(this, prefManger);
        presenter.loadFilters();
    }

    private void setUpControllers() {
        loadmore_parent.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Queries only when the network is up and all three selections are non-null; otherwise it
        // stops the refresh indicator at once, so it does not keep spinning.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isNetworkAvailable(getActivity()) && choosed_item_academic != null && choosed_item_program_session != null && choosed_item_semList != null) {
                    getResultsFromFilterRequest();
                } else {
                    loadmore_parent.setRefreshing(false);
                }
            }
        };
        loadmore_parent.setOnRefreshListener(refreshListener);
        viewAdapter = new AttPercentageStudentListAdapter();
        studentList_rview.setLayoutManager(new StickyHeaderLayoutManager());
        studentList_rview.setAdapter(viewAdapter);
        filter_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialogue();
            }
        });

        // Created once per view and shared by every dialog built in openDialogue, so loaded
        // options survive each opening; the academic year list reuses the program adapter type.
        programSpinnerAdapter = new ProgramSpinnerAdapter(getActivity());
        academicSpinnerAdapter = new ProgramSpinnerAdapter(getActivity());
        semesterSpinnerAdapter = new SemesterSpinnerAdapter(getActivity());
        openDialogue();
    }

    /**
     * Centres the filter button instead of aligning it to the end, and toggles it with scrolling.
     */
    private void setUpUI() {
        filter_fab.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) filter_fab.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.removeRule(RelativeLayout.ALIGN_PARENT_END);
        filter_fab.setLayoutParams(params);
        studentList_rview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the list scrolled toward its end, so the button hides;
                // scrolling back up shows it again.
                if (dy > 0 && filter_fab.getVisibility() == View.VISIBLE) {
                    filter_fab.hide();
                } else if (dy < 0 && filter_fab.getVisibility() != View.VISIBLE) {
                    filter_fab.show();
                }
            }
        });
    }

    /**
     * Each call inflates a fresh dialog with new spinners and rebinds the shared adapters, so the
     * spinner fields always point at the latest dialog.
     */
    private void openDialogue() {
        if (noData.getVisibility() == View.VISIBLE) {
            noData.setVisibility(View.INVISIBLE);
        }
        // Hidden while the dialog is open; the cancel listener below shows it again.
        filter_fab.hide();
        View filter_view = View.inflate(getActivity(), R.layout.cl_filter_dialog_01, null);
        spinner_program_sections = filter_view.findViewById(R.id.spinner_program_sections);
        spinner_semester = filter_view.findViewById(R.id.spinner_semester);
        spinner_academic = filter_view.findViewById(R.id.spinner_academic);
        Button btn_filter = filter_view.findViewById(R.id.btn_filter);

        final AlertDialog filter_dialogue = new AlertDialog.Builder(getActivity(),
                R.style.AlertDialogCustom)
                .setView(filter_view).create();
        filter_dialogue.getWindow().setGravity(Gravity.CENTER);
        filter_dialogue.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        filter_dialogue.getWindow().getAttributes().windowAnimations = R.style.AnimFilter;

        filter_dialogue.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                filter_fab.show();
                // Cancelling with an empty list brings back the no-data panel that was hidden at
                // the top of this method.
                if (viewAdapter.getItemCount() <= 0 && (noData.getVisibility() == View.INVISIBLE || noData.getVisibility() == View.GONE)) {
                    noData.setVisibility(View.VISIBLE);
                }
            }
        });
        filter_dialogue.show();


        // The adapters are attached after show(), and the stored positions are restored only after
        // this.
        spinner_program_sections.setAdapter(programSpinnerAdapter);
        spinner_semester.setAdapter(semesterSpinnerAdapter);
        spinner_academic.setAdapter(academicSpinnerAdapter);

        //restore the previously chosen selections
        if (pos_choosed_item_academic != 0) {
            spinner_academic.setSelection(pos_choosed_item_academic, true);
        }
        if (pos_choosed_item_program_session != 0) {
            spinner_program_sections.setSelection(pos_choosed_item_program_session, true);
        }
        if (pos_choosed_item_semester != 0) {
            spinner_semester.setSelection(pos_choosed_item_semester, true);
        }

        // Each listener stores the chosen item and its position and increments its counter, which
        // marks that spinner as chosen for the request check.
        spinner_academic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                choosed_item_academic = (IdNameSectionsData) parent.getItemAtPosition(position);
                pos_choosed_item_academic = position;
                academicSpinnerCheck++;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_semester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                choosed_item_semList = (SemesterListData) parent.getItemAtPosition(position);
                pos_choosed_item_semester = position;
                semSpinnerCheck++;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_program_sections.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                choosed_item_program_session = (IdNameSectionsData) parent.getItemAtPosition(position);
                pos_choosed_item_program_session = position;
                programSpinnerCheck++;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Sets the action bar title to the program section name and cancels the dialog, which runs
        // the cancel listener and shows the button again. It then requests data; if the list is
        // empty, the cancel listener has just shown the no-data panel, and a valid request hides
        // it again.
        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                activity.getSupportActionBar().setTitle(choosed_item_program_session.getName());
                filter_dialogue.cancel();

                getResultsFromFilterRequest();
            }
        });
    }

    /**
     * Example: the user picks a year and a program but never changes the semester spinner;
     * semSpinnerCheck stays 0, so the no-data panel is shown, progress is hidden and no request is
     * sent. The same happens when any chosen id matches the dummy flag, ignoring case.
     */
    private void getResultsFromFilterRequest() {
        if (academicSpinnerCheck <= 0 || programSpinnerCheck <= 0 || semSpinnerCheck <= 0
                || choosed_item_semList.getId().equalsIgnoreCase("CREATRIX_DUMMY_FLAG") || choosed_item_program_session.getId().equalsIgnoreCase("CREATRIX_DUMMY_FLAG") || choosed_item_academic.getId().equalsIgnoreCase("CREATRIX_DUMMY_FLAG")) {
            if (noData.getVisibility() == View.INVISIBLE || noData.getVisibility() == View.GONE) {
                noData.setVisibility(View.VISIBLE);
            }
            hideProgress();
        } else {
            // Arguments go in the order academic year id, semester id, program section id.
            presenter.getStudentAssessmentListData(choosed_item_academic.getId(), choosed_item_semList.getId(), choosed_item_program_session.getId());
            if (noData.getVisibility() == View.VISIBLE) {
                noData.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public void onNetworkDisconnected() {
        super.onNetworkDisconnected();
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
    }

    @Override
    public void showProgress() {

        super.showProgress();
    }

    @Override
    public void hideProgress() {

        super.hideProgress();
    }

    @Override
    public void showEmptyData() {
        // The null check covers calls that come before setUpControllers has created the adapter;
        // stale rows are cleared before the base class shows its empty state.
        if (viewAdapter != null) {
            viewAdapter.clearData();
        }
        super.showEmptyData();
    }

    /**
     * Presenter messages are ignored here, so errors are shown only through the empty or no-data
     * states.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int message) {

    }

    @Override
    public void onSetListItemTemplate(String templateName) {

    }

    @Override
    public void onSetPageTemplate(String templateName) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void loadPageHeader(String headername) {
    }

    /**
     * The semester adapter gets only its list, while the program and academic adapters also get a
     * heading string from resources.
     */
    @Override
    public void setupFilterData(FacultyCourseFilterDataResponse response) {
        semesterSpinnerAdapter.setDataSetChanged(response.getC_semester_list());

        programSpinnerAdapter.setDataSetChanged(response.getC_program_sections(), getString(R.string.program_section));

        academicSpinnerAdapter.setDataSetChanged(response.getC_academic_year_list(), getString(R.string.academi_year));
    }

    /**
     * Replaces the list contents with the presenter's result for the current filter.
     */
    @Override
    public void updateStudents(List<StudCourseAttnDetailsStudentData> studentList) {
        viewAdapter.setDataChanged(studentList);
    }

}
