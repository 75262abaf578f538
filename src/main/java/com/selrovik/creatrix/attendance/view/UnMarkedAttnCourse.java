/*
 * Hosts the unmarked-attendance course list. It reads a serialized AttnStudentDashboardItem and a
 * date string from the launching intent, copies the semester, program section and course section
 * ids and the date into the fragment's arguments, and titles the toolbar with the program section
 * name. It then swaps the fragment into R.id.fragParent. When the intent has no extras, the
 * fragment gets no arguments and runs in faculty mode. The toolbar becomes the action bar, with an
 * up arrow that closes the activity.
 */
package com.selrovik.creatrix.attendance.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.model.AttnStudentDashboardItem;
import com.selrovik.creatrix.support.base.BaseActivity;

public class UnMarkedAttnCourse extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unmarked_attn_activity);

        Toolbar appbar = findViewById(R.id.appbar);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Intent mIntent = getIntent();

        UnMarkedAttnCourseFragment coursesFragment = new UnMarkedAttnCourseFragment();
        // The bundle keys must match the ones UnMarkedAttnCourseFragment.onCreate reads. Leaving
        // the arguments unset is what switches the fragment to faculty mode.
        if (mIntent != null && mIntent.getExtras() != null) {
            AttnStudentDashboardItem data =(AttnStudentDashboardItem)getIntent().getSerializableExtra("StudentData");
            String date = getIntent().getStringExtra("date");
            Bundle bundle = new Bundle();
            bundle.putString("c_semester_id", data.getC_semester_id());
            bundle.putString("c_program_section_id", data.getC_program_section_id());
            bundle.putString("c_course_section_id", data.getC_course_section_id());
            bundle.putString("date", date);

            appbar.setTitle(data.getC_program_section_name());
            coursesFragment.setArguments(bundle);
        }
        transaction.replace(R.id.fragParent, coursesFragment);
        transaction.commit();

        setSupportActionBar(appbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_less_than_white_24dp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

}
