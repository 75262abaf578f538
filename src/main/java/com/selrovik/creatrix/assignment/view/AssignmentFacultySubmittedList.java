/*
 * Shows one assignment's students split across three tabs, rebuilt each time the presenter
 * delivers the submission result. onCreate reads the assignment id, tab index and publish state
 * from the intent, then initPresenter starts the first load. loadAssignmentList sorts students by
 * completed and graded flags into Graded, Not submitted and Need to grade, and rebuilds the pager.
 * Tab fragments reach back through getPresenter, getIsPublished and refreshDataset. showMessage
 * and hideProgress close the dialog of the Not submitted fragment. A publish menu action, shown
 * only while unpublished, asks for confirmation before calling the presenter. needToUpdate goes
 * back to the caller as isUpdate.
 */
package com.selrovik.creatrix.assignment.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assignment.adapter.AssessmentViewAdapter;
import com.selrovik.creatrix.assignment.model.AssigmentSubmissionModel;
import com.selrovik.creatrix.assignment.model.ExamResultEntry;
import com.selrovik.creatrix.assignment.model.StudentDetails;
import com.selrovik.creatrix.assignment.presenter.AssignmentFacultySubmittedListContract;
import com.selrovik.creatrix.assignment.presenter.AssignmentFacultySubmittedListPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssignmentFacultySubmittedList extends BaseActivity implements AssignmentFacultySubmittedListContract {
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> fgNames = new ArrayList<>();
    private AssignmentFacultySubmittedListPresenter presenter;
    private PreferenceManager manager;
    private ViewPager assessmentViewpager;
    private TabLayout assessmentTabs;
    private AssessmentViewAdapter assessmentViewpagerAdapter;
    private ArrayList<AssigmentSubmissionModel> list;
    /**
     * Only stays "" if there is no intent; a missing extra turns it into null.
     */
    private String selectedAssignmentId = "";
    /**
     * Always the Not submitted tab's fragment, the only one that showMessage and hideProgress
     * reach.
     */
    private SubmittedList submittedList;
    private ProgressBar progress;
    /**
     * 0 means unpublished. -1 means the extra was missing and, like any nonzero value, hides the
     * publish action.
     */
    private int isPublished;
    /**
     * Static, so it is shared by every instance. It is reset to false on each presenter setup.
     */
    public static boolean SECURITY_PIN_ENTERED = false;
    /**
     * -1 leaves the pager on its first tab. Otherwise it holds 0 to 2, in the tab order built in
     * loadAssignmentList.
     */
    private int selectedFragment = -1;
    private int needToUpdate = 0;
    private final String TAG = AssignmentFacultySubmittedList.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_faculty_submited_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        assessmentViewpager = findViewById(R.id.assessmentViewpager);
        progress = findViewById(R.id.progress);
        assessmentTabs = findViewById(R.id.assesmentTabs);
        manager = new PreferenceManager(this);
        // Must come before the title is set below, because getSupportActionBar is only non-null
        // after setSupportActionBar runs in initToolbar.
        initToolbar(toolbar);
        if(getIntent() != null){
            selectedAssignmentId = getIntent().getStringExtra("selectedAssignment");
            String title = getIntent().getStringExtra("header");
            selectedFragment = getIntent().getIntExtra("selectedFragment",-1);
            isPublished = getIntent().getIntExtra("isPublished",-1);
            getSupportActionBar().setTitle(title);
        }
        initPresenter();

    }

    private void initToolbar(Toolbar toolbar){
        String themeName = manager.getTheme();
        if (themeName.toLowerCase().equalsIgnoreCase("white")){
            toolbar.setBackground(getResources().getDrawable(R.color.white));
            toolbar.getContext().setTheme(R.style.Creatrix_WHITE_ActionBar);
            assessmentTabs.setBackground(getResources().getDrawable(R.color.white));
            assessmentTabs.setTabTextColors(getResources().getColor(R.color.default_header_text),getResources().getColor(R.color.default_header_text));
        }else {
            toolbar.getContext().setTheme(R.style.Creatrix_BLUE_ActionBar);
            assessmentTabs.setTabTextColors(getResources().getColor(R.color.secondaryTextColorDark),getResources().getColor(R.color.white));
            if (themeName.toLowerCase().equalsIgnoreCase("pink")){
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
                assessmentTabs.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
            }else if (themeName.toLowerCase().equalsIgnoreCase("purple")){
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));
                assessmentTabs.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));
            }else {
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));
                assessmentTabs.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));
            }
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    public int getIsPublished(){
        return isPublished;
    }

    public AssignmentFacultySubmittedListPresenter getPresenter(){
        return presenter;
    }


    private void initPresenter(){
        AssignmentFacultySubmittedList.SECURITY_PIN_ENTERED = false;
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("token", manager.getACCESSTOKEN());
        presenter = new AssignmentFacultySubmittedListPresenter(this, manager);
        // The first load starts at creation; its result arrives in loadAssignmentList.
        presenter.loadAssignmentSubmittedList(selectedAssignmentId);
    }

    /**
     * Called by a tab after it changes data. The index is stored so the rebuilt pager reopens on
     * the same tab, and the caller is told to reload.
     */
    public void refreshDataset(int fragment) {
        selectedFragment = fragment;
        presenter.loadAssignmentSubmittedList(selectedAssignmentId);
        needToUpdate = 1;

    }

    @Override
    public void needToUpdate(boolean enterToReview) {
        if(enterToReview){
            needToUpdate = 1;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The publish action stays visible only when isPublished is exactly 0.
        if(isPublished != 0){
            MenuItem publishItem = menu.findItem(R.id.ic_action_publish);
            if(publishItem != null){
                publishItem.setVisible(false);
            }
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish, menu);
        // Takes the first item of menu_publish as the publish action.
        MenuItem publishItem = menu.getItem(0);
        if (manager.getTheme().toLowerCase().equals("white")) {
            publishItem.getIcon().setTint(getResources().getColor(R.color.icon_color_white));
        } else {
            publishItem.getIcon().setTint(getResources().getColor(R.color.white));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.ic_action_publish){
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which){
                        case DialogInterface.BUTTON_POSITIVE:
                            // Grades are published only after the user confirms with Yes.
                            presenter.publishGrades(selectedAssignmentId);
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialogCustom);
            builder.setMessage("Are you sure want to publish? ").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        // Reports 1 if any tab asked for a reload or the presenter signalled a review change,
        // otherwise 0.
        returnIntent.putExtra("isUpdate", needToUpdate);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // Passing true to closeDialog after a message, versus false from hideProgress, lets the
        // fragment tell the two cases apart.
        if(submittedList != null){
            submittedList.closeDialog(true);
        }
    }

    @Override
    public void showMessage(int message) {

    }

    @Override
    public void loadPageHeader(String title) {

    }

    @Override
    public void onSetPageTemplate(String heading) {

    }

    @Override
    public void onSetActions() {

    }

    @Override
    public void onSetListItemTemplate(String headers) {

    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        if(submittedList != null){
            submittedList.closeDialog(false);
        }
    }
    @Override
    public void showEmptyData() {

    }
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Scales by the horizontal physical dpi over the 160 dpi baseline. For example, 10 dp at
        // an xdpi of 320 gives 20 px.
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }
    @Override
    public void loadAssignmentList(ExamResultEntry response) {
        if (response != null){
            if(response.getC_student()!= null){
                // Cleared first so repeated loads rebuild three tabs instead of adding more.
                fgNames.clear();
                fragmentList.clear();
                ArrayList<StudentDetails> graded = new ArrayList<>();
                ArrayList<StudentDetails> notSubmitted = new ArrayList<>();
                ArrayList<StudentDetails> needToGrade = new ArrayList<>();

                List<StudentDetails>  studentDetails = new ArrayList<>(response.getC_student());
                for (StudentDetails details : studentDetails){
                    // Not completed always means Not submitted, whatever the graded flag says.
                    // Completed with graded 0 goes to Need to grade, and anything else to Graded.
                    // For example, completed 1 and graded 0 lands in Need to grade.
                    if(details.getC_completed() == 0){
                        notSubmitted.add(details);
                    }else {
                        if(details.getC_graded() == 0){
                            needToGrade.add(details);
                        }else{
                            graded.add(details);
                        }
                    }
                }
                // Tab order is Graded (0), Not submitted (1), Need to grade (2). Both
                // selectedFragment and the caller's tab index rely on this order.
                fgNames.add(getString(R.string.graded));
                // Every tab gets the whole response and the assignment id along with its own
                // filtered students.
                SubmittedList gradeAssessment = SubmittedList.newInstance(graded, getString(R.string.graded),response,selectedAssignmentId);
                fragmentList.add(gradeAssessment);
                fgNames.add(getString(R.string.not_submitted));
                submittedList = SubmittedList.newInstance(notSubmitted, getString(R.string.not_submitted),response,selectedAssignmentId);
                fragmentList.add(submittedList);
                fgNames.add(getString(R.string.need_to_grade));
                SubmittedList unGradeAssessment = SubmittedList.newInstance(needToGrade, getString(R.string.need_to_grade),response,selectedAssignmentId);
                fragmentList.add(unGradeAssessment);

                // A limit of 3 keeps all three tab fragments alive, so switching tabs does not
                // recreate them.
                assessmentViewpager.setOffscreenPageLimit(3);
                assessmentViewpagerAdapter = new AssessmentViewAdapter(getSupportFragmentManager());
                assessmentViewpagerAdapter.add(fragmentList, fgNames);
                // Adds a 10 dp gap between pages, converted with dpToPx.
                assessmentViewpager.setPageMargin(dpToPx(10));
                assessmentViewpager.setAdapter(assessmentViewpagerAdapter);
                assessmentTabs.setupWithViewPager(assessmentViewpager);
                if (selectedFragment != -1) {
                    assessmentViewpager.setCurrentItem(selectedFragment);
                }
                // setOnPageChangeListener replaces any earlier listener, so reloads do not stack
                // listeners.
                assessmentViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        invalidateFragmentMenus(i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

            }

        }

    }
    private void invalidateFragmentMenus(int pagerPosition) {
        // Only the fragment on the selected page takes part in the options menu.
        // invalidateOptionsMenu then rebuilds the menu, which runs onPrepareOptionsMenu again.
        for (int i = 0; i < assessmentViewpagerAdapter.getCount(); i++) {
            Fragment f = assessmentViewpagerAdapter.getItem(i);
            f.setHasOptionsMenu(i == pagerPosition);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }


}
