/*
 * Walks three exam screens. The drawing activity is checked for undo, redo and handing back a PNG
 * of the canvas. The intro tour is tapped through step by step, then the question paper is opened
 * and the exam started. The submit screen is followed to the submission status screen. Intents are
 * popped with `nextStarted`, and view trees are searched with `first` and `texts` from
 * ExamTesting.
 */
package com.selrovik.creatrix.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.exam.examination.DrawingActivity;
import com.selrovik.creatrix.exam.examination.ExamEntryActivity;
import com.selrovik.creatrix.exam.examination.ExamIntroActivity;
import com.selrovik.creatrix.exam.examination.ExamQuestionPaperActivity;
import com.selrovik.creatrix.exam.examination.examsubmission.ExamSubmissionStatusActivity;
import com.selrovik.creatrix.exam.examination.submitquiz.SubmitExamActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class DrawingAndTourTest extends ExamTesting {

    @Test
    public void drawUndoRedoAndHandTheDrawingBack() {
        // The storage permissions are granted before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DrawingActivity drawing = Robolectric.buildActivity(DrawingActivity.class).setup().get();
        // Runs the work queued on the main looper before the toolbar's menu is read.
        ShadowLooper.idleMainLooper();
        Menu menu = ((Toolbar) drawing.findViewById(R.id.toolBar)).getMenu();
        View canvas = drawing.findViewById(R.id.draw_view);
        long t = SystemClock.uptimeMillis();
        // A single stroke from (20,20) to (200,150) enables undo. Redo stays off until something
        // has been undone.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, 200, 150, 0));
        assertTrue(menu.findItem(R.id.action_undo).isEnabled());
        assertFalse(menu.findItem(R.id.action_redo).isEnabled());
        // Menu items are selected by id through RoboMenuItem rather than by tapping the toolbar.
        // Undo enables redo, and redo turns undo back on.
        drawing.onOptionsItemSelected(new RoboMenuItem(R.id.action_undo));
        assertFalse(menu.findItem(R.id.action_undo).isEnabled());
        assertTrue(menu.findItem(R.id.action_redo).isEnabled());
        drawing.onOptionsItemSelected(new RoboMenuItem(R.id.action_redo));
        assertTrue(menu.findItem(R.id.action_undo).isEnabled());

        // The two clicks hand the drawing back: the activity ends with RESULT_OK and the PNG bytes
        // under "bitmap".
        drawing.findViewById(R.id.fab).performClick();
        drawing.findViewById(R.id.fabLayout2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(drawing).getResultCode());
        byte[] png = shadowOf(drawing).getResultIntent().getByteArrayExtra("bitmap");
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The decoded image is as wide as the canvas view.
        assertEquals(canvas.getWidth(), saved.getWidth());
        assertTrue(drawing.isFinishing());
    }

    @Test
    public void tourThenQuestionPaperAndStart() {
        signIn("student");
        ExamIntroActivity tour = Robolectric.buildActivity(ExamIntroActivity.class, examIntent(ExamIntroActivity.class, "501")).setup().get();
        View start = tour.findViewById(R.id.bt_start);
        int steps = 0;
        // Each pass advances the clock 250 ms, finds the first MaterialShowcaseView in the window
        // and clicks the second child of its first child. The loop ends when start is enabled, and
        // the cap of 30 makes a tour that never ends fail the count check instead of hanging. The
        // tour is expected to take 18 taps.
        while (!start.isEnabled() && steps < 30) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            ViewGroup step = (ViewGroup) first(tour.getWindow().getDecorView(), v -> v instanceof MaterialShowcaseView);
            ((ViewGroup) step.getChildAt(0)).getChildAt(1).performClick();
            steps++;
        }
        assertEquals(18, steps);

        tour.findViewById(R.id.bt_view_questions).performClick();
        Intent paper = nextStarted(tour);
        ExamQuestionPaperActivity questions = Robolectric.buildActivity(ExamQuestionPaperActivity.class, paper).setup().get();
        RecyclerView list = questions.findViewById(R.id.rv_question_paper);
        // The rows bind after the paper loads, so the test waits for at least one child.
        waitFor(() -> list.getChildCount() > 0);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("PART A : Choose the answers"));
        // The section header and its marks line appear among the row texts.
        assertTrue(shown.contains("(2x2=4)"));

        start.performClick();
        // Once the tour is done, start leads to ExamEntryActivity.
        assertEquals(ExamEntryActivity.class.getName(), nextStarted(tour).getComponent().getClassName());
    }

    @Test
    public void submitScreenLeadsToTheSubmissionStatus() {
        // The submit screen is built with no extras.
        SubmitExamActivity submit = Robolectric.buildActivity(SubmitExamActivity.class).setup().get();
        submit.findViewById(R.id.submit).performClick();
        Intent status = nextStarted(submit);
        assertEquals(ExamSubmissionStatusActivity.class.getName(), status.getComponent().getClassName());
        ExamSubmissionStatusActivity done = Robolectric.buildActivity(ExamSubmissionStatusActivity.class, status).setup().get();
        done.findViewById(R.id.close).performClick();
        assertTrue(done.isFinishing());
    }
}
