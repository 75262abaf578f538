/*
 * Robolectric tests of the class lists a faculty member or admin sees, and of the screens their
 * rows open. Each test signs in a role, hosts UnMarkedAttnCourseFragment or UnMarkedAttnAll, waits
 * for an exact row count, then reads row views by id. todaysClasses fixes Joda's clock to noon of
 * the current day in India so that one class has begun and the other has not. started polls for
 * the intent a button launched. MarkAttendanceTest reuses both helpers to reach the marking
 * screen.
 */
package com.selrovik.creatrix.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.model.StudentAttn;
import com.selrovik.creatrix.attendance.view.MarkAttendance;
import com.selrovik.creatrix.attendance.view.UnMarkedAttnAll;
import com.selrovik.creatrix.attendance.view.UnMarkedAttnCourseFragment;
import com.selrovik.creatrix.attendance.view.ViewStudentAttendance;

import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

/** A teacher's classes of the day, the unmarked classes of all, and what "take attendance" sends. */
public class ClassesTest extends AttendanceTest {

    /** The activity a screen started for a result, waiting for it. */
    static Intent started(AppCompatActivity host) {
        ShadowActivity shadow = shadowOf(host);
        // The one-element array lets the lambda hand back the intent it found.
        // getNextStartedActivityForResult takes the entry off Robolectric's queue, so a second
        // read after the loop would get null.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = shadow.getNextStartedActivityForResult()) != null);
        return next[0].intent;
    }

    /** The teacher's two classes of the day, listed. */
    static AppCompatActivity todaysClasses() {
        // the classes start at 00:05 and 23:00 of the user's day (India): the screen is read at noon of that day
        ZoneId india = ZoneId.of("Asia/Kolkata");
        // Only Joda's clock is fixed; LocalDate.now still reads the real clock to pick today's
        // date in India. Noon there (06:30 UTC) is after the 00:05 start and before the 23:00 one.
        DateTimeUtils.setCurrentMillisFixed(LocalDate.now(india).atTime(12, 0).atZone(india).toInstant().toEpochMilli());
        try {
            AppCompatActivity host = host(new UnMarkedAttnCourseFragment());
            // The list loads and binds inside the try, so each row's button state is worked out
            // while the clock still reads noon.
            rows(host.findViewById(R.id.rvList), 2);
            return host;
        } finally {
            // Runs even when the wait fails, so later code never reads a fixed clock.
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void facultySeesTodaysClassesAndTakesAttendance() {
        signIn("faculty");
        AppCompatActivity host = todaysClasses();
        RecyclerView list = host.findViewById(R.id.rvList);
        assertEquals("Course : Data Structures", text(row(list, 0), R.id.courseName));
        assertEquals("Room No : R101", text(row(list, 0), R.id.roomNo));
        // Row 0 is the 00:05 class, already under way at noon, so its button is enabled.
        assertTrue(row(list, 0).findViewById(R.id.takeAttnButton).isEnabled());
        assertFalse("a class yet to start can not be taken", row(list, 1).findViewById(R.id.takeAttnButton).isEnabled());

        row(list, 0).findViewById(R.id.takeAttnButton).performClick();
        Intent intent = started(host);
        assertEquals(MarkAttendance.class.getName(), intent.getComponent().getClassName());
        assertEquals("501", intent.getStringExtra("schedule_id"));
        assertEquals("21", intent.getStringExtra("course_section_id"));
        // The class's students travel as a serialized list under new_reports. The cast is
        // unchecked, so a wrong element type would only fail when an element is read.
        List<StudentAttn> students = (List<StudentAttn>) intent.getSerializableExtra("new_reports");
        assertEquals(4, students.size());
        assertEquals("Asha Rao", students.get(0).getName());
    }

    @Test
    public void unmarkedListDropsAClassOnceMarked() {
        signIn("admin");
        RecyclerView list = rows(host(new UnMarkedAttnAll()).findViewById(R.id.rvList), 3);
        assertEquals("Ravi Menon", text(row(list, 0), R.id.facultyName));
        assertEquals("Course : Discrete Mathematics", text(row(list, 2), R.id.courseName));

        // One stored mark for schedule 505 takes that class off the list. A fresh fragment is
        // hosted so the list is fetched again, and waiting for exactly two rows is the check.
        addMark("505", 114, "p");
        rows(host(new UnMarkedAttnAll()).findViewById(R.id.rvList), 2);
    }

    @Test
    public void aMarkedClassShowsItsCountsAndOpensItsReport() {
        signIn("faculty");
        // Setting the stored day of schedule 503 to 0 adds it to the faculty's list as a third
        // row; no clock is fixed in this test.
        server.store().byId("attendance_schedules", "503").addProperty("day", 0);
        AppCompatActivity host = host(new UnMarkedAttnCourseFragment());
        RecyclerView list = rows(host.findViewById(R.id.rvList), 3);
        View marked = row(list, 2);
        // A marked class hides its take button and shows its present, absent and late counts (2, 1
        // and 1) in the circles instead.
        assertEquals(View.GONE, marked.findViewById(R.id.takeAttnButton).getVisibility());
        assertEquals("2", text(marked, R.id.presentCircle));
        assertEquals("1", text(marked, R.id.absentCircle));
        assertEquals("1", text(marked, R.id.lateCircle));
        marked.performClick();
        // The row starts its report with a plain start, so it is read at once from
        // getNextStartedActivity without polling.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ViewStudentAttendance.class.getName(), intent.getComponent().getClassName());
        assertEquals("503", intent.getStringExtra("schedule_id"));
    }
}
