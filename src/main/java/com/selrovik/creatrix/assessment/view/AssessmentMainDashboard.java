/*
 * Hosts a tabbed dashboard of assignments, assessments and quizzes for a student, feeding all
 * three child fragments from a single allocation request. onCreateView builds the fragments and
 * their tab titles as parallel lists, places them in a ViewPager linked to the TabLayout, and
 * starts the presenter load. The presenter answers through loadData, which hands each child its
 * part of the ExamAllocationResponse, or through showMessage, which gives each child empty data
 * instead.
 */
package com.selrovik.creatrix.assessment.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.adapters.AssessmentViewAdapter;
import com.selrovik.creatrix.assessment.model.ExamAllocationResponse;
import com.selrovik.creatrix.assessment.presenter.AssessmentMainDashboardContract;
import com.selrovik.creatrix.assessment.presenter.AssessmentMainDashboardPresenter;
import com.selrovik.creatrix.assignment.view.AssignmentStudentHome;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.quiz.student.quizzes.StudentQuizFragment;
import com.selrovik.creatrix.support.base.BaseListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AssessmentMainDashboard extends BaseListFragment implements AssessmentMainDashboardContract {

    private final String TAG = AssessmentMainDashboard.class.getSimpleName();
    private AssessmentViewAdapter assessmentViewpagerAdapter;
    private ViewPager assessmentViewpager;
    private TabLayout assessmentTabs;
    /**
     * Index i of fragmentList and fragNames must describe the same tab, since the adapter receives
     * the two lists together.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> fragNames = new ArrayList<>();
    private PreferenceManager manager;
    private AssessmentMainDashboardPresenter presenter;
    private AssignmentStudentHome assignmentFragment;
    private AssessmentStudentHome assessmentFragment;
    private StudentQuizFragment quizFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.assessment_main_dashboard_template, container, false);
        assessmentViewpager = parentView.findViewById(R.id.assessmentViewpager);
        assessmentTabs = parentView.findViewById(R.id.assesmentTabs);
        // The load starts before the child fragments exist, and loadData and showMessage reach
        // into them, so a reply must arrive after onCreateView has finished building them.
        initPresenter();
        fragNames.clear();
        fragmentList.clear();
        fragNames.add(getString(R.string.assignments));
        assignmentFragment = new AssignmentStudentHome();
        fragmentList.add(assignmentFragment);
        fragNames.add(getString(R.string.assessment));
        assessmentFragment = new AssessmentStudentHome();
        fragmentList.add(assessmentFragment);
        fragNames.add(getString(R.string.quiz));
        quizFragment = new StudentQuizFragment();
        fragmentList.add(quizFragment);
        // A limit of 2 with three pages keeps every tab alive, so each child fragment stays ready
        // to receive data whichever tab is showing.
        assessmentViewpager.setOffscreenPageLimit(2);
        assessmentViewpagerAdapter = new AssessmentViewAdapter(getChildFragmentManager());
        assessmentViewpagerAdapter.add(fragmentList, fragNames);
        assessmentViewpager.setPageMargin(dpToPx(10));
        assessmentViewpager.setAdapter(assessmentViewpagerAdapter);
        assessmentTabs.setupWithViewPager(assessmentViewpager);
        return parentView;
    }

    private void initPresenter()
    {
        manager = new PreferenceManager(getActivity());
        presenter = new AssessmentMainDashboardPresenter(this, manager);
        presenter.loadAssignments("Assignment");

    }



    /**
     * Converts dp to pixels by scaling with the horizontal dpi over the 160 dpi baseline and
     * rounding; for example, 10 dp at an xdpi of 320 gives 10 × 2 = 20 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }


    /**
     * The message text is ignored: on this path every tab is given null or an empty list, so each
     * child is still handed data.
     */
    @Override
    public void showMessage(String message) {
        assignmentFragment.showAssignments(null);
        assessmentFragment.loadData(null);
        quizFragment.loadData(new ArrayList<>(), false);
    }

    /**
     * allocationResponse must not be null. The assessment tab gets the whole response while the
     * other two get only their own lists, and quizzes are passed with the flag false.
     */
    @Override
    public void loadData(ExamAllocationResponse allocationResponse) {

        assignmentFragment.showAssignments(allocationResponse.getC_assignment());
        assessmentFragment.loadData(allocationResponse);
        quizFragment.loadData(allocationResponse.getC_quiz(), false);
    }

    @Override
    public void showProgress() {

    }

    /**
     * Only the assignment tab is told to hide its progress; the null check covers a call that
     * arrives before onCreateView creates it.
     */
    @Override
    public void hideProgress() {
        if (assignmentFragment != null) {
            assignmentFragment.hideProgress();
        }
    }

    @Override
    public void showMessage(int messageId) {

    }

    @Override
    public void loadPageHeader(String title) {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onSetPageTemplate(String pageTemplate) {

    }

    @Override
    public void onSetListItemTemplate(String itemTemplate) {

    }

    @Override
    public void onSetActions() {

    }


}
