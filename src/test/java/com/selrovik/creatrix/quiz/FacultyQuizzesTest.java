/*
 * Tests the faculty quiz screens against the test server: listing and publishing a course's
 * quizzes, creating one through the web page the app loads, and the outcome-attainment screens.
 * open builds the quiz list from the store's allocations for course C201 and passes it the way the
 * course dashboard does. call acts as the page's script by posting straight to the server with the
 * page's token header. The outcome tests either seed a submission or pass student JSON as extras,
 * then read the pie chart and rows.
 */
package com.selrovik.creatrix.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.outcomeresponse.view.OutcomeAttainment;
import com.selrovik.creatrix.quiz.faculty.outcomesresponses.OutcomeResponsesActivity;
import com.selrovik.creatrix.quiz.faculty.quizzes.AddQuizWebView;
import com.selrovik.creatrix.quiz.faculty.quizzes.FacultyQuizzesActivity;
import com.selrovik.creatrix.quiz.quizresult.QuizResultActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** The faculty's quizzes of a course: publishing, creating one in the server's page, outcome responses and attainment. */
public class FacultyQuizzesTest extends QuizTest {

    /**
     * Set by open, so only tests that call open first can use screen and list.
     */
    private FacultyQuizzesActivity screen;
    private RecyclerView list;

    /** Opened as the course dashboard opens it: the course's quizzes as JSON, the course and its position. */
    private void open() {
        signIn("faculty");
        JsonArray quizzes = new JsonArray();
        // Each allocation of course C201 is cut down to four fields, with c_publish turned into a
        // number, and the screen receives the array as its assignmentFacultyResponses extra.
        for (JsonObject a : server.store().findAll("quiz_allocations", "c_course_id", "C201")) {
            JsonObject row = new JsonObject();
            row.add("id", a.get("id"));
            row.add("name", a.get("name"));
            row.add("c_quiz_id", a.get("c_quiz_id"));
            row.addProperty("c_publish", a.get("c_publish").getAsInt());
            quizzes.add(row);
        }
        screen = Robolectric.buildActivity(FacultyQuizzesActivity.class, extras(FacultyQuizzesActivity.class,
                "assignmentFacultyResponses", quizzes.toString(), "courseName", "Engineering Mathematics",
                "programId", "P10", "courseId", "C201")).setup().get();
        list = screen.findViewById(R.id.recycler_view);
    }

    @Test
    public void publishingAQuizStoresItAndTheRefreshedListShowsIt() {
        open();
        // Algebra basics starts unpublished in the seeded store.
        assertEquals("NOT PUBLISHED", text(row(list, R.id.quiz_name, "Algebra basics"), R.id.quiz_status));
        row(list, R.id.quiz_name, "Algebra basics").findViewById(R.id.publish).performClick();
        // The first confirmation agrees to publish; the second one, after the success message,
        // dismisses that message, and then the list refreshes.
        confirmDialog();
        waitFor(() -> "Result published successfully".equals(dialogMessage()));
        // E501 is the Algebra basics allocation, and publishing sets its c_publish to 1 on the
        // server.
        assertEquals("1", server.store().byId("quiz_allocations", "E501").get("c_publish").getAsString());
        confirmDialog();
        waitFor(() -> "PUBLISHED".equals(text(row(list, R.id.quiz_name, "Algebra basics"), R.id.quiz_status)));
        assertEquals("1", text(row(list, R.id.quiz_name, "Algebra basics"), R.id.total_users));
    }

    @Test
    public void aQuizCreatedInTheServersPageAppearsWhenThePageClosesTheScreen() throws Exception {
        open();
        screen.findViewById(R.id.addNew).performClick();
        // The add button starts AddQuizWebView for a result; the same intent builds that page and
        // later delivers its result back.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        AddQuizWebView page = Robolectric.buildActivity(AddQuizWebView.class, request).setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webViewCreation));
        String url = web.getLastLoadedUrl();
        // The page loads the create URL for program P10 and course C201 with app=0 and sends the
        // user's token as an extra header, which the test reuses for its own post.
        assertEquals(server.url() + "/api/v1/quiz/create/program/P10/course/C201?app=0", url);
        String token = web.getLastAdditionalHttpHeaders().get("token");

        // what the page's script does on submit: post the form, then call the app's bridge
        assertEquals("{\"code\":\"200\",\"message\":\"Quiz created successfully\"}",
                call("POST", url, token, "{\"name\":\"Limits\",\"c_duration\":\"900\"}"));
        ((AddQuizWebView.JavaScriptReceiver) web.getJavascriptInterface("JSReceiver")).triggerMobileViewClose("Quiz created successfully");
        assertTrue(page.isFinishing());
        assertEquals(1, shadowOf(page).getResultIntent().getIntExtra("isUpdate", 0));

        // Robolectric delivers the page's result only when asked, so it is handed to the list
        // screen, which must then reload and show the new Limits quiz.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        waitFor(() -> row(list, R.id.quiz_name, "Limits") != null);
    }

    @Test
    public void outcomeResponsesShowTheAttainmentPieAndOpenAStudentsResult() {
        // Allocation E503 of quiz Q3 has one submitted student who attained the outcome, so the
        // pie's centre reads 100% and its first slice holds 100.
        signIn("faculty");
        OutcomeResponsesActivity responses = Robolectric.buildActivity(OutcomeResponsesActivity.class,
                extras(OutcomeResponsesActivity.class, "Id", "E503", "quizId", "Q3", "quizName", "Loops warm-up")).setup().get();
        RecyclerView students = responses.findViewById(R.id.recycler_view);
        waitFor(() -> rows(students).size() == 1);
        PieChart chart = responses.findViewById(R.id.chart);
        assertEquals("Attained Percentage \n100%", chart.getCenterText().toString());
        assertEquals(100f, chart.getData().getDataSet().getValues().get(0).getValue(), 0f);
        View student = rows(students).get(0);
        assertEquals("Asha Rao", text(student, R.id.name));
        assertEquals("Completed", text(student, R.id.completionstatus));
        assertEquals("1 / 1", text(student, R.id.score));

        // Clicking a student row opens QuizResultActivity with the quiz id and that student's user
        // id, 101.
        student.performClick();
        Intent result = shadowOf(responses).getNextStartedActivity();
        assertEquals(QuizResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Q3", result.getStringExtra("quizId"));
        assertEquals("101", result.getStringExtra("userId"));
    }

    @Test
    public void aStudentWhoMissesAnOutcomeLowersTheAttainment() {
        signIn("faculty");
        // Student 101's submission answers QB2 with A3,A5 and QB3 with hundred, and the screen
        // must score it 1 / 2 and show 50% attainment.
        submitted("E501", "Q1", "QB2:A3,A5", "QB3:hundred");
        OutcomeResponsesActivity responses = Robolectric.buildActivity(OutcomeResponsesActivity.class,
                extras(OutcomeResponsesActivity.class, "Id", "E501", "quizId", "Q1", "quizName", "Algebra basics")).setup().get();
        RecyclerView students = responses.findViewById(R.id.recycler_view);
        waitFor(() -> rows(students).size() == 1);
        assertEquals("1 / 2", text(rows(students).get(0), R.id.score));
        assertEquals("Attained Percentage \n50%", ((PieChart) responses.findViewById(R.id.chart)).getCenterText().toString());
    }

    @Test
    public void onlyTheCoursesFacultyMayCreateAndANameIsNeeded() throws Exception {
        String url = server.url() + "api/v1/quiz/create/program/P10/course/C201";
        // A student's token is refused with 403, and a faculty post without a name gets 400; the
        // store still holds its four seeded allocations, so neither call created one.
        assertTrue(call("POST", url, signIn("student").getACCESSTOKEN(), "{\"name\":\"X\"}").startsWith("403"));
        assertTrue(call("POST", url, signIn("faculty").getACCESSTOKEN(), "{}").startsWith("400"));
        assertEquals(4, server.store().all("quiz_allocations").size());
    }

    /** What the creation page's script sends: a POST with the token header; the body, or "status: body" on an error. */
    private static String call(String method, String url, String token, String body) throws Exception {
        // setDoOutput must be set before the output stream is requested; the request is sent at
        // the latest when the response code is read.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", token);
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // Codes of 400 and up carry their body on the error stream, so that stream is read instead
        // and its text is prefixed with the status, which lets callers test startsWith("403").
        int status = c.getResponseCode();
        String text = new String((status < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
        return status < 400 ? text : status + ": " + text;
    }


    @Test
    public void theStudentsOutcomesAndThePieComeFromTheExtras() {
        // Two students: Asha Rao is graded with 2 of 3 outcomes attained and outcome flags 1, 0,
        // 1; Ravi is pending with a single outcome entry.
        Intent intent = extras(OutcomeAttainment.class, "studentData", "[{\"c_student_name\":\"Asha Rao\",\"c_graded\":1,"
                + "\"c_outcome_representation\":{\"c_status\":\"Graded\",\"c_total\":3,\"c_attained\":2,"
                + "\"c_outcome\":[{\"c_attained\":1},{\"c_attained\":0},{\"c_attained\":1}]}},"
                + "{\"c_student_name\":\"Ravi\",\"c_graded\":0,\"c_outcome_representation\":{\"c_status\":\"Pending\","
                + "\"c_total\":3,\"c_attained\":0,\"c_outcome\":[{\"c_attained\":0}]}}]");
        // The percentage is a float extra, while extras puts only strings, so it is added
        // separately.
        intent.putExtra("attainmentPercentage", 40f);
        OutcomeAttainment screen = Robolectric.buildActivity(OutcomeAttainment.class, intent).setup().get();

        PieChart chart = screen.findViewById(R.id.chart);
        assertEquals("Attained Percentage \n40%", chart.getCenterText().toString());
        // The second slice is the remainder: 100 - 40 = 60.
        assertEquals(60f, chart.getData().getDataSet().getValues().get(1).getValue(), 0f);
        RecyclerView list = screen.findViewById(R.id.list);
        View graded = rows(list).get(0);
        assertEquals("2/3", text(graded, R.id.score));
        ViewGroup squares = graded.findViewById(R.id.outcome_graph);
        assertEquals(3, squares.getChildCount());
        // An attained outcome's square is primaryDarkColor and a missed one's is
        // secondaryDarkColor; a pending student's squares are grey.
        assertEquals(ContextCompat.getColor(screen, R.color.primaryDarkColor), ((ColorDrawable) squares.getChildAt(0).getBackground()).getColor());
        assertEquals(ContextCompat.getColor(screen, R.color.secondaryDarkColor), ((ColorDrawable) squares.getChildAt(1).getBackground()).getColor());
        ViewGroup pending = rows(list).get(1).findViewById(R.id.outcome_graph);
        assertEquals(ContextCompat.getColor(screen, R.color.grey), ((ColorDrawable) pending.getChildAt(0).getBackground()).getColor());
    }
}
