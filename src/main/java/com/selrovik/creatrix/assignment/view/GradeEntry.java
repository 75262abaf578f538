/*
 * Activity for grading the students of one exam result entry, one swipeable GradingFragment page
 * per student, with each tab showing that student's photo. onCreate reads the intent extras and
 * parses the "examEntry" JSON into data. It then picks the starting page and writes the graded or
 * not-graded header. The parse must run before getPosition and setupViewPager, since both read
 * data. incrementGraded updates the header counts and raises needToUpdate, and onBackPressed
 * returns that flag with RESULT_OK.
 */
package com.selrovik.creatrix.assignment.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assignment.model.ExamResultEntry;
import com.selrovik.creatrix.assignment.model.StudentDetails;
import com.selrovik.creatrix.support.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GradeEntry extends BaseActivity {
    private TabLayout tabs;
    private TextView gradeHeader;
    private ExamResultEntry data;
    private List<StudentDetails> studentList;
    private ViewPagerAdapter adapter;
    private ViewPager viewPager;
    private int selectedId;
    /**
     * Stays 0 until incrementGraded runs, then becomes 1; returned to the caller as the "isUpdate"
     * extra.
     */
    private int needToUpdate = 0;
    private String examEntryData;
    private String headerValue;
    String assessmentId;
    int gradedCount;
    int totalCount;
    private String listheader;
    /**
     * isFrmAssessment is 1 when a concrete selectedId was given and 0 when it was -1, and is
     * passed to every page; isPublished is passed on unchanged.
     */
    private int isFrmAssessment, isPublished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_entry);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Grading");
        setSupportActionBar(toolbar);

        tabs = findViewById(R.id.gradeTabs);
        gradeHeader = findViewById(R.id.gradeHeader);
        viewPager = findViewById(R.id.gradeViewpager);

        // requireNonNull throws if the intent has no extras at all, while a missing int key reads
        // as 0 under Bundle rules.
        selectedId = Objects.requireNonNull(getIntent().getExtras()).getInt("selectedId");
        headerValue = Objects.requireNonNull(getIntent().getExtras()).getString("headerText");
        examEntryData = Objects.requireNonNull(getIntent().getExtras()).getString("examEntry");
        assessmentId = Objects.requireNonNull(getIntent().getExtras()).getString("selectedAssessmentId");
        gradedCount = Objects.requireNonNull(getIntent().getExtras()).getInt("graded");
        totalCount = Objects.requireNonNull(getIntent().getExtras()).getInt("total");
        isPublished = Objects.requireNonNull(getIntent().getExtras()).getInt("isPublished");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        data = new Gson().fromJson(examEntryData, ExamResultEntry.class);
        studentList = data.getC_student();

        // selectedId is used directly as the page index unless it is -1.
        int startingPosition=selectedId;


        // With -1 the page is found by roll number instead. If no student matches, getPosition
        // gives -1, which then becomes the starting page.
        if(selectedId == -1){
            isFrmAssessment=0;
            if(getIntent()!=null && getIntent().hasExtra("selectedRollNo")){
                startingPosition = getPosition(getIntent().getStringExtra("selectedRollNo"));
            }
        }else{
            isFrmAssessment=1;
        }

        if(getIntent().hasExtra("listheader")){
            listheader = getIntent().getStringExtra("listheader");
        }
        // The header for "Need to be graded" shows the remaining count. With total 20 and graded 5
        // it shows 15 not graded out of 20, and otherwise 5 graded out of 20.
        if("Need to be graded".equalsIgnoreCase(listheader)){
            gradeHeader.setText((totalCount - gradedCount)+" "+getString(R.string._not_graded_out_of)+" "+totalCount);
        }else {
            gradeHeader.setText(gradedCount+" "+getString(R.string._graded_out_of)+" "+totalCount);
        }

        setupViewPager();
        tabs.setupWithViewPager(viewPager);

        //set the current item depending upon Selected Position
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            viewPager.setCurrentItem(startingPosition, true);
        } else {
            viewPager.setCurrentItem(startingPosition);
        }

        // Tabs exist only after setupWithViewPager has built them from the adapter, so each one
        // gets its photo view afterwards; the adapter index matches the tab index.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View customView = adapter.getTabView(i);
            Objects.requireNonNull(tabs.getTabAt(i)).setCustomView(customView);
        }
    }

    /**
     * Linear case-insensitive scan over c_student_id that returns the first match's index or -1.
     * rollNo must be non-null because equalsIgnoreCase is called on it.
     */
    private int getPosition(String rollNo) {

        int position=0;
        if(data!=null && data.getC_student()!=null){
            for( StudentDetails s : data.getC_student()){
                if(rollNo.equalsIgnoreCase(s.getC_student_id())){
                    return position;
                }
                ++position;
            }
        }

        return  -1; // not found
    }

    /**
     * Three parallel lists that addFragment keeps the same length, so index i is the fragment,
     * title and image URL of student i.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private List<String> imgString = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        /**
         * Inflates a tab view and loads the image URL into it through Glide. Loading is
         * circle-cropped with a half-size thumbnail, a gallery placeholder and full disk caching.
         * The listener returns false in both callbacks, so Glide still sets the image or failure
         * result itself.
         */
        public View getTabView(int position) {
            View v = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.custom_image_tab, null);
            ImageView tabImage = v.findViewById(R.id.tab_image);
            Glide.with(getApplicationContext()).load(imgString.get(position))
                    .thumbnail(0.5f)
                    .apply(new RequestOptions().placeholder
                            (R.drawable.vd_gallery)
                            .circleCrop()
                            .diskCacheStrategy
                                    (DiskCacheStrategy.ALL))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(tabImage);
            return v;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title, String img) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            imgString.add(img);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void setupViewPager() {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        if(studentList!=null && studentList.size()>0){
            int studentSize = studentList.size();
            for (int i = 0; i < studentSize; i++) {
                StudentDetails studentDetails = studentList.get(i);
                // Each page gets the whole entry plus its own index, and an empty title, because
                // the tabs show photos instead.
                adapter.addFragment(GradingFragment.newInstance(data, i, assessmentId, isPublished, isFrmAssessment), "", studentDetails.getC_student_image());
            }
        }
        viewPager.setAdapter(adapter);
        // Keeps three pages on each side of the current one alive, so nearby grading fragments are
        // not rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation goes through onBackPressed so the isUpdate result is still set.
        if ((item.getItemId()) == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK, and the caller tells a change from no change by isUpdate
        // being 1 or 0.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("isUpdate", needToUpdate);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
    /**
     * Any call marks the screen as updated, but only type 0 raises gradedCount. Other types just
     * redraw the header, using the same rule as onCreate.
     */
    public void incrementGraded(int type){
        needToUpdate = 1;
        if(type == 0){
            ++gradedCount;
        }
        if("Need to be graded".equalsIgnoreCase(listheader)){
            gradeHeader.setText((totalCount - gradedCount)+" "+getString(R.string._not_graded_out_of)+" "+totalCount);
        }else {
            gradeHeader.setText(gradedCount+" "+getString(R.string._graded_out_of)+" "+totalCount);
        }

    }
}
