/*
 * Robolectric tests of the class report ViewStudentAttendance and of the marking screen it starts.
 * report signs in the faculty member and opens the report for a schedule id. The counters load
 * after setup, so each check waits on a counter first. For a marked class, the edit menu passes
 * the marks, remarks and is_edit to MarkAttendance. The edit screen is built from that intent,
 * changed and resubmitted, and the stored marks are checked afterwards. For an unmarked class, the
 * report hides its counts and offers the take button.
 */
package com.selrovik.creatrix.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.model.AttnViewStudent;
import com.selrovik.creatrix.attendance.view.MarkAttendance;
import com.selrovik.creatrix.attendance.view.ViewStudentAttendance;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import at.grabner.circleprogress.CircleProgressView;

/** A class's report (extra schedule_id), its remarks, and taking or editing the attendance from it. */
public class ReportTest extends AttendanceTest {

    private ViewStudentAttendance report(String scheduleId) {
        signIn("faculty");
        Intent intent = new Intent(context(), ViewStudentAttendance.class).putExtra("schedule_id", scheduleId);
        return Robolectric.buildActivity(ViewStudentAttendance.class, intent).setup().get();
    }

    private static String shown(ViewStudentAttendance screen, int id) {
        // The lookup searches the whole window's views, not only the content view.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Waits for the marking screen the report starts. */
    private static Intent marking(ViewStudentAttendance screen) {
        Intent[] next = new Intent[1];
        // Polls until the report starts an activity; the same one-element array carries the intent
        // out of the lambda.
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(MarkAttendance.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void reportShowsCountsAndEditCarriesTheMarksToTheMarkingScreen() {
        ViewStudentAttendance screen = report("503");
        // The late circle filling in marks the counts as loaded.
        waitFor(() -> "1".equals(shown(screen, R.id.lateCircle)));
        assertEquals("2", shown(screen, R.id.presentCircle));
        assertEquals("1", shown(screen, R.id.absentCircle));
        assertEquals("4", shown(screen, R.id.totalCircle));
        // With 2 present, 1 late and 1 absent out of 4, the circle's 75 matches (2 + 1) / 4, so
        // late counts toward the percentage.
        assertEquals(75f, ((CircleProgressView) screen.findViewById(R.id.overallPercent)).getValue(), 0f);
        assertEquals("Course : Data Structures", shown(screen, R.id.courseName));
        RecyclerView list = rows(screen.findViewById(R.id.rv_stuList), 4);
        assertEquals("Bina Shah", text(row(list, 0), R.id.att_name));

        shadowOf(screen).clickMenuItem(R.id.action_remarks);
        // The remarks menu shows the class comment as a dialog message.
        assertEquals("Lab session", dialogMessage());

        shadowOf(screen).clickMenuItem(R.id.edit_attndance);
        Intent intent = marking(screen);
        // The default passed is false, so only an explicit true passes.
        assertTrue(intent.getBooleanExtra("is_edit", false));
        assertEquals("Lab session", intent.getStringExtra("remarks"));
        ArrayList<AttnViewStudent> reports = intent.getParcelableArrayListExtra("reports");
        // All four students' marks travel as a parcelable list under reports.
        assertEquals(4, reports.size());

        // the marks taken come along; an absent student is made present and the class resubmitted
        MarkAttendance edit = Robolectric.buildActivity(MarkAttendance.class, intent).setup().get();
        RecyclerView students = rows(edit.findViewById(R.id.rv_students), 4);
        // The edit screen starts with the remarks and the marks it was given: one absent.
        assertEquals("Lab session", text(edit.getWindow().getDecorView(), R.id.et_comments));
        assertEquals("1", text(edit.getWindow().getDecorView(), R.id.tv_absent_count));
        // Tapping the absent student's row foreground and confirming makes that student present,
        // as stored for 111 below.
        row(students, 1).findViewById(R.id.rowFG).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "0".equals(text(edit.getWindow().getDecorView(), R.id.tv_absent_count)));
        // the student late at 12:15, marked absent and then late again, is late at the time the server holds
        layout(students);
        // Student 112 is marked absent, then late again; the list is laid out before each tap.
        row(students, 2).findViewById(R.id.layout_absent).performClick();
        waitFor(() -> "1".equals(text(edit.getWindow().getDecorView(), R.id.tv_absent_count)));
        layout(students);
        row(students, 2).findViewById(R.id.layout_late).performClick();
        AlertDialog late = (AlertDialog) ShadowDialog.getLatestDialog();
        // The late dialog offers the 12:15 time already held for this student, not the class
        // start.
        assertEquals("12:15 PM", text(late.getWindow().getDecorView(), R.id.edit_timer));
        late.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1".equals(text(edit.getWindow().getDecorView(), R.id.tv_late_count)));
        edit.findViewById(R.id.btn_submit).performClick();
        waitFor(edit::isFinishing);
        assertEquals("p", mark("503", "111"));
        assertEquals("lt", mark("503", "112"));
        String time = server.store().findAll("attendance_marks", "student", "112").stream()
                .filter(m -> "503".equals(m.get("schedule").getAsString())).findFirst().get().get("time").getAsString();
        // Resubmitting stores the late time kept from the server, not a new one.
        assertTrue(time, time.contains("T12:15:00"));
    }

    @Test
    public void anUnmarkedClassOffersToTakeAttendance() {
        ViewStudentAttendance screen = report("501");
        waitFor(() -> screen.findViewById(R.id.takeAttnButton).getVisibility() == View.VISIBLE);
        // An unmarked class hides its report and shows only the take button.
        assertEquals(View.GONE, screen.findViewById(R.id.reportLay).getVisibility());
        screen.findViewById(R.id.takeAttnButton).performClick();
        Intent intent = marking(screen);
        // The default passed is true, so the check needs is_edit to be set explicitly to false.
        assertEquals(false, intent.getBooleanExtra("is_edit", true));
        assertEquals("501", intent.getStringExtra("schedule_id"));
    }
}
