/*
 * Tests the student's quiz-taking screen. open signs in, starts QuizEntryActivity with the quiz
 * model its list row would pass, waits for the question tabs, then lays out the views and drains
 * the main looper so the question pages exist. answers finds a question's page among the fragments
 * by its questionNo argument, and next presses the dynamic button and runs what that click posts.
 * stored reads the quiz's saved state from Realm, so the tests can check the answers kept per
 * page, the submit path and the timers over simulated time.
 */
package com.selrovik.creatrix.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.quiz.student.quizentry.QuestionListFragment;
import com.selrovik.creatrix.quiz.student.quizentry.QuizEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import campusserver.QuizRoutes;

/** Taking a quiz: one page per question, answers kept in the local store as they are given, then sent. */
public class QuizEntryTest extends QuizTest {

    /**
     * Kept so a test can drive lifecycle changes such as pause and resume on the open screen.
     */
    private ActivityController<QuizEntryActivity> controller;

    private QuizEntryActivity open(String quizId, String allocationId) {
        signIn("student");
        controller = Robolectric.buildActivity(QuizEntryActivity.class,
                extras(QuizEntryActivity.class, "quizId", quizId, "assessmentId", allocationId,
                        "quiz2IdModel", quizModel(quizId), "maxMarks", "10")).setup();
        QuizEntryActivity screen = controller.get();
        // The tabs appear only after the quiz's questions arrive, so the test waits for at least
        // one.
        waitFor(() -> ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabCount() > 0);
        // Layout and an idle main looper are both needed before answers can reach a page's views.
        layout(screen.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The answer area of question number (from 1). */
    private static ViewGroup answers(QuizEntryActivity screen, int number) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Question numbers start at 1; when no page matches, the test fails with an
            // AssertionError instead of getting null.
            if (f instanceof QuestionListFragment && f.requireArguments().getInt("questionNo") == number) {
                return f.requireView().findViewById(R.id.linear_layout);
            }
        }
        throw new AssertionError("no page for question " + number);
    }

    private static void next(QuizEntryActivity screen) {
        // The looper is idled after the click so the page change and the answer save run before
        // the test reads the store.
        screen.findViewById(R.id.dynamic_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void allFourKindsOfAnswerAreKeptAsGivenAndTheQuizIsSent() {
        QuizEntryActivity screen = open("Q1", "E501");
        assertEquals(4, ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabCount());

        // Child 1 of each answer area holds the input: a radio group, a group of check boxes, or a
        // text field.
        RadioGroup radio = (RadioGroup) answers(screen, 1).getChildAt(1);
        ((RadioButton) radio.getChildAt(0)).setChecked(true);
        next(screen);
        // Moving on saves the chosen answer id A1 as the first stored offline answer.
        assertEquals("A1", stored("Q1").getAnswerOffline().get(0).getAnswerIds());

        ViewGroup boxes = (ViewGroup) answers(screen, 2).getChildAt(1);
        ((CheckBox) boxes.getChildAt(0)).setChecked(true);
        ((CheckBox) boxes.getChildAt(2)).setChecked(true);
        next(screen);
        // The first and third boxes are stored as their ids joined by a comma: A3,A5.
        assertEquals("A3,A5", stored("Q1").getAnswerOffline().get(1).getAnswerIds());

        ((EditText) answers(screen, 3).getChildAt(1)).setText("Hundred");
        next(screen);
        ((EditText) answers(screen, 4).getChildAt(1)).setText("A name for a value.");
        // The last question has no next step, so submit stores the typed answer before its confirm
        // dialog opens.
        screen.findViewById(R.id.submit).performClick();
        assertEquals("A name for a value.", stored("Q1").getAnswerOffline().get(3).getAnswerIds());
        confirmDialog();

        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Q1", shadowOf(screen).getResultIntent().getStringExtra("quizId"));
        // The server scores the sent submission, and the four answers must total 5 after rounding.
        assertEquals(5, Math.round(QuizRoutes.total(server.store(), submission("E501", "101"))));
    }

    @Test
    public void theWholeQuizTimerIsKeptAndEndsTheQuiz() {
        QuizEntryActivity screen = open("Q1", "E501");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After 10 simulated seconds, the stored countdown must have dropped to 591 or lower.
        assertTrue(stored("Q1").getQuizTimer(), Integer.parseInt(stored("Q1").getQuizTimer()) <= 591);

        // After 600 more seconds the quiz time is over, and confirming the dialog submits the
        // answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600));
        assertEquals("The time for you to complete the test is over", dialogMessage());
        confirmDialog();
        waitFor(() -> submission("E501", "101") != null);
    }

    @Test
    public void theQuizTimerRunsOnWhenTheScreenComesBack() {
        open("Q1", "E501");
        // Going through pause, stop, restart and resume must leave the countdown running rather
        // than reset it.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(stored("Q1").getQuizTimer(), Integer.parseInt(stored("Q1").getQuizTimer()) <= 591);
    }

    @Test
    public void aQuestionTimerCountsDownAndIsKept() {
        QuizEntryActivity screen = open("Q2", "E502");
        // Q2's first question timer reads at least 29 on opening, at most 21 ten seconds later,
        // and 0 after thirty more, when its choices are disabled.
        assertTrue(Integer.parseInt(stored("Q2").getSingleQuestionTimer().get(0)) >= 29);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(Integer.parseInt(stored("Q2").getSingleQuestionTimer().get(0)) <= 21);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("0", stored("Q2").getSingleQuestionTimer().get(0));
        assertTrue(!((RadioGroup) answers(screen, 1).getChildAt(1)).getChildAt(0).isEnabled());
    }

    @Test
    public void aQuizWithoutTimerShowsNoCountdownAndARejectedSubmitKeepsTheScreen() {
        QuizEntryActivity screen = open("Q3", "E503");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Q3 has no timer, so the duration text stays empty.
        assertEquals("", ((android.widget.TextView) screen.findViewById(R.id.quiz_duration_tv)).getText().toString());
        screen.findViewById(R.id.submit).performClick();
        confirmDialog();
        waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        // The server rejects this submit with status 400; the toast carries the code and the
        // screen does not finish.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains("400"));
        assertTrue(!screen.isFinishing());
    }
}
