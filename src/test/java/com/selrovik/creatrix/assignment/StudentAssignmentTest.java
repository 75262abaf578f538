/*
 * Drives the student's side: the assessment dashboard with its three tabs, and the submission
 * screen of an assignment. openAssignment signs in as the student, hosts the dashboard, checks the
 * tabs and their lists, taps the assignment and returns the intent that tap started; the tests
 * build AssignmentStudentSubmit from that intent. submitAnswer picks a file through a chooser
 * result whose content URI a registered provider resolves, submits it and waits for the screen to
 * finish. The tests then check the result code, the file path stored on the server, a dashboard
 * rebuilt from the back stack, and reading the submitted file back through its URL.
 */
package com.selrovik.creatrix.assignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.AssessmentTesting;
import com.selrovik.creatrix.assessment.view.AssessmentMainDashboard;
import com.selrovik.creatrix.assessment.view.AssessmentStudentHome;
import com.selrovik.creatrix.assignment.view.AssignmentStudentHome;
import com.selrovik.creatrix.assignment.view.AssignmentStudentSubmit;
import com.selrovik.creatrix.programcourses.CourseScreens;
import com.selrovik.creatrix.programcourses.view.AssignmentFileReader;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The student's assessment dashboard (assignments, assessments, quizzes) and an assignment's submission. */
public class StudentAssignmentTest extends AssessmentTesting {

    /**
     * The titles fix the tab order used below: page 0 holds assignments and page 1 assessments,
     * each fetched with instantiateItem.
     */
    private Intent openAssignment() {
        signIn("student");
        AssessmentMainDashboard dashboard = AssignmentTest.host(new AssessmentMainDashboard());
        ViewPager pager = dashboard.getView().findViewById(R.id.assessmentViewpager);
        assertEquals("Assignments", pager.getAdapter().getPageTitle(0));
        assertEquals("Assessment", pager.getAdapter().getPageTitle(1));
        assertEquals("Quiz", pager.getAdapter().getPageTitle(2));
        AssignmentStudentHome assignments = (AssignmentStudentHome) pager.getAdapter().instantiateItem(pager, 0);
        RecyclerView list = assignments.getView().findViewById(R.id.assignmentlist);
        // The lists fill after the server answers; one assignment row and two assessment rows are
        // expected before the tap.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        String text = shown(list);
        assertTrue(text, text.contains("Lab report|") && text.contains("Update|"));
        AssessmentStudentHome assessments = (AssessmentStudentHome) pager.getAdapter().instantiateItem(pager, 1);
        waitFor(() -> ((RecyclerView) assessments.getView().findViewById(R.id.assignmentlist)).getAdapter().getItemCount() == 2);
        AssignmentTest.row(list, 0).performClick();
        Intent open = shadowOf(dashboard.getActivity()).getNextStartedActivity();
        assertEquals(AssignmentStudentSubmit.class.getName(), open.getComponent().getClassName());
        return open;
    }

    /** The dashboard's tabs fill from one call; an assignment opens with its question file and the student's last submission. */
    @Test
    public void dashboardTabsShowOwnWorkAndAnAssignmentOpens() {
        // The screen shows the assignment with its question file, the student's last submission
        // 303-101.pdf and the accepted file types.
        AssignmentStudentSubmit screen = Robolectric.buildActivity(AssignmentStudentSubmit.class, openAssignment()).setup().get();
        String text = shown(screen.findViewById(android.R.id.content));
        assertTrue(text, text.contains("Lab report|") && text.contains("Update|") && text.contains("lab-report.pdf|")
                && text.contains("303-101.pdf|") && text.contains("File Upload (pdf,docx)|"));
        screen.findViewById(R.id.document_submission_layout).performClick();
        Intent read = shadowOf(screen).getNextStartedActivity();
        assertEquals(AssignmentFileReader.class.getName(), read.getComponent().getClassName());
        // The viewer receives the submission's server URL placed after "url=" in a viewer address,
        // built from server.url().
        assertEquals("http://docs.google.com/gview?embedded=true&url=" + server.url() + "files/assignments/303-101.pdf", read.getStringExtra("filePath"));
    }

    /** The dashboard's view taken down and made again, as on a return from the back stack, keeps its three tabs. */
    @Test
    public void theDashboardKeepsItsThreeTabsWhenItsViewIsRebuilt() {
        signIn("student");
        AssessmentMainDashboard dashboard = AssignmentTest.host(new AssessmentMainDashboard());
        // Detaching and attaching again destroys and recreates the fragment's view, as a return
        // from the back stack does; the pager is looked up in the new view and must still have
        // three pages.
        dashboard.getParentFragmentManager().beginTransaction().detach(dashboard).commitNow();
        dashboard.getParentFragmentManager().beginTransaction().attach(dashboard).commitNow();
        ViewPager pager = dashboard.getView().findViewById(R.id.assessmentViewpager);
        assertEquals(3, pager.getAdapter().getCount());
    }

    /** The student picks answer.pdf on the assignment and submits it; the screen closes. */
    private AssignmentStudentSubmit submitAnswer() throws IOException {
        AssignmentStudentSubmit screen = Robolectric.buildActivity(AssignmentStudentSubmit.class, openAssignment()).setup().get();
        // The permission is granted first so the upload tap reaches the file chooser, which the
        // next lines expect.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.findViewById(R.id.iv_upload).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The provider is registered under the authority the returned content URI names, and
        // answer.pdf is written to the cache directory before the result is delivered.
        Robolectric.setupContentProvider(CourseScreens.PickedFiles.class, "courses.test");
        try (FileOutputStream out = new FileOutputStream(new File(context().getCacheDir(), "answer.pdf"))) {
            out.write("%PDF-1.4 answer".getBytes());
        }
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://courses.test/answer.pdf")));
        // The submit button shows only once a file has been picked.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_submit).getVisibility());
        screen.findViewById(R.id.iv_submit).performClick();
        // Submitting uploads in the background and closes the screen, so the test waits for
        // finishing.
        waitFor(screen::isFinishing);
        return screen;
    }

    /** The student picks a file, submits it, the server stores it as the submission and the screen closes with RESULT_OK. */
    @Test
    public void studentUploadsAnAssignmentFile() throws IOException {
        assertEquals(Activity.RESULT_OK, shadowOf(submitAnswer()).getResultCode());
        // The stored path keeps a literal ${server} prefix, and the file name joins allocation,
        // student and the picked name: 303-101-answer.pdf.
        assertEquals("${server}files/assignments/303-101-answer.pdf", result("303", "101").getAsJsonObject("c_files").get("file").getAsString());
    }

    /** An assignment that names no allowed file types takes the file the student picks. */
    @Test
    public void anAssignmentWithoutAllowedTypesTakesThePickedFile() throws IOException {
        // With the allowed-extensions field removed from the stored allocation, the screen opened
        // next gets no allowed types.
        server.store().byId("assessment_allocations", "303").remove("c_asgnmnt_atchmnt_allwd_extnsns");
        assertEquals(Activity.RESULT_OK, shadowOf(submitAnswer()).getResultCode());
    }

    /** The submitted file opens again: the viewer is handed its URL on the server, which serves the file. */
    @Test
    public void aSubmittedFileOpensFromTheServer() throws IOException {
        submitAnswer();
        // Opening the assignment again loads the new submission, so tapping it hands the viewer
        // that file's address.
        AssignmentStudentSubmit screen = Robolectric.buildActivity(AssignmentStudentSubmit.class, openAssignment()).setup().get();
        screen.findViewById(R.id.document_submission_layout).performClick();
        String viewed = shadowOf(screen).getNextStartedActivity().getStringExtra("filePath");
        // The part after "url=" is the server URL; reading it must return the bytes written in
        // submitAnswer.
        URL file = new URL(viewed.substring(viewed.indexOf("url=") + 4));
        assertEquals("%PDF-1.4 answer", new String(file.openStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
