/*
 * Tests the assessment screens and the server endpoints they call; signIn picks the faculty or
 * student user, and call() sends raw requests whose answers begin with the status code. Faculty
 * tests read the course-wise list, open the faculty list with one course's assessments passed as a
 * JSON extra, add an assessment through the web page, open outcome attainment, and grade behind
 * the security PIN before publishing. The student test publishes as faculty first, then switches
 * user and reads the student tab. The remaining tests call the validation and reminder mail
 * endpoints directly, or build the grades list from an extra.
 */
package com.selrovik.creatrix.assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.view.AssessmentFacultyList;
import com.selrovik.creatrix.assessment.view.AssessmentGradesStuList;
import com.selrovik.creatrix.assessment.view.AssessmentStudentGradeList;
import com.selrovik.creatrix.assessment.view.AssessmentStudentHome;
import com.selrovik.creatrix.assessment.view.AssessmentStudentHomeFragment;
import com.selrovik.creatrix.assignment.AssignmentTest;
import com.selrovik.creatrix.assignment.view.AssessmentAddWebview;
import com.selrovik.creatrix.assignment.view.GradingSheet;
import com.selrovik.creatrix.outcomeresponse.view.OutcomeAttainment;
import com.selrovik.creatrix.securitywidget.view.SelectSecurityPinType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.io.IOException;

/** Assessments: a course's list for its faculty, grading behind the PIN gate and publishing, the student's own list. */
public class AssessmentTest extends AssessmentTesting {

    /** The faculty member opens Mechanics from the program's course rows, as the dashboard passes it. */
    @Test
    public void facultySeesTheCourseAssessmentsWithCountsAndAddsOne() throws IOException {
        signIn("faculty");
        // The path carries the key examallocation[c_program_id], URL-encoded as %5B and %5D,
        // followed by program id 11.
        JsonObject body = json(call("GET", "/api/v1/examallocation/coursewiseassessment/examallocation%5Bc_program_id%5D/11", null, null));
        JsonArray courses = body.getAsJsonArray("examallocation");
        // Two courses come back; index 0 is Mechanics, with one assignment.
        assertEquals(2, courses.size());
        JsonObject mechanics = courses.get(0).getAsJsonObject();
        assertEquals(1, mechanics.getAsJsonArray("c_assignment").size());
        // The course's c_assessment array goes in as a JSON string, with the course name, program
        // id and course id.
        Intent intent = new Intent(context(), AssessmentFacultyList.class)
                .putExtra("selectedAssessmentList", mechanics.getAsJsonArray("c_assessment").toString())
                .putExtra("selectedCourse", "Mechanics").putExtra("programId", "11").putExtra("courseId", "21");
        AssessmentFacultyList screen = Robolectric.buildActivity(AssessmentFacultyList.class, intent).setup().get();
        // shown flattens the list's texts; each fragment checked ends at a "|" separator.
        String text = shown(screen.findViewById(R.id.assessmentlist));
        assertTrue(text, text.contains("Mechanics midterm|") && text.contains("Created By Ravi Menon|") && text.contains("NOT PUBLISHED|"));
        assertTrue(text, text.contains("|3|1|"));   // three students, one graded

        // addNew starts the web page with createType "assessment" and the course id.
        screen.findViewById(R.id.addNew).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AssessmentAddWebview.class.getName(), add.getComponent().getClassName());
        assertEquals("assessment", add.getStringExtra("createType"));
        assertEquals("21", add.getStringExtra("courseId"));

        // The add page is built from the very intent that was started.
        AssessmentAddWebview page = Robolectric.buildActivity(AssessmentAddWebview.class, add).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.webViewCreation);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page loads the create URL for program 11 and course 21 with app=0.
        assertTrue(url, url.endsWith("/api/v1/assessment/create/program/11/course/21?app=0"));
        // The path is cut from "/api/" on so call() gets a bare path; the server answers it with
        // 200 and HTML.
        assertTrue(call("GET", url.substring(url.indexOf("/api/")), null, null).startsWith("200 <html>"));
        // Posts the new assessment directly, then passes the server's answer to the JavaScript
        // interface the page registered as JSReceiver.
        String made = call("POST", "/api/v1/assessment/create/program/11/course/21", "application/json", "{\"name\":\"Viva\",\"c_max_marks\":\"25\"}");
        ((AssessmentAddWebview.JavaScriptReceiver) shadowOf(web).getJavascriptInterface("JSReceiver")).triggerMobileViewClose(made);
        // Closing finishes the page and sets isUpdate to 1 in its result.
        assertTrue(page.isFinishing());
        assertEquals(1, shadowOf(page).getResultIntent().getIntExtra("isUpdate", 0));
        body = json(call("GET", "/api/v1/examallocation/coursewiseassessment/examallocation%5Bc_program_id%5D/11", null, null));
        // Mechanics now has two assessments on the server.
        assertEquals(2, body.getAsJsonArray("examallocation").get(0).getAsJsonObject().getAsJsonArray("c_assessment").size());
    }

    /** Optics' TYPE3 problem set offers Outcome, which opens the attainment of its stored marks: Neha reached one of two outcomes. */
    @Test
    public void outcomeOpensTheAttainmentOfTheStoredMarks() throws IOException {
        signIn("faculty");
        JsonObject body = json(call("GET", "/api/v1/examallocation/coursewiseassessment/examallocation%5Bc_program_id%5D/11", null, null));
        // Optics is index 1 of the course list.
        JsonObject optics = body.getAsJsonArray("examallocation").get(1).getAsJsonObject();
        Intent intent = new Intent(context(), AssessmentFacultyList.class)
                .putExtra("selectedAssessmentList", optics.getAsJsonArray("c_assessment").toString())
                .putExtra("selectedCourse", "Optics").putExtra("programId", "11").putExtra("courseId", "22");
        AssessmentFacultyList screen = Robolectric.buildActivity(AssessmentFacultyList.class, intent).setup().get();
        // Row 2 is Optics' TYPE3 problem set, whose outcome button is visible.
        View outcome = AssignmentTest.row(screen.findViewById(R.id.assessmentlist), 2).findViewById(R.id.outcomeresponse);
        assertEquals(View.VISIBLE, outcome.getVisibility());
        outcome.performClick();
        // The next activity starts later than the click, so the test waits for it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        OutcomeAttainment attainment = Robolectric.buildActivity(OutcomeAttainment.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The pie chart's centre text puts 50% on a second line, as one of two outcomes was
        // reached.
        assertEquals("Attained Percentage \n50%", ((PieChart) attainment.findViewById(R.id.chart)).getCenterText().toString());
        String text = shown(attainment.findViewById(R.id.list));
        assertTrue(text, text.contains("Neha Joshi|Graded|") && text.contains("1/2|"));
    }

    /** The course's list is titled Assessments on its own toolbar. */
    @Test
    public void facultyListIsTitledAssessments() {
        signIn("faculty");
        Intent intent = new Intent(context(), AssessmentFacultyList.class)
                .putExtra("selectedAssessmentList", "[]").putExtra("selectedCourse", "Mechanics").putExtra("programId", "11").putExtra("courseId", "21");
        AssessmentFacultyList screen = Robolectric.buildActivity(AssessmentFacultyList.class, intent).setup().get();
        assertEquals("Assessments", screen.getSupportActionBar().getTitle().toString());
    }

    /**
     * Opens the grade list for allocation 301, unpublished; visible() attaches its window. The
     * pager's adapter is set only after loading, so the method waits for it.
     */
    private AssessmentStudentGradeList gradeList() {
        signIn("faculty");
        Intent intent = new Intent(context(), AssessmentStudentGradeList.class)
                .putExtra("selectedAssignment", "301").putExtra("header", "Mechanics").putExtra("isPublished", 0);
        AssessmentStudentGradeList screen = Robolectric.buildActivity(AssessmentStudentGradeList.class, intent).setup().visible().get();
        waitFor(() -> ((ViewPager) screen.findViewById(R.id.assessmentViewpager)).getAdapter() != null);
        return screen;
    }

    /** The three tabs split the students; grading asks for the PIN, then the TYPE1 sheet stores the mark; publish. */
    @Test
    public void facultyGradesBehindThePinAndPublishes() {
        AssessmentStudentGradeList screen = gradeList();
        ViewPager pager = screen.findViewById(R.id.assessmentViewpager);
        // Three tabs; index 2, "Need to be Graded", lists two students.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Need to be Graded", pager.getAdapter().getPageTitle(2));
        pager.setCurrentItem(2);
        // instantiateItem returns the fragment the adapter holds for that position.
        AssessmentStudentHomeFragment ungraded = (AssessmentStudentHomeFragment) pager.getAdapter().instantiateItem(pager, 2);
        // Lets the fragment's view and list settle before reading them.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ungraded.getView().findViewById(R.id.assignmentlist);
        assertEquals(2, list.getAdapter().getItemCount());
        // The flag is static, so it is reset here; false makes the click ask for the PIN.
        AssessmentStudentHomeFragment.SECURITY_PIN_ENTERED = false;
        ungraded.onItemClick(0);
        Intent pin = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectSecurityPinType.class.getName(), pin.getComponent().getClassName());
        // Answering the PIN activity with RESULT_OK leads the screen to show the GradingSheet
        // fragment under that tag.
        shadowOf(screen).receiveResult(pin, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        GradingSheet sheet = (GradingSheet) screen.getSupportFragmentManager().findFragmentByTag("GradingSheet");
        assertNotNull("the grading sheet follows the PIN", sheet);
        View root = sheet.getView();
        ((TextInputLayout) root.findViewById(R.id.til_answer)).getEditText().setText("35");
        ((TextInputLayout) root.findViewById(R.id.til_remarks)).getEditText().setText("Well argued");
        root.findViewById(R.id.btn_submit).performClick();
        // The mark is stored on result 301/107; the test waits until it is marked graded.
        waitFor(() -> result("301", "107").get("c_graded").getAsInt() == 1);
        assertEquals(35, result("301", "107").get("c_marks_obtained").getAsInt());
        assertEquals("Well argued", result("301", "107").get("c_remarks").getAsString());

        // Publishing goes through the menu item; its confirm dialog is a platform AlertDialog,
        // hence the cast.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.ic_action_publish));
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.store().byId("assessment_allocations", "301").get("c_publish").getAsInt() == 1);
    }

    /** The student's Assessment tab: own assessments only; the mark shows once the grades are published. */
    @Test
    public void studentSeesOwnAssessmentsAndThePublishedScore() throws IOException {
        signIn("faculty");
        // Publishes allocation 301 as faculty, so the student later sees its score.
        assertTrue(call("PUT", "/api/v1/examresultentry/publish/examallocation/301", null, null).startsWith("200"));
        signIn("student");
        AssessmentStudentHome tab = new AssessmentStudentHome();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Calls the tab's result handler with its own request code and RESULT_OK; the list is
        // awaited next.
        tab.onActivityResult(AssessmentStudentHome.ASSIGNMENT_REQUEST_CODE, Activity.RESULT_OK, null);
        RecyclerView list = tab.getView().findViewById(R.id.assignmentlist);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        String text = shown(list);
        // The published midterm shows score 42 with pass and max marks; the unpublished quiz shows
        // N/A.
        assertTrue(text, text.contains("Mechanics midterm|") && text.contains("Score - 42|") && text.contains("Marks (Pass / Max) 20 / 50|"));
        assertTrue(text, text.contains("Optics quiz test|") && text.contains("Score - N/A|"));
        assertTrue(text, text.contains("01-Dec-2026 - 12:00 PM|"));   // the midterm ends at noon
    }

    /** Validate and submit refuse an outcome mark over its maximum (400 with the message); a valid one is stored. */
    @Test
    public void outcomeMarksAreValidatedAgainstTheirMaximum() throws IOException {
        signIn("faculty");
        // Outcome 1 valued 12 is over its maximum; the 400 answer names CO1.
        String over = "{\"examresultentry\":[{\"c_student_id\":\"101\",\"c_outcome\":[{\"id\":1,\"value\":\"12\"}]}]}";
        String answer = call("POST", "/api/v1/examresultentry/validate/examallocation/302", "application/json", over);
        assertTrue(answer, answer.startsWith("400") && answer.contains("CO1"));
        // Submit refuses the same body, so nothing is stored.
        assertTrue(call("POST", "/api/v1/examresultentry/submit/examallocation/302", "application/json", over).startsWith("400"));
        // Two outcome values, 8 and 9; the stored mark is their sum, 17.
        String ok = "{\"examresultentry\":[{\"c_student_id\":\"101\",\"c_outcome\":[{\"id\":1,\"value\":\"8\"},{\"id\":2,\"value\":\"9\"}]}]}";
        assertTrue(call("POST", "/api/v1/examresultentry/validate/examallocation/302", "application/json", ok).startsWith("200"));
        assertTrue(call("POST", "/api/v1/examresultentry/submit/examallocation/302", "application/json", ok).startsWith("200"));
        assertEquals(17, result("302", "101").get("c_marks_obtained").getAsInt());
    }

    /** A reminder is stored as one mail to the students named; none named is a 400. */
    @Test
    public void reminderIsStoredAsMailToTheStudentsNamed() throws IOException {
        signIn("faculty");
        // Repeats the c_to[] key for students 101 and 107, with a plus-encoded subject and body.
        String form = "examallocation%5Bc_to%5D%5B%5D=101&examallocation%5Bc_to%5D%5B%5D=107"
                + "&examallocation%5Bc_subject%5D=Lab+report&examallocation%5Bc_body%5D=Due+Friday";
        assertTrue(call("POST", "/api/v1/examallocation/mail", "application/x-www-form-urlencoded", form).startsWith("200"));
        JsonObject mail = server.store().all("assessment_mails").get(0);
        // Recipients are stored as a JSON array of strings, in request order.
        assertEquals("[\"101\",\"107\"]", mail.get("to").toString());
        assertEquals("Lab report", mail.get("subject").getAsString());
        assertEquals("Due Friday", mail.get("body").getAsString());
        // A body without recipients gets 400.
        assertTrue(call("POST", "/api/v1/examallocation/mail", "application/x-www-form-urlencoded", "examallocation%5Bc_subject%5D=x").startsWith("400"));
    }

    /** The grades list (started by nothing) shows each student's name and marks from its grades extra. */
    @Test
    public void gradesListShowsNamesAndMarks() {
        signIn("faculty");
        // The grades extra is a JSON array of name and c_marks_obtained; a mark of "0" is still
        // shown.
        Intent intent = new Intent(context(), AssessmentGradesStuList.class).putExtra("title", "Midterm")
                .putExtra("grades", "[{\"name\":\"Asha Rao\",\"c_marks_obtained\":\"42\"},{\"name\":\"Vikram Shah\",\"c_marks_obtained\":\"0\"}]");
        AssessmentGradesStuList screen = Robolectric.buildActivity(AssessmentGradesStuList.class, intent).setup().get();
        String text = shown(screen.findViewById(R.id.rv_list));
        assertTrue(text, text.contains("Asha Rao|Marks : 42|") && text.contains("Vikram Shah|Marks : 0|"));
    }
}
