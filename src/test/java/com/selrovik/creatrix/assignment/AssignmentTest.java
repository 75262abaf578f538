/*
 * Drives the faculty's assignment screens against the server's stored data: the program dashboard,
 * a course's assignment list, the submission tabs with a reminder mail, TYPE1 grading behind the
 * PIN with publishing, and GradeEntry. Each test signs in as faculty before building its screen,
 * then checks both the shown text (through shown, which joins visible texts with '|') and the
 * records the server keeps (result and store()). The static helpers host and row are also used by
 * StudentAssignmentTest. Started activities are read from Robolectric's shadows rather than
 * launched, so each screen is tested alone.
 */
package com.selrovik.creatrix.assignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.AssessmentTesting;
import com.selrovik.creatrix.assessment.view.AssesmentFacultyDashboard;
import com.selrovik.creatrix.assessment.view.AssessmentFacultyList;
import com.selrovik.creatrix.assignment.view.AssignmentFacultyList;
import com.selrovik.creatrix.assignment.view.AssignmentFacultySubmittedList;
import com.selrovik.creatrix.assignment.view.GradeEntry;
import com.selrovik.creatrix.assignment.view.GradingSheet;
import com.selrovik.creatrix.assignment.view.SendRemainderFragment;
import com.selrovik.creatrix.assignment.view.SubmittedList;
import com.selrovik.creatrix.securitywidget.view.SelectSecurityPinType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.io.IOException;

/** Assignments for the faculty: the program dashboard, a course's assignments, the submissions' review, reminder, grading and publishing. */
public class AssignmentTest extends AssessmentTesting {

    /**
     * Adds the fragment to a plain visible activity's content view with commitNow so its view
     * exists on return; the idle then runs whatever the fragment posted to the main looper while
     * starting, before the caller reads its views.
     */
    static <T extends Fragment> T host(T fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Measures the list at 1080 px wide and up to 4000 px high and lays it out, so view holders
     * exist for the rows that fit; a position not laid out gives a null holder, and reading its
     * itemView then throws a NullPointerException.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The faculty dashboard (menu ASSESSMENTS) lists the program's courses with their counts and opens their lists. */
    @Test
    public void dashboardShowsCourseRowsWithCountsAndOpensTheirLists() {
        signIn("faculty");
        AssesmentFacultyDashboard dashboard = host(new AssesmentFacultyDashboard());
        RecyclerView list = dashboard.getView().findViewById(R.id.assessmentlist);
        // The list fills after the server answers, so the test waits for both an adapter and its
        // two course rows before reading text.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        String text = shown(list);
        // With '|' after each visible text, the first row reads as the course name followed by its
        // two counts.
        assertTrue(text, text.startsWith("Mechanics|1|1|"));
        row(list, 0).findViewById(R.id.assignmentLayout).performClick();
        // getNextStartedActivity removes the intent it returns, so the later check at the second
        // tap sees only the launch that tap made.
        Intent open = shadowOf(dashboard.getActivity()).getNextStartedActivity();
        assertEquals(AssignmentFacultyList.class.getName(), open.getComponent().getClassName());
        // The course's assignments travel as a JSON string extra, so the check looks for the name
        // inside that string.
        assertTrue(open.getStringExtra("selectedAssignmentList").contains("\"name\":\"Lab report\""));
        assertEquals("21", open.getStringExtra("courseId"));
        assertEquals("11", open.getStringExtra("programId"));
        row(list, 0).findViewById(R.id.assessmentLayout).performClick();
        open = shadowOf(dashboard.getActivity()).getNextStartedActivity();
        assertEquals(AssessmentFacultyList.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("selectedAssessmentList").contains("\"name\":\"Mechanics midterm\""));
    }

    /**
     * Builds the intent the dashboard would send: json() drops the status prefix that call() puts
     * before the body, the first examallocation entry is the course used here, and its
     * c_assignment array goes in as a string; %5B and %5D are escaped square brackets in the path.
     */
    private Intent courseAssignments() throws IOException {
        JsonObject body = json(call("GET", "/api/v1/examallocation/coursewiseassessment/examallocation%5Bc_program_id%5D/11", null, null));
        JsonObject mechanics = body.getAsJsonArray("examallocation").get(0).getAsJsonObject();
        return new Intent(context(), AssignmentFacultyList.class).putExtra("selectedAssignmentList", mechanics.getAsJsonArray("c_assignment").toString())
                .putExtra("selectedCourse", "Mechanics").putExtra("programId", "11").putExtra("courseId", "21");
    }

    /** A course's assignments with their counts; a count opens the submissions on its tab; a new one shows after the add page closes. */
    @Test
    public void courseAssignmentsShowCountsOpenSubmissionsAndReloadAfterAdding() throws IOException {
        signIn("faculty");
        AssignmentFacultyList screen = Robolectric.buildActivity(AssignmentFacultyList.class, courseAssignments()).setup().get();
        RecyclerView list = screen.findViewById(R.id.assignmentlist);
        String text = shown(list);
        // The row's three counts and its publish state appear in this order after the creator
        // line.
        assertTrue(text, text.contains("Lab report|") && text.contains("Created By Ravi Menon|") && text.contains("|0|1|1|Not Published|"));
        // Tapping the not-submitted count opens the submissions for allocation 303 with tab 1
        // preselected and isPublished 0.
        row(list, 0).findViewById(R.id.not_submitted_layout).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(AssignmentFacultySubmittedList.class.getName(), open.getComponent().getClassName());
        assertEquals("303", open.getStringExtra("selectedAssignment"));
        assertEquals(1, open.getIntExtra("selectedFragment", -1));
        assertEquals(0, open.getIntExtra("isPublished", -1));

        // The new assignment is added by a direct POST; onActivityResult with request code 3 and
        // isUpdate 1 then plays the add page's return, which makes the list reload until it holds
        // two rows.
        assertTrue(call("POST", "/api/v1/assignment/create/program/11/course/21", "application/json", "{\"name\":\"Field notes\"}").startsWith("200"));
        screen.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("isUpdate", 1));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(shown(list).contains("Field notes|"));
    }

    /**
     * Opens the submissions of allocation 303 on tab 1 and made visible, so rows count as shown;
     * the pager gets its adapter only after loading, hence the wait.
     */
    private AssignmentFacultySubmittedList submissions() {
        signIn("faculty");
        Intent intent = new Intent(context(), AssignmentFacultySubmittedList.class).putExtra("selectedAssignment", "303")
                .putExtra("header", "Lab report").putExtra("selectedFragment", 1).putExtra("isPublished", 0);
        AssignmentFacultySubmittedList screen = Robolectric.buildActivity(AssignmentFacultySubmittedList.class, intent).setup().visible().get();
        waitFor(() -> ((ViewPager) screen.findViewById(R.id.assessmentViewpager)).getAdapter() != null);
        return screen;
    }

    /**
     * Selecting the page and draining the main looper lets the pager create that page's fragment,
     * which instantiateItem then hands back.
     */
    private static SubmittedList tab(AssignmentFacultySubmittedList screen, int position) {
        ViewPager pager = screen.findViewById(R.id.assessmentViewpager);
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (SubmittedList) pager.getAdapter().instantiateItem(pager, position);
    }

    /** The tabs split the students; students who have not submitted are picked and reminded: one mail to them. */
    @Test
    public void studentsWhoHaveNotSubmittedAreReminded() {
        AssignmentFacultySubmittedList screen = submissions();
        ViewPager pager = screen.findViewById(R.id.assessmentViewpager);
        assertEquals("Not submitted", pager.getAdapter().getPageTitle(1));
        assertEquals(1, pager.getCurrentItem());
        // No student is graded yet, so tab 0, which lists graded students in the next test, shows
        // its error layout.
        assertEquals(View.VISIBLE, tab(screen, 0).getView().findViewById(R.id.errorlayout).getVisibility());
        assertTrue(shown(tab(screen, 2).getView()).contains("Asha Rao|101|Evaluate|"));
        SubmittedList notSubmitted = tab(screen, 1);
        RecyclerView list = notSubmitted.getView().findViewById(R.id.assignmentlist);
        assertTrue(shown(list).contains("Vikram Shah|107|"));
        // A long press selects the row; with exactly one selected, the reminder goes only to that
        // student, which the stored "to" list of ["107"] confirms.
        row(list, 0).performLongClick();
        assertEquals(1, notSubmitted.getAdapter().getSelectedItemCount());
        notSubmitted.sendRemainder();
        shadowOf(Looper.getMainLooper()).idle();
        // sendRemainder shows its mail form as a dialog fragment under the tag "dialog".
        SendRemainderFragment mail = (SendRemainderFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        ((EditText) mail.getView().findViewById(R.id.txt_subject)).setText("Lab report due");
        ((EditText) mail.getView().findViewById(R.id.txt_body)).setText("Please submit by Friday");
        mail.getView().findViewById(R.id.send_msg).performClick();
        // The mail is sent in the background, so the test waits until the store holds a mail
        // record.
        waitFor(() -> !server.store().all("assessment_mails").isEmpty());
        JsonObject stored = server.store().all("assessment_mails").get(0);
        assertEquals("[\"107\"]", stored.get("to").toString());
        assertEquals("Lab report due", stored.get("subject").getAsString());
        assertEquals("Please submit by Friday", stored.get("body").getAsString());
    }

    /** A submission is graded behind the PIN (TYPE1 sheet), the list reloads, and the grades are published. */
    @Test
    public void submissionIsGradedBehindThePinThenPublished() {
        AssignmentFacultySubmittedList screen = submissions();
        SubmittedList needToGrade = tab(screen, 2);
        RecyclerView list = needToGrade.getView().findViewById(R.id.assignmentlist);
        // Tapping the row reveals its grade_again button; row lays the list out again so the
        // lookup sees the updated holder.
        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View grade = row(list, 0).findViewById(R.id.grade_again);
        assertEquals(View.VISIBLE, grade.getVisibility());
        // The flag is static and outlives a test (the grading-type tests set it true), so it is
        // cleared here to make the tap ask for the PIN.
        AssignmentFacultySubmittedList.SECURITY_PIN_ENTERED = false;
        grade.performClick();
        Intent pin = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectSecurityPinType.class.getName(), pin.getComponent().getClassName());
        // Returning RESULT_OK for the PIN screen stands for a confirmed PIN, after which the
        // screen opens the TYPE1 sheet.
        shadowOf(screen).receiveResult(pin, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        GradingSheet sheet = (GradingSheet) screen.getSupportFragmentManager().findFragmentByTag("GradingSheet");
        assertNotNull("the grading sheet follows the PIN", sheet);
        ((TextInputLayout) sheet.getView().findViewById(R.id.til_answer)).getEditText().setText("8");
        ((TextInputLayout) sheet.getView().findViewById(R.id.til_remarks)).getEditText().setText("Neat");
        sheet.getView().findViewById(R.id.btn_submit).performClick();
        // The student's result record already exists from the submission, so only its c_graded
        // flag is awaited.
        waitFor(() -> result("303", "101").get("c_graded").getAsInt() == 1);
        assertEquals(8, result("303", "101").get("c_marks_obtained").getAsInt());
        // After grading the list reloads and tab 0 now shows the student with mark 8 and the
        // Evaluated state.
        waitFor(() -> shown(tab(screen, 0).getView()).contains("Asha Rao|101|8|Evaluated|"));

        // Publishing asks for confirmation in an AlertDialog; its positive button sends the
        // request, and the allocation's c_publish turns 1 on the server.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.ic_action_publish));
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.store().byId("assessment_allocations", "303").get("c_publish").getAsInt() == 1);
    }

    /** Evaluate: GradeEntry (as SubmittedList.onEvaluate opens it) pages the students; its grade sheet stores the mark and the count follows. */
    @Test
    public void gradeEntryGradesTheStudentAndCountsIt() throws IOException {
        signIn("faculty");
        // The extras mirror what the evaluate action passes: the server's grade entry for 303 with
        // its second student removed, so there is one page and the header reads 0 graded out of 1.
        JsonObject entry = json(call("GET", "/api/v1/examresultentry/grade/examallocation/303", null, null)).getAsJsonObject("examresultentry");
        entry.getAsJsonArray("c_student").remove(1);
        Intent intent = new Intent(context(), GradeEntry.class).putExtra("examEntry", entry.toString()).putExtra("selectedId", -1)
                .putExtra("selectedAssessmentId", "303").putExtra("headerText", "0 graded out of 1").putExtra("graded", 0)
                .putExtra("total", 1).putExtra("isPublished", 0).putExtra("selectedRollNo", "101");
        GradeEntry screen = Robolectric.buildActivity(GradeEntry.class, intent).setup().visible().get();
        TextView header = screen.findViewById(R.id.gradeHeader);
        assertEquals("0 graded out of 1", header.getText().toString());
        View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        String text = shown(page);
        // The page shows the student, the scoring rule, the submitted file with a View link, and
        // ends with the Grade button's label.
        assertTrue(text, text.contains("Asha Rao|101|Scored out of 10|") && text.contains("303-101.pdf|View|") && text.endsWith("Grade|"));

        page.findViewById(R.id.grade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GradingSheet sheet = (GradingSheet) screen.getSupportFragmentManager().findFragmentByTag("GradingSheet");
        ((TextInputLayout) sheet.getView().findViewById(R.id.til_answer)).getEditText().setText("9");
        sheet.getView().findViewById(R.id.btn_submit).performClick();
        // Once the mark is stored the header counts the student as graded, the button turns to
        // Grade Again, and max_marks shows the mark of 9.
        waitFor(() -> "1 graded out of 1".contentEquals(header.getText()));
        assertEquals(9, result("303", "101").get("c_marks_obtained").getAsInt());
        waitFor(() -> "Grade Again".contentEquals(((TextView) page.findViewById(R.id.grade)).getText()));
        assertEquals("9", ((TextView) page.findViewById(R.id.max_marks)).getText().toString());
    }
}
