/*
 * Robolectric tests of the daily overview charts and of the detail screens they open.
 * StudentAttendanceChart shows one pie row per section with present, absent and unmarked counts.
 * Tapping a row's chart opens UnMarkedAttnCourse, which lists that section's classes.
 * FacultyAttendanceChart shows one staff row, and tapping it opens ViewFacultyAttendance. Each
 * detail screen is built from the intent the tap started. Taps are sent as raw touch events to the
 * chart view, not as clicks.
 */
package com.selrovik.creatrix.attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.model.AttnStudentDashboardItem;
import com.selrovik.creatrix.attendance.view.FacultyAttendanceChart;
import com.selrovik.creatrix.attendance.view.StudentAttendanceChart;
import com.selrovik.creatrix.attendance.view.UnMarkedAttnCourse;
import com.selrovik.creatrix.attendance.view.ViewFacultyAttendance;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The daily overviews: one pie per section (then that section's classes) and the staff pie (then its detail). */
public class OverviewTest extends AttendanceTest {

    /** Taps the chart of a row at its corner (no slice there), which opens the row's detail. */
    private static void tap(View row) {
        View chart = row.findViewById(R.id.stuChartAttn);
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at (1, 1) with no meta state, both at the same instant, read as a
        // single tap at the chart's corner.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void studentOverviewShowsEachSectionAndOpensItsClasses() {
        signIn("principal");
        // One absent mark for student 111 in schedule 501 gives section BSc CS 2A an absent count
        // of 1 and a present count of 0.
        addMark("501", 111, "a");
        AppCompatActivity host = host(new StudentAttendanceChart());
        RecyclerView list = rows(host.findViewById(R.id.rvList), 2);
        assertEquals("BSc CS 2A", text(row(list, 0), R.id.chartTitle));
        assertEquals("1", text(row(list, 0), R.id.tv_count_absent));
        assertEquals("0", text(row(list, 0), R.id.tv_count_present));
        // The second section still has classes without marks, so its unmarked view shows, with 2
        // unmarked.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ll_un_mark_view).getVisibility());
        assertEquals("2", text(row(list, 1), R.id.tv_count_un_marked));

        tap(row(list, 0));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(UnMarkedAttnCourse.class.getName(), intent.getComponent().getClassName());
        // The tapped row travels whole as the serialized StudentData extra; section 31 belongs to
        // the first row.
        assertEquals("31", ((AttnStudentDashboardItem) intent.getSerializableExtra("StudentData")).getC_program_section_id());

        // The classes screen is built from the same intent, so its two rows come from the section
        // it was given.
        UnMarkedAttnCourse section = Robolectric.buildActivity(UnMarkedAttnCourse.class, intent).setup().get();
        RecyclerView classes = rows(section.findViewById(R.id.rvList), 2);
        assertEquals("Course : Data Structures", text(row(classes, 0), R.id.courseName));
        assertEquals("Course : Operating Systems", text(row(classes, 1), R.id.courseName));
    }

    @Test
    public void facultyOverviewCountsStaffAndOpensTheirDetail() {
        signIn("admin");
        AppCompatActivity host = host(new FacultyAttendanceChart());
        // A single staff row; its unmarked view shows 3.
        RecyclerView list = rows(host.findViewById(R.id.rvList), 1);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ll_un_mark_view).getVisibility());
        assertEquals("3", text(row(list, 0), R.id.tv_count_un_marked));

        tap(row(list, 0));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ViewFacultyAttendance.class.getName(), intent.getComponent().getClassName());
        ViewFacultyAttendance detail = Robolectric.buildActivity(ViewFacultyAttendance.class, intent).setup().get();
        RecyclerView staff = detail.findViewById(R.id.rv_stuList);
        // The staff list is laid out straight away, without waiting for a row count, so texts
        // reads whatever the list holds after setup.
        layout(staff);
        List<String> shown = texts(staff);
        int leave = shown.indexOf("Leave"), lakshmi = shown.indexOf("Lakshmi Pillai"), unmarked = shown.indexOf("Unmarked");
        // indexOf returns -1 for a missing text. The chain leave >= 0 < lakshmi < unmarked < Ravi
        // Menon therefore needs all four texts present and in this order. Lakshmi Pillai is listed
        // under Leave, and Ravi Menon after Unmarked.
        assertEquals(shown.toString(), true, leave >= 0 && leave < lakshmi && lakshmi < unmarked && unmarked < shown.indexOf("Ravi Menon"));
    }
}
