/*
 * Drives the dashboard's charts fragment by voice under Robolectric. Each test may register a
 * speech recogniser with install(), opens ChartsFragment in a bare AppCompatActivity, then feeds a
 * phrase back through the mic's activity result with say(). The fake server's store is edited
 * before or between phrases to decide what each report fetches. Assertions read the card the
 * phrase adds (bar chart, pie chart or assessment list) and the intents its buttons start. The
 * recogniser must be installed before the mic is tapped; otherwise the tap starts nothing and only
 * a toast appears.
 */
package com.selrovik.creatrix.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.view.AssessmentFacultyList;
import com.selrovik.creatrix.assignment.view.AssignmentFacultyList;
import com.selrovik.creatrix.quiz.faculty.quizzes.FacultyQuizzesActivity;
import com.selrovik.creatrix.testing.CampusTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TimeZone;

/** Voice reports (menu ids CHARTS and REPORTS): a spoken phrase adds the student, faculty or assessment card. */
public class ChartsTest extends CampusTest {

    /**
     * Created by open(); say(), cards() and every assertion look views up in it, so open() must
     * run first in each test.
     */
    private AppCompatActivity host;

    /** The dashboard's fragment for CHARTS/REPORTS, under a toolbar. */
    private void open(String user) throws Exception {
        // Set before signIn and before the fragment is created, so any date worked out while
        // opening uses this zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")); // the device is where the college is
        signIn(user);
        // each test has a new data dir, while FileProvider keeps the roots it read first in a static map
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private to the library, so if it is renamed, getDeclaredField throws
        // NoSuchFieldException and every test here fails in open().
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The mic item that say() clicks belongs to the options menu, which needs a support action
        // bar to be shown in.
        host.setSupportActionBar(new Toolbar(host));
        // commitNow rather than commit, so the fragment's views exist as soon as open() returns
        // and cards() can be called at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChartsFragment()).commitNow();
    }

    /** Installs a speech recogniser on the device. */
    private void install() throws Exception {
        ComponentName speech = new ComponentName("com.example.speech", "com.example.speech.Recognise");
        IntentFilter filter = new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Implicit startActivity resolution only matches filters that declare CATEGORY_DEFAULT, so
        // without it the recogniser would stay invisible.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The recogniser is a bare activity entry; only the intent filter added next makes it
        // resolvable for ACTION_RECOGNIZE_SPEECH.
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(speech);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(speech, filter);
    }

    private static boolean progressShowing() {
        // Only the most recent dialog is checked, so a progress dialog hidden behind a newer
        // dialog counts as not showing.
        return ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    private int cards() {
        // Each report adds one card to this layout; the tests use the count to show that repeating
        // a phrase refills a card rather than appending another.
        return ((ViewGroup) host.findViewById(R.id.linear_layout)).getChildCount();
    }

    /** Taps the mic and hands back the phrase as the platform's recogniser does. */
    private void say(String phrase) {
        shadowOf(host).clickMenuItem(R.id.mic);
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        // "other" is a second recognition candidate; the expected cards only appear if the
        // fragment acts on the first entry of EXTRA_RESULTS.
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrase, "other"))));
    }

    private static float y(IBarDataSet set) {
        // Reads only the first bar of a data set; the tests check that the Present set holds
        // exactly one bar.
        return set.getValues().get(0).getY();
    }

    @Test
    public void studentReportDrawsTodaysMarkedClassesAndSharesTheCardAsPng() throws Exception {
        // Hence the expected heights below: Present is 3 (the 2 present plus the 1 late), and each
        // of the other two sets is 1.
        server.store().byId("attendance_schedules", "503").addProperty("day", 0); // marked: 2 present, 1 late (counted present too), 1 absent
        install();
        open("faculty");
        say("show the student attendance report");
        // The report loads after the result is delivered, so the test waits for the chart view and
        // then for its data.
        waitFor(() -> host.findViewById(R.id.bar_chart) != null && ((BarChart) host.findViewById(R.id.bar_chart)).getData() != null);
        BarChart chart = host.findViewById(R.id.bar_chart);
        assertEquals(3, chart.getData().getDataSetCount());
        assertEquals("only the marked class of today's three", 1, chart.getData().getDataSetByIndex(0).getValues().size());
        assertEquals("Present", chart.getData().getDataSetByIndex(0).getLabel());
        assertEquals(3f, y(chart.getData().getDataSetByIndex(0)), 0f);
        assertEquals(1f, y(chart.getData().getDataSetByIndex(1)), 0f);
        assertEquals(1f, y(chart.getData().getDataSetByIndex(2)), 0f);

        // Sharing renders the chart to a PNG in the cache and sends it through the app's
        // FileProvider authority.
        host.findViewById(R.id.share_bar).performClick();
        Intent share = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.selrovik.creatrix.provider", uri.getAuthority());
        // The file is read back from its cache path; matching the chart's width and height shows
        // the chart view was drawn at its own size.
        Bitmap png = BitmapFactory.decodeFile(new File(host.getCacheDir(), "images/cached_image.png").getPath());
        assertEquals(chart.getWidth(), png.getWidth());
        assertEquals(chart.getHeight(), png.getHeight());

        // Deleting the card removes the chart view from the hierarchy, not just its data.
        host.findViewById(R.id.delete_bar).performClick();
        assertNull(host.findViewById(R.id.bar_chart));
    }

    @Test
    public void facultyReportDrawsTheDaysStaffMarksAsAPie() throws Exception {
        // One staff member per status gives 1.0 per slice. Unlike the student bars, the late mark
        // stays in its own slice and is not added to Present.
        mark(102, "present");
        mark(103, "late");
        mark(104, "absent");
        install();
        open("faculty");
        say("faculty report please");
        waitFor(() -> host.findViewById(R.id.pie_chart) != null && ((PieChart) host.findViewById(R.id.pie_chart)).getData() != null);
        PieChart pie = host.findViewById(R.id.pie_chart);
        assertEquals("Present 1.0;Absent 1.0;Late 1.0;", slices(pie));
        // Sharing captures the pie as a bitmap, so the test waits until the pie has been laid out
        // with a width.
        waitFor(() -> pie.getWidth() > 0);
        host.findViewById(R.id.share_pie).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(host).getNextStartedActivity().getAction());

        // Changing the absent staff member to present and asking again should give Present 2,
        // Absent 0 and Late 1. The empty Absent slice stays in the data, and the same pie card is
        // refilled, so one card remains.
        server.store().find("attendance_faculty_days", "faculty", "104").addProperty("status", "present");
        say("faculty report");
        waitFor(() -> slices(pie).equals("Present 2.0;Absent 0.0;Late 1.0;"));
        assertEquals(1, cards());
    }

    /** A staff member's status today, as the staff attendance stores it. */
    private void mark(int faculty, String status) {
        JsonObject day = new JsonObject();
        day.addProperty("faculty", faculty);
        day.addProperty("day", 0);
        day.addProperty("status", status);
        server.store().insert("attendance_faculty_days", day);
    }

    private static String slices(PieChart pie) {
        StringBuilder slices = new StringBuilder();
        // Each entry becomes "label value;" in data-set order, and a float value prints as "1.0".
        // For example, three entries give "Present 1.0;Absent 1.0;Late 1.0;", so order and values
        // are compared in one string.
        for (PieEntry e : pie.getData().getDataSetByIndex(0).getValues()) slices.append(e.getLabel()).append(' ').append(e.getValue()).append(';');
        return slices.toString();
    }

    @Test
    public void assessmentCardCountsTheFirstProgramsCoursesAndTapsOpenTheirLists() throws Exception {
        install();
        open("faculty");
        say("assessment");
        // The card fills asynchronously; two bound rows means both courses of the program have
        // been listed.
        waitFor(() -> host.findViewById(R.id.rv_assessment_reports) != null
                && ((RecyclerView) host.findViewById(R.id.rv_assessment_reports)).getChildCount() == 2);
        RecyclerView rows = host.findViewById(R.id.rv_assessment_reports);
        assertEquals("B.Sc Physics", ((TextView) host.findViewById(R.id.program_name)).getText().toString());
        View mechanics = rows.getChildAt(0);
        assertEquals("Mechanics", ((TextView) mechanics.findViewById(R.id.course_name)).getText().toString());
        // The assignment, assessment and quiz counts are each 1, 1 and 0 for this course.
        assertEquals("1", ((TextView) mechanics.findViewById(R.id.assignmentcount)).getText().toString());
        assertEquals("1", ((TextView) mechanics.findViewById(R.id.assesstmentcount)).getText().toString());
        assertEquals("0", ((TextView) mechanics.findViewById(R.id.quizcount)).getText().toString());
        // Once the rows are shown, the progress dialog opened for the request must be gone.
        assertFalse(progressShowing());

        mechanics.findViewById(R.id.assignmentcount).performClick();
        // Assignments are opened for a result, with the course's assignment list passed as a
        // string extra and the course id as "21".
        Intent assignments = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AssignmentFacultyList.class.getName(), assignments.getComponent().getClassName());
        assertTrue(assignments.getStringExtra("selectedAssignmentList").contains("Lab report"));
        assertEquals("21", assignments.getStringExtra("courseId"));

        // A count of 0 is still clickable. Unlike the other two counts, quizzes open with a plain
        // start and the program id "11", not the course id.
        mechanics.findViewById(R.id.quizcount).performClick();
        Intent quizzes = shadowOf(host).getNextStartedActivity();
        assertEquals(FacultyQuizzesActivity.class.getName(), quizzes.getComponent().getClassName());
        assertEquals("11", quizzes.getStringExtra("programId"));

        mechanics.findViewById(R.id.assesstmentcount).performClick();
        Intent assessments = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AssessmentFacultyList.class.getName(), assessments.getComponent().getClassName());
        // Launching the assessment list with the very intent the card started shows that its
        // extras alone are enough to list the course's single assessment.
        AssessmentFacultyList list = Robolectric.buildActivity(AssessmentFacultyList.class, assessments).setup().get();
        RecyclerView shown = list.findViewById(R.id.assessmentlist);
        waitFor(() -> shown.getChildCount() == 1);
        assertEquals("Mechanics midterm", ((TextView) shown.getChildAt(0).findViewById(R.id.assignmentname)).getText().toString());
    }

    @Test
    public void aDayWithNoMarkedClassShowsAnEmptyCardThatTheNextReportFills() throws Exception {
        install();
        open("faculty");
        say("student report");
        // With no class marked today, the card appears but its chart has no data.
        waitFor(() -> host.findViewById(R.id.bar_chart) != null);
        BarChart chart = host.findViewById(R.id.bar_chart);
        assertNull(chart.getData());
        server.store().byId("attendance_schedules", "503").addProperty("day", 0);
        // The same chart object, found before this phrase, gains data, and the card count stays 1,
        // so the existing card is filled in place.
        say("student report");
        waitFor(() -> chart.getData() != null);
        assertEquals(1, cards());
    }

    @Test
    public void noRecogniserOtherPhrasesAndAUserWithNoProgram() throws Exception {
        open("student");
        // No recogniser is installed yet, so the tap starts no activity and only a toast is shown.
        shadowOf(host).clickMenuItem(R.id.mic);
        assertNull(shadowOf(host).getNextStartedActivityForResult());
        assertEquals("Your Device Don't Support Speech Input", ShadowToast.getTextOfLatestToast());

        install();
        // A phrase naming no report gives only a toast and adds no card.
        say("open the library");
        assertEquals("No Data Found For the Keyword", ShadowToast.getTextOfLatestToast());
        say("assignment");
        // The request starts with a progress dialog. For this user it ends without a card, but the
        // dialog must still be dismissed.
        assertTrue(progressShowing());
        waitFor(() -> !progressShowing());
        assertEquals(0, cards());
    }
}
