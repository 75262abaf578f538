/*
 * Runs the assignment screens end to end against the test server. A student opens an assignment
 * and submits a file; faculty see submission counts, create an assignment with a reference file,
 * pick a section after the screen is recreated, and grade or comment after passing the PIN screen.
 * Screens are built with CourseScreens.start. Their intents are either read from the previous
 * screen's started activities or built from store records through json(). Picked files come from
 * picked(), and outcomes are checked in the server's store, in the text returned by shown(), and
 * in the latest toast.
 */
package com.selrovik.creatrix.programcourses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.CourseSection;
import com.selrovik.creatrix.programcourses.view.AssignmentActivity;
import com.selrovik.creatrix.programcourses.view.AssignmentCreate;
import com.selrovik.creatrix.programcourses.view.AssignmentEvaluation;
import com.selrovik.creatrix.programcourses.view.AssignmentMyWork;
import com.selrovik.creatrix.programcourses.view.AssignmentsList;
import com.selrovik.creatrix.programcourses.view.StudentAssignmentList;
import com.selrovik.creatrix.securitywidget.view.SelectSecurityPinType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs every test on a screen 1200dp high, so more rows fit on screen at once.
 */
@Config(qualifiers = "h1200dp")
public class AssignmentsTest extends CourseScreens {

    /** A tap on a list's row, as RecyclerItemClickListener reads it. */
    private static void tap(RecyclerView list, int position) {
        // shown(list) is called before the row's view holder is read.
        shown(list);
        // The tap point uses the row's left and top, which are relative to the list, so the
        // coordinates suit an event dispatched to the list itself.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        long t = SystemClock.uptimeMillis();
        // A performClick would skip the list's touch handling. Instead the tap is a down and an up
        // 10 ms apart, at a point 2 px inside the row's corner.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getLeft() + 2, row.getTop() + 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, row.getLeft() + 2, row.getTop() + 2, 0));
    }

    private static <F extends Fragment> F tab(AssignmentActivity screen, Class<F> type) {
        // Returns the first of the activity's fragments that is of the given type, and fails the
        // test if none is.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void studentOpensAnAssignmentFromTheListAndSubmitsAFile() throws Exception {
        signIn("student");
        StudentAssignmentList list = host(new StudentAssignmentList());
        waitFor(() -> shown(list.getView()).contains("Tree traversal essay"));
        ((RecyclerView) list.getView().findViewById(R.id.rvList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row's click starts the assignment screen, and that intent is replayed with start().
        Intent open = shadowOf(list.getActivity()).getNextStartedActivity();
        AssignmentActivity screen = start(AssignmentActivity.class, open);
        String text = shown(screen);
        assertTrue(text, text.contains("Linked list lab") && text.contains("Instruction"));
        AssignmentMyWork work = tab(screen, AssignmentMyWork.class);
        // onActivityResult is called directly with request code 101 and the picked file's intent,
        // as if the file picker had answered.
        work.onActivityResult(101, Activity.RESULT_OK, picked("lab.pdf"));
        work.getView().findViewById(R.id.btnUpdateStatus).performClick();
        // The submission is looked up by assignment 31 and user 101, the id these tests expect for
        // the signed-in student.
        waitFor(() -> submission("31", "101") != null);
        assertTrue(submission("31", "101").get("c_attachment").getAsString().endsWith("lab.pdf"));
        // The toast is checked only after the store holds the submission, and the wait allows it
        // to appear after the server answers.
        waitFor(() -> "Assignment submitted".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A course's assignment rows count the program's students who have submitted and who have not (none of one, for the lab). */
    @Test
    public void courseAssignmentRowsCountTheStudentsYetToSubmit() {
        signIn("faculty");
        // Program and course are passed as the store records' JSON text, the same form the earlier
        // screens pass.
        AssignmentsList screen = start(AssignmentsList.class, new Intent()
                .putExtra("program", json("courses_programs", "1")).putExtra("course", json("courses_courses", "11")));
        waitFor(() -> shown(screen).contains("Linked list lab"));
        RecyclerView list = screen.findViewById(R.id.rvList);
        assertEquals("0 1", ((TextView) row(list, 0, R.id.tvCompletedCount)).getText() + " " + ((TextView) row(list, 0, R.id.tvIncompleteCount)).getText());
    }

    @Test
    public void facultyCreatesAnAssignmentWithAReferenceFile() throws Exception {
        signIn("faculty");
        AssignmentCreate screen = start(AssignmentCreate.class, new Intent()
                .putExtra("program", json("courses_programs", "1")).putExtra("course", json("courses_courses", "11")));
        // The hidden progress bar marks the end of the screen's first load.
        waitFor(() -> screen.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        screen.findViewById(R.id.tvSection).performClick();
        // Opening the section sheet and waiting for its rows means the sections have loaded before
        // the form is filled.
        waitFor(() -> shown(screen.getSupportFragmentManager().findFragmentByTag("section").getView()).contains("CS201 Section B"));
        ((EditText) screen.findViewById(R.id.etName)).setText("Hash table lab");
        ((EditText) screen.findViewById(R.id.etMaxMarks)).setText("40");
        ((EditText) screen.findViewById(R.id.etStartDate)).setText("2030-03-01 09:00:00");
        ((EditText) screen.findViewById(R.id.etEndDate)).setText("10/03/2030 5 pm");
        // Term and section are set directly through setSelection, at index 0 and index 1, with
        // objects built from JSON.
        screen.setSelection(new Gson().fromJson("{\"id\":\"1\",\"name\":\"Term 1\"}", CourseSection.class), 0);
        screen.setSelection(new Gson().fromJson("{\"id\":\"92\",\"name\":\"CS201 Section B\"}", CourseSection.class), 1);
        screen.findViewById(R.id.btnCreate).performClick();
        // The end date "10/03/2030 5 pm" is not in the form the start date uses, and the create is
        // refused with the fill_all_fields toast. The check runs right after the click, with no
        // waiting.
        assertEquals(screen.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.etEndDate)).setText("2030-03-10 17:00:00");
        screen.findViewById(R.id.llAddAttachment).performClick();
        // The attachment click starts an activity for result, and receiveResult answers that same
        // intent with the picked brief.pdf.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked("brief.pdf"));
        screen.findViewById(R.id.btnCreate).performClick();
        waitFor(() -> server.store().find("courses_assignments", "name", "Hash table lab") != null);
        JsonObject created = server.store().find("courses_assignments", "name", "Hash table lab");
        // The created record holds section 92 chosen above and faculty id 102, the id expected for
        // the signed-in faculty user.
        assertEquals("92", created.get("c_course_section_id").getAsString());
        assertEquals("102", created.get("c_faculty_id").getAsString());
        // The end date typed as 2030-03-10 17:00:00 is stored with a +0530 offset.
        assertEquals("2030-03-10T17:00:00+0530", created.get("c_test_end_date_time").getAsString());
        // The reference material is the id of the first stored course material, so the file is
        // uploaded and its record is linked to the assignment.
        assertEquals(server.store().all("courses_materials").get(0).get("id").getAsString(), created.get("c_reference_material").getAsString());
        // A successful create finishes the screen.
        waitFor(screen::isFinishing);
    }

    @Test
    public void aSectionPickedAfterTheScreenIsRecreatedFillsTheNewScreen() {
        signIn("faculty");
        ActivityController<AssignmentCreate> controller = Robolectric.buildActivity(AssignmentCreate.class, new Intent(context(), AssignmentCreate.class)
                .putExtra("program", json("courses_programs", "1")).putExtra("course", json("courses_courses", "11"))).setup();
        waitFor(() -> controller.get().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        controller.get().findViewById(R.id.tvSection).performClick();
        shown(controller.get());
        // recreate() destroys the activity and builds a new one, and the fragment manager restores
        // the sheet tagged "section" into the new one.
        AssignmentCreate screen = controller.recreate().get();
        Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("section");
        waitFor(() -> shown(sheet.getView()).contains("CS201 Section B"));
        // Tapping row 1 of the restored sheet must update tvSection on the new screen, not on the
        // destroyed one.
        tap(sheet.getView().findViewById(R.id.rvList), 1);
        assertEquals("CS201 Section B", ((TextView) screen.findViewById(R.id.tvSection)).getText().toString());
    }

    /**
     * Opens assignment 32 as faculty, taps the first submitted row, and starts the evaluation
     * screen from the intent that tap started.
     */
    private AssignmentEvaluation evaluation() {
        signIn("faculty");
        AssignmentActivity screen = start(AssignmentActivity.class, new Intent().putExtra("assignment", json("courses_assignments", "32")));
        waitFor(() -> shown(screen).contains("Asha Rao"));
        tap(screen.findViewById(R.id.rvSubmittedList), 0);
        return start(AssignmentEvaluation.class, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void facultyGradesAndCommentsOnSubmittedWorkBehindThePin() {
        AssignmentEvaluation screen = evaluation();
        // The evaluation screen starts the PIN screen for a result as soon as it opens.
        Intent gate = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SelectSecurityPinType.class.getName(), gate.getComponent().getClassName());
        // A RESULT_OK with no data unlocks the screen, and the mark field then shows the stored
        // mark of 15.
        shadowOf(screen).receiveResult(gate, Activity.RESULT_OK, null);
        assertEquals("15", ((EditText) screen.findViewById(R.id.etMark)).getText().toString());
        ((EditText) screen.findViewById(R.id.etMark)).setText("25");
        // A mark of 25 is refused with the enter_less_than_max_marks toast, so it must be above
        // the assignment's maximum.
        shadowOf(screen).clickMenuItem(R.id.update);
        assertEquals(screen.getString(R.string.enter_less_than_max_marks), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.etMark)).setText("18");
        shadowOf(screen).clickMenuItem(R.id.update);
        // The accepted mark of 18 reaches student 101's submission for assignment 32.
        waitFor(() -> "18".equals(submission("32", "101").get("c_marks_obtained").getAsString()));
        // After saving, the screen returns RESULT_OK and finishes.
        waitFor(() -> shadowOf(screen).getResultCode() == Activity.RESULT_OK && screen.isFinishing());
    }

    @Test
    public void aCommentOnTheWorkShowsOnTheNextRead() {
        AssignmentEvaluation screen = evaluation();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The bottom bar opens the comments dialog fragment tagged Comment_Data.
        screen.findViewById(R.id.llBottomView).performClick();
        shown(screen);
        androidx.fragment.app.DialogFragment comments = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Comment_Data");
        // Waiting for the existing comment means the dialog has loaded before a new one is typed.
        waitFor(() -> shown(comments.getView()).contains("Good structure"));
        ((EditText) comments.getView().findViewById(R.id.etComments)).setText("Cite your sources");
        comments.getView().findViewById(R.id.imgSend).performClick();
        waitFor(() -> server.store().find("courses_comments", "c_comment", "Cite your sources") != null);
        // The new comment is stored under user 102, the signed-in faculty.
        assertEquals("102", server.store().find("courses_comments", "c_comment", "Cite your sources").get("c_user_id").getAsString());
        // The list inside the dialog shows the new comment after it is sent.
        waitFor(() -> shown(comments.getView().findViewById(R.id.list)).contains("Cite your sources"));
    }

    @Test
    public void aFailedPinClosesTheEvaluation() {
        AssignmentEvaluation screen = evaluation();
        // A cancelled PIN result shows the failure toast and finishes the screen.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Authentication Failed!", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
