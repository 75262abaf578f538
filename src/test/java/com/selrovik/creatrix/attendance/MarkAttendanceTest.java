/*
 * Robolectric tests of the marking screen, each reached the way a user reaches it. A faculty
 * member lists today's classes, taps take attendance on the first one, and MarkAttendance is built
 * from the captured intent for schedule 501. Marks are changed by tapping row areas, and each tap
 * is followed by a wait on the counter it should move. Results are checked in the test server's
 * store: per-student marks, the class comment, and defreeze requests with their messages. The two
 * frozen tests set the schedule's frozen flag, one before the screen opens and one after its
 * students have loaded.
 */
package com.selrovik.creatrix.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.view.MarkAttendance;
import com.selrovik.creatrix.calendar.model.CalendarEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import io.realm.Realm;

/** Marking (present, absent, late, mark all, filter, sort) and submitting a class; a frozen class's de-freeze request. */
public class MarkAttendanceTest extends AttendanceTest {

    /** The marking screen, opened from the teacher's first class of the day. */
    private MarkAttendance open() {
        // The user is signed in before todaysClasses, because the class list it waits for depends
        // on who is signed in.
        signIn("faculty");
        AppCompatActivity host = ClassesTest.todaysClasses();
        RecyclerView list = host.findViewById(R.id.rvList);
        row(list, 0).findViewById(R.id.takeAttnButton).performClick();
        Intent intent = ClassesTest.started(host);
        // setup runs create, start and resume, so the screen starts loading its students from the
        // intent's extras straight away.
        return Robolectric.buildActivity(MarkAttendance.class, intent).setup().get();
    }

    private static RecyclerView students(MarkAttendance screen, int n) {
        // Waits for exactly n student rows and lays them out, so row() can find their view
        // holders.
        return rows(screen.findViewById(R.id.rv_students), n);
    }

    private static String count(MarkAttendance screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void marksAndSubmitsTheClassAndFlagsTheLocalEvent() {
        // a device in the user's zone: the late time is written in the device's zone with the user's offset
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // The body is kept apart from the time-zone setting; the mark checked below stores a 00:05
        // time that depends on that zone.
        marksAndSubmits();
    }

    private void marksAndSubmits() {
        // A local calendar event with the schedule's id is stored first. Without it, findFirst at
        // the end would return null and the final check would throw.
        CalendarEvent event = new CalendarEvent();
        event.setId("501");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(event);
        realm.commitTransaction();

        MarkAttendance screen = open();
        RecyclerView list = students(screen, 4);
        // All four students start as present. The stored marks below tie rows 0, 1 and 2 to
        // students 101, 111 and 112.
        assertEquals("4", count(screen, R.id.tv_present_count));
        assertEquals("Bina Shah", text(row(list, 1), R.id.tv_user_name));
        row(list, 1).findViewById(R.id.layout_absent).performClick();
        waitFor(() -> "1".equals(count(screen, R.id.tv_absent_count)));

        // The list is laid out again after the absent tap so the next row lookup finds a bound
        // holder.
        layout(list);
        row(list, 2).findViewById(R.id.layout_late).performClick();
        // Tapping late opens a dialog; its comment is filled in and it is confirmed, with no time
        // picked.
        AlertDialog late = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) late.findViewById(R.id.edit_latecomment)).setText("Bus late");
        late.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once one student is absent and one is late, present drops from 4 to 2.
        waitFor(() -> "1".equals(count(screen, R.id.tv_late_count)) && "2".equals(count(screen, R.id.tv_present_count)));

        ((EditText) screen.findViewById(R.id.et_comments)).setText("Quiz day");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);
        // The finished screen's result code must be 7.
        assertEquals(7, shadowOf(screen).getResultCode());
        assertEquals("p", mark("501", "101"));
        assertEquals("a", mark("501", "111"));
        assertEquals("lt", mark("501", "112"));
        JsonObject stored = server.store().findAll("attendance_marks", "student", "112").stream()
                .filter(m -> "501".equals(m.get("schedule").getAsString())).findFirst().get();
        // No time was picked in the late dialog, so the stored time carries the class's 00:05
        // start, written with the default zone set to India.
        assertTrue(stored.get("time").getAsString(), stored.get("time").getAsString().contains("T00:05:00"));
        assertEquals("Bus late", stored.get("comment").getAsString());
        assertEquals("Quiz day", server.store().byId("attendance_schedules", "501").get("comment").getAsString());
        // A submitted class sets the updated flag on the local calendar event seeded above.
        assertTrue(Realm.getDefaultInstance().where(CalendarEvent.class).equalTo("Id", "501").findFirst().getIf_is_shedule_updated());
    }

    @Test
    public void markAllFilterAndSortWorkOnTheList() {
        MarkAttendance screen = open();
        RecyclerView list = students(screen, 4);
        // Rows 0 and 3 are marked absent, waiting after each tap and laying out again before
        // reaching row 3.
        row(list, 0).findViewById(R.id.layout_absent).performClick();
        waitFor(() -> "1".equals(count(screen, R.id.tv_absent_count)));
        layout(list);
        row(list, 3).findViewById(R.id.layout_absent).performClick();
        waitFor(() -> "2".equals(count(screen, R.id.tv_absent_count)));

        ((Spinner) screen.findViewById(R.id.sp_filter)).setSelection(2);
        list = students(screen, 2);
        assertEquals("Asha Rao", text(row(list, 0), R.id.tv_user_name));
        screen.findViewById(R.id.btn_sort_order).performClick();
        list = students(screen, 2);
        assertEquals("Divya Joshi", text(row(list, 0), R.id.tv_user_name));

        // Mark all makes every student present again, whatever the filter shows: present 4, absent
        // 0.
        screen.findViewById(R.id.btn_mark_all).performClick();
        waitFor(() -> "4".equals(count(screen, R.id.tv_present_count)));
        assertEquals("0", count(screen, R.id.tv_absent_count));
    }

    @Test
    public void aFrozenClassAsksForADefreezeAndMessagesTheApprovers() {
        server.store().byId("attendance_schedules", "501").addProperty("frozen", true);
        MarkAttendance screen = open();
        screen.findViewById(R.id.btn_defreeze).performClick();
        // An empty reason is rejected straight away with a toast, and nothing is stored.
        assertEquals(screen.getString(R.string.reason_required), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all("attendance_defreeze_requests").isEmpty());

        ((EditText) screen.findViewById(R.id.et_reason)).setText("Marked on paper");
        screen.findViewById(R.id.btn_defreeze).performClick();
        waitFor(screen::isFinishing);
        // With a reason given, one request is stored for schedule 501. The message it sends has
        // the reason as its content and the course name in its subject.
        JsonObject request = server.store().all("attendance_defreeze_requests").get(0);
        assertEquals("501", request.get("c_schedule_id").getAsString());
        assertEquals("Marked on paper", request.get("reason").getAsString());
        JsonObject message = server.store().find("messages", "content", "Marked on paper");
        // The recipients are compared as the JSON array's text.
        assertEquals("[\"104\"]", message.get("to").toString());
        assertTrue(message.get("subject").getAsString().contains("Data Structures"));
        // A defreeze request stores no marks.
        assertNull(mark("501", "101"));
    }

    @Test
    public void submittingAFrozenClassIsRefusedAndNothingIsStored() {
        MarkAttendance screen = open();
        students(screen, 4);
        // The flag is set only after the students have loaded, so the refusal can only come when
        // the class is submitted.
        server.store().byId("attendance_schedules", "501").addProperty("frozen", true);
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Attendance for this class is frozen".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(mark("501", "101"));
    }
}
