/*
 * Shows an assessment's students in three tabs (all, graded, still to be graded) and tells its
 * caller whether anything changed. onCreate reads the assessment id and published flag from the
 * intent extras and asks the presenter for the student list. The presenter answers through
 * loadAssignments, which splits the students and rebuilds the pager and tabs. The tab fragments
 * call refreshDataset, needToUpdate or loadAssignmentsFromFragments, which reload the pages or set
 * needUpdate. onBackPressed returns that flag as the "isUpdate" extra with RESULT_OK, and the
 * publish menu action asks for confirmation before the presenter publishes the grades.
 */
package com.selrovik.creatrix.assessment.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.model.ExamResultEntry;
import com.selrovik.creatrix.assessment.model.StudentDetails;
import com.selrovik.creatrix.assessment.presenter.AssessmentStudentGradeListContract;
import com.selrovik.creatrix.assessment.presenter.AssessmentStudentGradeListPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AssessmentStudentGradeList extends BaseActivity implements GradeFragmentToActivity, AssessmentStudentGradeListContract, FragmentToViewPager {
    /**
     * fragmentList and fragNames are parallel lists: the page at index i uses fragmentList[i] and
     * has the title fragNames[i]. Both are cleared and refilled together on every load, and the
     * adapter holds these same list objects.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> fragNames = new ArrayList<>();
    private PreferenceManager manager;
    private ExamResultEntry examData;
    private AssessmentStudentGradeListPresenter presenter;
    /**
     * Either 0 or 1. It is set to 1 once any child reports a change, is never reset here, and is
     * sent back to the caller in onBackPressed.
     */
    private int needUpdate = 0;
    /**
     * Request code checked in onActivityResult; a result with any other code is ignored.
     */
    private static final int UPDATE_REQUEST_CODE = 3;
    private ViewPager assessmentViewpager;
    private TabLayout assessmentTabs;
    private String selectedRadioButtonTxt = null;
    private String assessmentId;
    private int isPublished;
    public static boolean SECURITY_PIN_ENTERED = false;
    private List<StudentDetails> studentDetailsList = new ArrayList<>();
    private AlertDialog dialog = null;
    private int selectedRadioButton = -1;
    /**
     * Tab index to restore after a reload, where -1 keeps the pager on its first page.
     * refreshDataset sets it so the user stays on the tab that asked for the refresh.
     */
    private int selectedFragment = -1;
    private AssessmentViewAdapter assessmentViewpagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_student_grade_list);
        assessmentViewpager = findViewById(R.id.assessmentViewpager);
        assessmentTabs = findViewById(R.id.assesmentTabs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        manager = new PreferenceManager(this);
        initToolbar(toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Students");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Both extras are required, since requireNonNull throws if the activity was started
        // without extras. getInt yields 0 when "isPublished" is missing, so an absent flag counts
        // as unpublished.
        assessmentId = Objects.requireNonNull(getIntent().getExtras()).getString("selectedAssignment");
        isPublished = Objects.requireNonNull(getIntent().getExtras()).getInt("isPublished");
        // initPresenter loads by assessmentId, so it must run after the extras are read.
        initPresenter();
    }

    private void initToolbar(Toolbar toolbar) {
        String theme = manager.getTheme();
        // Theme names are compared case-insensitively, and any value other than white, pink or
        // purple gets the default gradient. Because of the toLowerCase call, getTheme must not
        // return null here.
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            toolbar.setBackground(getResources().getDrawable(R.color.white));
            toolbar.getContext().setTheme(R.style.Creatrix_WHITE_ActionBar);
            // assessmentTabs is styled here, so onCreate must bind it with findViewById before
            // calling initToolbar, as it does.
            assessmentTabs.setBackground(getResources().getDrawable(R.color.white));
            assessmentTabs.setTabTextColors(getResources().getColor(R.color.default_header_text), getResources().getColor(R.color.default_header_text));
        } else {
            toolbar.getContext().setTheme(R.style.Creatrix_BLUE_ActionBar);
            assessmentTabs.setTabTextColors(getResources().getColor(R.color.secondaryTextColorDark), getResources().getColor(R.color.white));
            if (theme.toLowerCase().equalsIgnoreCase("pink")) {
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
                assessmentTabs.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
            } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));
                assessmentTabs.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));
            } else {
                toolbar.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));
                assessmentTabs.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));
            }
        }
    }

    private void initPresenter() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", manager.getACCESSTOKEN());
        presenter = new AssessmentStudentGradeListPresenter(this, manager);
        // The result does not come back from this call; the presenter delivers it later through
        // loadAssignments.
        presenter.loadStudentGradeList(assessmentId);
    }

    @Override
    public void loadPageHeader(String header) {

    }

    @Override
    public void onSetPageTemplate(String header) {

    }

    @Override
    public void onSetListItemTemplate(String listItem) {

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
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void loadAssignments(ExamResultEntry data) {
        // All three tabs are rebuilt from scratch each time, so a reload replaces the pages
        // instead of appending to them.
        examData = data;
        fragNames.clear();
        fragmentList.clear();
        studentDetailsList = examData.getC_student();
        List<StudentDetails> studentDetails = new ArrayList<>();
        studentDetails.addAll(examData.getC_student());
        List<StudentDetails> gradedList = new ArrayList<>();
        int size = 0;
        // size counts every student whose graded value is non-zero, and the same count goes to all
        // three fragments. For example, students with graded values 1, 0, 1 give size 2 for every
        // tab.
        for (StudentDetails student : studentDetailsList) {
            if (student.getC_graded() != 0) {
                size = size + 1;
            }
        }
        ExamResultEntry entry;
        AssessmentStudentHomeFragment homeFragment;
        fragNames.add("All");
        homeFragment = AssessmentStudentHomeFragment.getInstance(examData, isPublished, assessmentId, "All", size);
        fragmentList.add(homeFragment);

        // Only a value of exactly 1 puts a student in the Graded tab, and only exactly 0 puts one
        // in the ungraded tab.
        for (StudentDetails studentData : studentDetails) {
            if (studentData.getC_graded() == 1) {
                gradedList.add(studentData);
            }
        }
        // The graded subset is set on the entry returned by getNewExamResultEntry, while the All
        // tab is given examData as received.
        entry = examData.getNewExamResultEntry();
        entry.setC_student(gradedList);

        fragNames.add("Graded");
        homeFragment = AssessmentStudentHomeFragment.getInstance(entry, isPublished, assessmentId, "Graded", size);
        fragmentList.add(homeFragment);

        List<StudentDetails> unGradedList = new ArrayList<>();

        for (StudentDetails studentData : studentDetails) {
            if (studentData.getC_graded() == 0) {
                unGradedList.add(studentData);
            }
        }
        entry = examData.getNewExamResultEntry();
        entry.setC_student(unGradedList);
        fragNames.add("Need to be Graded");
        homeFragment = AssessmentStudentHomeFragment.getInstance(entry, isPublished, assessmentId, "Need To Be Graded", size);

        fragmentList.add(homeFragment);
        // With three pages the limit is 2, so every tab stays alive and none is rebuilt while the
        // user swipes.
        assessmentViewpager.setOffscreenPageLimit(fragNames.size() - 1);
        // A new adapter is made on every load, and the tabs are rebound to the pager so their
        // titles come from fragNames.
        assessmentViewpagerAdapter = new AssessmentViewAdapter(getSupportFragmentManager(), fragmentList, fragNames);
        assessmentViewpager.setAdapter(assessmentViewpagerAdapter);
        assessmentTabs.setupWithViewPager(assessmentViewpager);
        // This restores the tab that triggered the refresh. It must follow setAdapter, because the
        // pager has no pages before that.
        if (selectedFragment != -1) {
            assessmentViewpager.setCurrentItem(selectedFragment);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int resID) {
        Toast.makeText(this, resID, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data for UPDATE_REQUEST_CODE is read. A missing "isUpdate"
        // extra reads as 0 and leaves needUpdate unchanged.
        if (requestCode == UPDATE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            int isUpdate = data.getIntExtra("isUpdate", 0);
            AppLog.info("IsUpdate", "" + isUpdate);

            // This can only raise the flag, so a later result of 0 does not clear an earlier 1.
            if (isUpdate == 1) {
                needUpdate = 1;
            }
        }
    }

    /**
     * Serves pages by index from the activity's lists, so the count and titles follow those lists
     * and the two lists must stay the same length.
     */
    private class AssessmentViewAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragmentList;
        private List<String> mFragNameList;

        public AssessmentViewAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> fragmentImpList) {
            super(fragmentManager);
            mFragmentList = fragmentList;
            mFragNameList = fragmentImpList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragNameList.get(position);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        // Relies on the first item of menu_filter having an icon. Its tint contrasts with the
        // toolbar background chosen in initToolbar.
        MenuItem filterItem = menu.getItem(0);
        if (manager.getTheme().toLowerCase().equals("white")) {
            filterItem.getIcon().setTint(getResources().getColor(R.color.icon_color_white));
        } else {
            filterItem.getIcon().setTint(getResources().getColor(R.color.white));
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Once the grades are published, the publish and filter actions are hidden. Returning true
        // keeps the menu displayed.
        if (isPublished != 0) {
            MenuItem action_status = menu.findItem(R.id.ic_action_publish);
            if (action_status != null) {
                action_status.setVisible(false);
            }
            MenuItem filter = menu.findItem(R.id.filter);
            if (filter != null) {
                filter.setVisible(false);
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK; the caller learns whether to reload from the "isUpdate" extra,
        // which is 1 if anything changed on this screen.
        Intent result = new Intent();
        result.putExtra("isUpdate", needUpdate);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, so it returns the same update flag.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.ic_action_publish) {
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            // Publishing is requested only after the user confirms with Yes; No
                            // just closes the dialog.
                            presenter.publishGrades(assessmentId);
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
            builder.setMessage("Are you sure want to publish? ").setPositiveButton("Yes", dialogClickListener)
                    .setNegativeButton("No", dialogClickListener).show();
        }
        // Every item, including those handled above, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the filter chooser each time it is shown and checks the button stored in
     * selectedRadioButton, or All if nothing was chosen yet.
     */
    private void showFilterDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.alert_filter, null);
        final RadioGroup group = dialogView.findViewById(R.id.filterGroup);
        final RadioButton allItemsFilter = dialogView.findViewById(R.id.allFilter);
        // Picking a button stores its id and text and closes the dialog. The listener is attached
        // before group.check below, so the first check also fires it; at that point dialog is null
        // or not showing, so nothing is dismissed.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radio = group.findViewById(checkedId);
                if (radio != null && radio.getText() != null) {
                    String tag = radio.getText().toString();
                    selectedRadioButton = radio.getId();
                    selectedRadioButtonTxt = tag;
                    if (selectedRadioButtonTxt != null) {
                        selectedRadioButtonTxt.equalsIgnoreCase("Need to be graded");
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        if (selectedRadioButton != -1) {
            group.check(selectedRadioButton);
        } else {
            group.check(allItemsFilter.getId());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle("Filter By");
        builder.setView(dialogView);
        builder.setCancelable(true);
        // dialog is kept in a field so that the checked-change listener can dismiss it.
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void refreshDataset(int tabId) {
        selectedFragment = tabId;
        presenter.loadStudentGradeList(assessmentId);
        needUpdate = 1;
    }

    @Override
    public void needToUpdate(boolean isUpdate) {
        // Only true raises the flag; false leaves an earlier update in place.
        if (isUpdate) {
            needUpdate = 1;
        }
    }

    @Override
    public void loadAssignmentsFromFragments(ExamResultEntry data) {
        loadAssignments(data);
    }
}
