/*
 * Drives ExamEntryActivity through seeded exams and checks the submissions the server stores. The
 * cases cover answering every question type, the drawing answer's pages, tools and colours, and
 * the layout of the buttons under written and drawn answers. The summary dialog's counts and its
 * switch are checked too, along with a repeated submission, an ended exam and the ten-minute
 * warning. `open` binds the exam timer service and waits for the first question and the logo.
 * `question` returns the current question view and `next` taps a button and waits for a new one.
 * `submission` reads the last stored submission.
 */
package com.selrovik.creatrix.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.exam.examination.ExamEntryActivity;
import com.selrovik.creatrix.exam.examination.ExamTimeService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class TakeExamTest extends ExamTesting {

    /**
     * Set by `open`, which every helper below relies on, so `open` must run first.
     */
    private ExamEntryActivity exam;

    private ExamEntryActivity open(Intent intent) {
        signIn("student");
        // Builds a real service and registers its binder, so the activity's bindService connects
        // to this instance under Robolectric.
        ExamTimeService service = Robolectric.buildService(ExamTimeService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), ExamTimeService.class), service.onBind(new Intent()));
        exam = Robolectric.buildActivity(ExamEntryActivity.class, intent).setup().get();
        waitFor(() -> question() != null);
        // the institution's logo, served by the server (Picasso hands its images on after a delay of the device's clock)
        ImageView logo = exam.findViewById(R.id.iv_institution_logo);
        waitFor(() -> {
            // Each check advances the clock 250 ms and succeeds once the logo holds a
            // BitmapDrawable.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return logo.getDrawable() instanceof BitmapDrawable;
        });
        return exam;
    }

    private View question() {
        ViewGroup content = exam.findViewById(R.id.content);
        // Returns null while the container is empty. Only its first child counts as the current
        // question.
        return content.getChildCount() == 0 ? null : content.getChildAt(0);
    }

    private void tap(String text) {
        // Throws NullPointerException when no TextView in the question has exactly this text.
        find(question(), text).performClick();
    }

    /** Taps a button of the question and waits for the next question's screen. */
    private void next(int button) {
        View before = question();
        before.findViewById(button).performClick();
        // Waits for a different view instance, so a screen that stays on the same question keeps
        // the wait going.
        waitFor(() -> question() != null && question() != before);
    }

    private JsonObject submission(String assessmentId) {
        List<JsonObject> found = server.store().findAll("examsubmissions", "assessment_id", assessmentId);
        // Returns the last stored submission for the assessment, or null when there is none.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private Dialog summary() {
        // The submit button raises the summary dialog, read back as the latest dialog.
        exam.findViewById(R.id.submit).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void answerEveryKindOfQuestionAndSubmit() {
        open(examIntent(ExamEntryActivity.class, "501"));
        // The first question takes one choice and the second takes two. The third is a short
        // answer in part B, and the fourth is a drawing whose save raises the summary.
        tap("Newton");
        next(R.id.save);
        tap("Velocity");
        tap("Force");
        next(R.id.save);
        assertEquals("PART B", ((TextView) question().findViewById(R.id.tv_section)).getText().toString());
        ((EditText) question().findViewById(R.id.edt_short_answer)).setText("A body stays at rest");
        next(R.id.save);
        View canvas = question().findViewById(R.id.draw_view);
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, 120, 90, 0));
        question().findViewById(R.id.save).performClick();

        // the drawing's pages are kept under the question's place in the whole exam, not in its section
        assertNotNull(ExamEntryActivity.Companion.getDrawViewStates().get(3).getDrawList());
        // The entry at index 1 holds a first page with no move list.
        assertNull(ExamEntryActivity.Companion.getDrawViewStates().get(1).getDrawList().get(0).getDrawMoveList());
        Dialog summary = ShadowDialog.getLatestDialog();
        // All four questions count as attended.
        assertEquals("4", text(summary, R.id.attended));
        ((Switch) summary.findViewById(R.id.switch1)).setChecked(true);
        // With the switch on, submit sends the answers and the exam finishes.
        summary.findViewById(R.id.submit).performClick();
        waitFor(() -> exam.isFinishing());

        JsonArray answers = submission("501").getAsJsonArray("answers");
        // Answers are stored in question order. Choices are stored as ids, with two choices joined
        // by a comma as in "21,23", and the drawing as a Base64 PNG.
        assertEquals("11", answers.get(0).getAsJsonObject().get("c_answer").getAsString());
        assertEquals("21,23", answers.get(1).getAsJsonObject().get("c_answer").getAsString());
        assertEquals("A body stays at rest", answers.get(2).getAsJsonObject().get("c_answer").getAsString());
        byte[] png = Base64.decode(answers.get(3).getAsJsonObject().get("c_answer").getAsString(), Base64.DEFAULT);
        // Bytes 1 to 3 of a PNG file are the ASCII letters "PNG". The exam scores 4.0 marks.
        assertEquals("PNG", new String(png, 1, 3));
        assertEquals(4.0, submission("501").get("marks").getAsDouble(), 0);
        assertEquals("Quiz submitted successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawingAnswerHasPagesToolsAndColours() {
        open(examIntent(ExamEntryActivity.class, "501"));
        // Three taps on answer later reach the drawing question.
        next(R.id.answer_later);
        next(R.id.answer_later);
        next(R.id.answer_later);
        RecyclerView pages = question().findViewById(R.id.rv_pages);
        // Adding a page makes two pages and shows the delete control.
        question().findViewById(R.id.fab_add).performClick();
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, question().findViewById(R.id.fab_delete_layout).getVisibility());
        question().findViewById(R.id.fab5).performClick();
        Dialog tools = ShadowDialog.getLatestDialog();
        RecyclerView toolList = tools.findViewById(R.id.rv_draw_tools);
        assertEquals(6, toolList.getAdapter().getItemCount());
        // The tools dialog lists six tools. Idling binds its rows, so `find` can reach the "LINE"
        // text.
        shadowOf(Looper.getMainLooper()).idle();
        find(toolList, "LINE").performClick();
        // Choosing a tool closes the dialog.
        assertFalse(tools.isShowing());
        question().findViewById(R.id.fab6).performClick();
        // Runs the pending fragment transaction so the colour picker, added under the tag "", can
        // be found.
        exam.getSupportFragmentManager().executePendingTransactions();
        assertTrue(exam.getSupportFragmentManager().findFragmentByTag("") instanceof ColorPickerDialog);
        question().findViewById(R.id.fab_delete_layout).performClick();
        // Delete takes the drawing back to a single page.
        assertEquals(1, pages.getAdapter().getItemCount());
    }

    /** Taps the question's button where a finger would, at its middle: a button laid out with no height takes no tap. */
    private void press(int button) {
        // Idles first so layout has settled before the button's visible rectangle is read.
        shadowOf(Looper.getMainLooper()).idle();
        Rect at = new Rect();
        question().findViewById(button).getGlobalVisibleRect(at);
        View window = exam.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // The touch is sent to the window at the button's centre, so it goes through normal
        // hit-testing and reaches the button only if the button has a visible area there.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void writtenAndDrawnAnswersKeepTheirButtonsUnderThem() {
        open(examIntent(ExamEntryActivity.class, "501"));
        next(R.id.answer_later);
        next(R.id.answer_later);
        View written = question();
        ((EditText) written.findViewById(R.id.edt_short_answer)).setText("A body stays at rest");
        // The answer is saved by a real tap at the button, not by performClick.
        press(R.id.save);
        waitFor(() -> question() != written);
        Rect canvas = new Rect(), save = new Rect();
        assertTrue(question().findViewById(R.id.draw_view).getGlobalVisibleRect(canvas));
        assertTrue("Save is laid out " + save, question().findViewById(R.id.save).getGlobalVisibleRect(save) && save.height() > 0);
        // The canvas ends above the top of the save button, and the summary counts only the
        // written answer as attended.
        assertTrue(canvas.bottom <= save.top);
        assertEquals("1", text(summary(), R.id.attended));
    }

    @Test
    public void summaryCountsAnswerLaterAndWantsTheSwitch() {
        open(examIntent(ExamEntryActivity.class, "501"));
        next(R.id.answer_later);
        Dialog summary = summary();
        // After one answer later, the four questions count 0 attended, 1 answer later and 3 not
        // attended.
        assertEquals("0", text(summary, R.id.attended));
        assertEquals("1", text(summary, R.id.answer_later));
        assertEquals("3", text(summary, R.id.not_attended));
        // With the switch off, submit leaves the dialog open, stores nothing and keeps the exam
        // running.
        summary.findViewById(R.id.submit).performClick();
        assertTrue(summary.isShowing());
        assertNull(submission("501"));
        assertFalse(exam.isFinishing());
    }

    private void submitOnce(String assessmentId) {
        open(examIntent(ExamEntryActivity.class, assessmentId));
        Dialog summary = summary();
        ((Switch) summary.findViewById(R.id.switch1)).setChecked(true);
        // Turns the switch on, submits, then waits for the toast that reports the server's answer.
        summary.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void aSecondSubmissionKeepsTheFirst() {
        // Exam "502" already holds a submission. The toast says so and the exam finishes, while
        // the store keeps only the first submission, with its answer "71".
        submitOnce("502");
        assertEquals("You have already attended this quiz", ShadowToast.getTextOfLatestToast());
        assertTrue(exam.isFinishing());
        assertEquals(1, server.store().findAll("examsubmissions", "assessment_id", "502").size());
        assertEquals("71", submission("502").getAsJsonArray("answers").get(0).getAsJsonObject().get("c_answer").getAsString());
    }

    @Test
    public void anEndedExamIsRefused() {
        // Exam "503" is refused with status 400: the screen stays open and nothing is stored.
        submitOnce("503");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("400"));
        assertFalse(exam.isFinishing());
        assertNull(submission("503"));
    }

    @Test
    public void tenMinutesLeftIsWarned() {
        Intent intent = examIntent(ExamEntryActivity.class, "501");
        // Replaces the quoted value "3600" in the exam model with "602". After two seconds of
        // clock, the warning dialog shows.
        intent.putExtra("quiz2IdModel", intent.getStringExtra("quiz2IdModel").replace("\"3600\"", "\"602\""));
        open(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("You are left less than 10 minutes for your exam to get finished", dialogMessage());
    }
}
