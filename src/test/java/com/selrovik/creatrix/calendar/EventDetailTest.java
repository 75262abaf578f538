/*
 * Robolectric tests that drive the event detail screens the way a user does. Each flow hosts the
 * schedule dashboard, taps a row, builds the detail activity from the intent that tap started,
 * then clicks its views and checks the server store or started intents. pastScheduleDetail instead
 * edits a stored schedule in Realm before opening the detail, so the reschedule and progress
 * controls have a started, reschedulable event to act on. The CalendarEventDetailNew tests share
 * otagoDetail, spinner and choose, which open that screen, find a row's spinner and confirm a
 * change through its dialog. The dashboard field is set by each tapOnSchedule call and reused
 * later to deliver the detail's result to its today tab.
 */
package com.selrovik.creatrix.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.view.ViewStudentAttendance;
import com.selrovik.creatrix.calendar.model.CalendarCreatedBy;
import com.selrovik.creatrix.calendar.model.CalendarEvent;
import com.selrovik.creatrix.calendar.view.CalendarDashboard;
import com.selrovik.creatrix.calendar.view.CalendarEventDetail;
import com.selrovik.creatrix.calendar.view.CalendarEventDetailNew;
import com.selrovik.creatrix.calendar.view.CalendarSwapEvent;

import campusserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

import io.realm.Realm;

/** An event's detail: CalendarEventDetail (lesson plan, topic progress, attendance, reassigning) and, for the colleges
 *  that use it, CalendarEventDetailNew (the schedule's info with its faculty and pharmacy services, exam allocation). */
public class EventDetailTest extends CalendarScreens {

    /**
     * Set by tapOnSchedule and kept so a later step can reach the same dashboard, as the faculty
     * refresh test does when it hands the detail's result to the today tab; it stays null in tests
     * that never tap.
     */
    private CalendarDashboard dashboard;

    /** Opens the schedule (which syncs the user's events) and taps the event, as the user does; the screen it starts. */
    private Intent tapOnSchedule(String title) {
        dashboard = host(new CalendarDashboard());
        // The row exists only once the sync has filled the list, so looking for it before this
        // wait would make find return null.
        waitFor(() -> shows(dashboard.getView(), title));
        // The title text view has no click listener of its own, so the loop climbs parents until
        // it reaches the row view the list wired the tap to.
        View row = find(dashboard.getView(), title);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // The click starts an activity rather than showing one, so the shadow records the intent
        // and the tests build the screen from it; this returns null if the tap started nothing.
        return shadowOf(dashboard.getActivity()).getNextStartedActivity();
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly, returning the
     * first match in child order, or null when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The loop condition repeats the instanceof check, so a leaf view ends the loop before any
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A schedule of the user begun an hour ago, stored as the sync stores it (created by, reschedulable); its detail. */
    private static CalendarEventDetail pastScheduleDetail(String id, String title, String scheduleId) {
        // Stored first as the sync stores it, then the stored copy is edited inside one Realm
        // transaction.
        storeSchedule(id, title, scheduleId, "102");
        CalendarEvent event = stored(id);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // One hour before now (3,600,000 ms), so the schedule has already begun when the detail
        // opens.
        event.setStart(new Date(System.currentTimeMillis() - 3600_000));
        event.getCalendarTypeDetails().setRescheduleStatus("1");
        // This creator is what the detail shows as the event's owner.
        CalendarCreatedBy by = new CalendarCreatedBy();
        by.setUsername("Meera Iyer");
        event.setCreatedBy(by);
        // Written back before the commit, so the activity built next reads the edited start,
        // reschedule status and creator.
        realm.insertOrUpdate(event);
        realm.commitTransaction();
        // setup takes the activity through create, start and resume, so its loads are already
        // started when this returns; the intent carries only the event id.
        return Robolectric.buildActivity(CalendarEventDetail.class, new Intent().putExtra("id", id)).setup().get();
    }

    /**
     * Sets up the given user with only the Schedule type chosen, then opens event 501, whose
     * schedule id is also 501.
     */
    private CalendarEventDetail pastScheduleDetail(String username) {
        schedule(username, "[\"Schedule\"]");
        return pastScheduleDetail("501", "Physics 101", "501");
    }

    /**
     * Tests read or change row 1, so the wait asks for both topics and a bound view holder at
     * position 1, not just an adapter count.
     */
    private static RecyclerView topics(Activity detail) {
        RecyclerView list = detail.findViewById(R.id.rv_lesson_planner);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    /**
     * Walks every syllabus record's units and topics in the server store and returns the matching
     * topic's c_completion. It returns -1 when no topic matches, a value no progress equals, so a
     * wait on it keeps going.
     */
    private int completion(String topicId) {
        for (JsonObject s : server.store().all("courses_syllabus")) {
            for (com.google.gson.JsonElement u : s.getAsJsonArray("c_units")) {
                for (com.google.gson.JsonElement t : u.getAsJsonObject().getAsJsonArray("c_topics")) {
                    if (topicId.equals(t.getAsJsonObject().get("c_topic_id").getAsString())) {
                        return t.getAsJsonObject().get("c_completion").getAsInt();
                    }
                }
            }
        }
        return -1;
    }

    @Test
    public void tappingAScheduleOpensItsDetailWithTheLessonPlan() {
        schedule("faculty", "[\"Schedule\"]");
        Intent opened = tapOnSchedule("Physics 101");
        // Without a college code the tap must start the older detail screen, carrying the event
        // id.
        assertEquals(CalendarEventDetail.class.getName(), opened.getComponent().getClassName());
        assertEquals("501", opened.getStringExtra("id"));
        CalendarEventDetail detail = Robolectric.buildActivity(CalendarEventDetail.class, opened).setup().get();
        topics(detail);
        String text = shown(detail.getWindow().getDecorView());
        // Each fragment ends with a bar, so it must match a whole shown text rather than the start
        // of a longer one.
        assertTrue(text, text.contains("Physics 101|") && text.contains("PHY-A|") && text.contains("BSc 1 A|")
                && text.contains("Main block|") && text.contains("Room 12|"));
        // The first topic is at 100 and the second at 0, the values the progress test starts from.
        assertTrue(text, text.contains(" Unit - 1 | Topic - 2 |Newton's laws|100") && text.contains("|Work and energy|0"));
    }

    @Test
    public void staffUpdateATopicsProgressAndTheNextReadHasIt() {
        CalendarEventDetail detail = pastScheduleDetail("faculty");
        // Row 1 is the second topic, 902, at 0. Setting its seek bar to 60 must change only that
        // topic, which is why 901 is checked to stay at 100.
        RecyclerView list = topics(detail);
        ((SeekBar) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sb_topic_progress)).setProgress(60);
        detail.findViewById(R.id.btn_update_progress).performClick();
        // The wait ends only when the store holds 60 and the success toast has appeared, so a
        // write without the toast, or a toast without the write, keeps it waiting.
        waitFor(() -> completion("902") == 60 && "Updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, completion("901"));
        // the lesson plan of the courses reads the same topic
        assertTrue(server.store().find("courses_syllabus", "c_course_id", "13").toString().contains("\"c_completion\":60"));
    }

    @Test
    public void attendanceButtonBroadcastsTheSchedule() {
        CalendarEventDetail detail = pastScheduleDetail("faculty");
        topics(detail);
        View attendance = detail.findViewById(R.id.eventAttn);
        // Staff see the attendance button; the student test expects it GONE.
        assertEquals(View.VISIBLE, attendance.getVisibility());
        attendance.performClick();
        List<Intent> sent = shadowOf(detail.getApplication()).getBroadcastIntents();
        // Attendance is handed over by broadcast, not by starting an activity, so the latest
        // broadcast is read. Both extras are 501 because pastScheduleDetail opens event 501 with
        // schedule id 501.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("attendance_view", last.getAction());
        assertEquals("501 501", last.getStringExtra("schedule_id") + " " + last.getStringExtra("event_id"));
    }

    @Test
    public void aSyncedSchedulesAttendanceOpensItsClass() {
        schedule("faculty", "[\"Schedule\"]");
        tapOnSchedule("Physics 101"); // the user's events are stored from the server
        // the schedule id that the Attendance button, the intercom and the reminder hand to the attendance screen
        Intent intent = new Intent().putExtra("schedule_id", stored("501").getCalendarTypeDetails().getScheduleId());
        // The attendance screen is built straight from the schedule id the sync stored, which
        // checks that this id is one it can load.
        ViewStudentAttendance attendance = Robolectric.buildActivity(ViewStudentAttendance.class, intent).setup().get();
        waitFor(() -> attendance.findViewById(R.id.takeAttnButton).getVisibility() == View.VISIBLE); // today's, not taken yet
        assertEquals("Ravi Menon", ((TextView) attendance.findViewById(R.id.facultyName)).getText().toString());
    }

    @Test
    public void hodReassignsTheScheduleWithTheFacultyListTheDetailLoaded() {
        CalendarEventDetail detail = pastScheduleDetail("hod");
        View reassign = detail.findViewById(R.id.eventHandLay);
        assertEquals(View.VISIBLE, reassign.getVisibility());
        // A one-slot array lets the lambda pass the started intent out, since a local captured by
        // a lambda must be effectively final.
        Intent[] swap = new Intent[1];
        waitFor(() -> {
            // The click is repeated on every pass because clicks made before the faculty list
            // arrives start nothing.
            reassign.performClick(); // toasts "no faculty" until the list has come
            return (swap[0] = shadowOf(detail).getNextStartedActivity()) != null;
        });
        assertEquals(CalendarSwapEvent.class.getName(), swap[0].getComponent().getClassName());
        // The data extra carries the faculty list the detail loaded, so the swap screen can list
        // faculty from it without its own fetch.
        assertTrue(swap[0].getStringExtra("data"), swap[0].getStringExtra("data").contains("Meera Iyer"));
        CalendarSwapEvent screen = Robolectric.buildActivity(CalendarSwapEvent.class, swap[0]).setup().get();
        ListView faculty = screen.findViewById(R.id.assignToList);
        // The list holds three faculty.
        assertEquals(3, faculty.getAdapter().getCount());
        // populateItems lays out the list's child views so that performItemClick has a row to
        // click.
        shadowOf(faculty).populateItems();
        // Item 1 is the second faculty; once confirmed, its id, 104, must become the server
        // event's FacultyId.
        shadowOf(faculty).performItemClick(1);
        screen.findViewById(R.id.assignToConfirm).performClick();
        // The screen finishes only after the save, so waiting on isFinishing puts the store read
        // after the write.
        waitFor(screen::isFinishing);
        assertEquals("104", server.store().find("calendar_events", "Id", "501")
                .getAsJsonObject("CalendarTypeDetails").get("FacultyId").getAsString());
    }

    @Test
    public void studentsAndSchedulesWithoutAPlanShowNoLessonPlan() {
        CalendarEventDetail student = pastScheduleDetail("student");
        // PHY-A appears once the course data has loaded, so the visibility checks below see the
        // final state and not the initial one.
        waitFor(() -> shown(student.getWindow().getDecorView()).contains("PHY-A"));
        // Students get neither the lesson plan nor the attendance button.
        assertEquals(View.GONE, student.findViewById(R.id.ll_lessonPlanneer).getVisibility());
        assertEquals(View.GONE, student.findViewById(R.id.eventAttn).getVisibility());

        // Switches the signed-in user so the same helper opens a schedule as staff.
        signIn("faculty");
        CalendarEventDetail detail = pastScheduleDetail("504", "Chemistry 201", "502"); // no lesson plan on the server: 400
        shows(detail.getWindow().getDecorView(), "Chemistry 201");
        // The server answers 400 for this schedule's lesson plan, and the section stays hidden
        // rather than showing an empty list.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_lessonPlanneer).getVisibility());
    }

    @Test
    public void anEventShowsItsPlaceAndDescriptionWithoutTheScheduleRows() {
        schedule("student", "[\"Event\"]");
        CalendarEventDetail detail = Robolectric.buildActivity(CalendarEventDetail.class, tapOnSchedule("Sports day")).setup().get();
        String text = shown(detail.getWindow().getDecorView());
        // An event with no description, role or shares shows the placeholder texts, and its course
        // section is hidden.
        assertTrue(text, text.contains("Ground|No description for this event|") && text.contains("Meera Iyer|Role : No data available|Shared with 0|"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_course_view).getVisibility());
    }

    // CalendarEventDetailNew

    private CalendarEventDetailNew otagoDetail() {
        // Setting this college code on the user makes the same tap start CalendarEventDetailNew
        // instead. The wait on the Pharmacy services label ensures the schedule rows are bound
        // before the spinner helpers read them.
        schedule("admin", "[\"Schedule\"]").setCollegeCode("otago");
        Intent opened = tapOnSchedule("Physics 101");
        assertEquals(CalendarEventDetailNew.class.getName(), opened.getComponent().getClassName());
        CalendarEventDetailNew detail = Robolectric.buildActivity(CalendarEventDetailNew.class, opened).setup().get();
        waitFor(() -> shows(detail.getWindow().getDecorView(), "Pharmacy services|"));
        return detail;
    }

    private static Spinner spinner(Activity detail, int row, int id) {
        RecyclerView rows = detail.findViewById(R.id.rv_schedule_detail);
        // The row must already be bound: an unbound position has no view holder, and the lookup
        // then fails.
        return rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** Chooses a spinner's item and says yes to "Are you sure want to change?". */
    private static void choose(Spinner spinner, int position) {
        shows(spinner, "");
        // Selecting an item triggers an AlertDialog asking for confirmation. The wait makes sure
        // the latest dialog is that one, and is showing, before its positive button is pressed.
        spinner.setSelection(position);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void otagoDetailShowsTheScheduleInfoAndChangesItsPharmacyServices() {
        CalendarEventDetailNew detail = otagoDetail();
        String text = shown(detail.getWindow().getDecorView());
        assertTrue(text, text.contains("Course|Physics 101|Place|Room 12|Faculty|"));
        // Row 3 holds the pharmacy spinner, which starts on its prompt item.
        Spinner pharmacy = spinner(detail, 3, R.id.pharmacynames);
        assertEquals("Select Pharmacy services", pharmacy.getSelectedItem());
        // Position 2 must save pharmacy_services_id 2 on the server event.
        choose(pharmacy, 2);
        waitFor(() -> "2".equals(Store.text(server.store().find("calendar_events", "Id", "501")
                .getAsJsonObject("CalendarTypeDetails"), "pharmacy_services_id")));
        // The spinner is looked up again each pass rather than reusing the one found before the
        // save.
        waitFor(() -> "Clinical review".equals(spinner(detail, 3, R.id.pharmacynames).getSelectedItem()));
    }

    @Test
    public void otagoDetailReassignsTheFacultyAndAsksTheScheduleToRefresh() {
        CalendarEventDetailNew detail = otagoDetail();
        // Row 2 holds the faculty spinner, preset to the schedule's current faculty.
        Spinner faculty = spinner(detail, 2, R.id.facultynames);
        assertEquals("Ravi Menon", faculty.getSelectedItem());
        choose(faculty, 3);
        // The handler change on the server and the success toast must both happen before the test
        // goes on.
        waitFor(() -> "John Paul".equals(server.store().find("calendar_events", "Id", "501").get("EventHandler").getAsString())
                && "Schedule updated".equals(ShadowToast.getTextOfLatestToast()));
        detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)); // the toolbar's close
        // Closing returns RESULT_OK with isRefresh true, which the schedule then acts on.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("isRefresh", false));
        // The result is handed to the today tab by hand with request code 101, as the dashboard
        // would on return. The wait below sees the store re-read, with the stored event carrying
        // the new handler.
        ScheduleTest.today(dashboard).onActivityResult(101, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        waitFor(() -> stored("501") != null && "John Paul".equals(stored("501").getEventHandler())); // all read again
    }

    @Test
    public void otagoExamAllocationOpensItsGradingList() {
        CalendarEventDetailNew detail = otagoDetail();
        detail.findViewById(R.id.btn_exam_allocation).performClick();
        Intent[] grading = new Intent[1];
        // Exam allocation starts its screen only after a server response, so the started intent is
        // awaited rather than read at once.
        waitFor(() -> (grading[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals("com.selrovik.creatrix.assessment.view.AssessmentStudentGradeList", grading[0].getComponent().getClassName());
        // The grading list's selectedAssignment extra must be the id of the server's allocation
        // record for schedule 501.
        assertEquals(server.store().find("calendar_allocations", "scheduleId", "501").get("id").getAsString(),
                grading[0].getStringExtra("selectedAssignment"));
    }
}
