/*
 * Shows one assignment in a two-tab pager whose second tab depends on the user's role. onCreate
 * inflates the layout into the base activity and parses the assignment passed as JSON in the
 * "assignment" intent extra. It then sets up the toolbar, the pager and the tabs, in that order.
 */
package com.selrovik.creatrix.programcourses.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.model.Assignment;
import com.selrovik.creatrix.support.ViewPagerAdapter;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

public class AssignmentActivity extends BaseActivity {
    private String TAG = AssignmentActivity.class.getSimpleName();
    private PreferenceManager manager;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private Assignment assignment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is handed to setChildView before the findViewById lookups below, which search
        // the activity's views.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_assignment_activity, null);
        super.setChildView(view);

        manager = new PreferenceManager(this);

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);

        String assignmentData = getIntent().getStringExtra("assignment");

        // If the extra is missing or empty, assignment stays null and the fragments below get
        // null.
        if (!TextUtils.isEmpty(assignmentData)) {
            AppLog.info(TAG, "Assignment : "+assignmentData);
            assignment = new Gson().fromJson(assignmentData, Assignment.class);
        }
        
        initControls();
    }

    private void initControls() {
        initToolBar();
        setupViewPager();
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Runs after setupViewPager has set the adapter, so the tabs take the titles registered
        // with the fragments.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initToolBar() {
        getSupportActionBar().setTitle(R.string.assignment);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupViewPager() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        String tabname = getString(R.string.instruction);
        viewPagerAdapter.addFragment(AssignmentInstruction.newInstance(assignment), tabname);

        // The role saved in preferences picks the second tab. "student", ignoring case, gets My
        // Work, and any other role gets Student Work. Instruction is always the first tab.
        if (manager.getROLE().equalsIgnoreCase("student")) {
            tabname = getString(R.string.my_work);
            viewPagerAdapter.addFragment(AssignmentMyWork.newInstance(assignment), tabname);
        } else {
            tabname = getString(R.string.student_work);
            viewPagerAdapter.addFragment(AssignmentStudentWork.newInstance(assignment), tabname);
        }
        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, and the item is still passed to the superclass afterwards.
        if (item.getItemId() ==  android.R.id.home) {
            super.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
