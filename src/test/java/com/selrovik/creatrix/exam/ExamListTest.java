/*
 * Checks the exam dashboard fragment: the upcoming and finished tabs, the demo video menu, and the
 * face check that runs through the camera to the exam. The camera activity's own result is checked
 * as well. `tab` creates the host and dashboard on its first call only, then waits for the page's
 * fragment view and its list rows. Later calls in the same test reuse the same dashboard.
 */
package com.selrovik.creatrix.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.exam.camera.CameraActivity;
import com.selrovik.creatrix.exam.camera.CameraViewActivity;
import com.selrovik.creatrix.exam.examination.ExamEntryActivity;
import com.selrovik.creatrix.exam.examination.ExamInstructionsActivity;
import com.selrovik.creatrix.exam.instructions.InstructionsActivityNew;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ExamListTest extends ExamTesting {

    /**
     * Set by the first `tab` call. JUnit 4 makes a new instance for each test method, so each test
     * starts with null.
     */
    private ExamFragmentDashboard dashboard;
    private AppCompatActivity host;

    /**
     * Waits in two stages: first until the page's fragment has a view, so requireView cannot
     * throw, then until the list has an adapter and laid-out rows. signIn runs again on every
     * call.
     */
    private RecyclerView tab(int position) {
        signIn("student");
        if (dashboard == null) {
            host = host();
            dashboard = show(host, new ExamFragmentDashboard());
        }
        waitFor(() -> dashboard.mPagerAdapter.getItem(position).getView() != null);
        RecyclerView list = dashboard.mPagerAdapter.getItem(position).requireView().findViewById(R.id.rvList);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void upcomingAndFinishedExamsOfTheStudent() {
        // The upcoming tab lists "Physics Mid-term" with its duration line, and not "History
        // Essay".
        List<String> upcoming = texts(tab(0));
        assertTrue(upcoming.toString(), upcoming.contains("Physics Mid-term"));
        assertTrue(upcoming.contains("Duration - 60 min"));
        assertFalse(upcoming.contains("History Essay"));
        RecyclerView finished = tab(1);
        // The finished tab has two rows. The row for "Maths Unit Test" reads "Completed" and the
        // other reads "Missed".
        assertEquals(2, finished.getChildCount());
        for (int i = 0; i < 2; i++) {
            List<String> row = texts(finished.getChildAt(i));
            assertEquals(row.contains("Maths Unit Test") ? "Completed" : "Missed",
                    ((TextView) finished.getChildAt(i).findViewById(R.id.take_quiz)).getText().toString());
        }
    }

    @Test
    public void demoMenuPlaysTheExamVideo() {
        tab(0);
        // The menu item is selected on the fragment directly, and the started intent is read from
        // the host.
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.demo));
        Intent started = nextStarted(host);
        assertEquals(InstructionsActivityNew.class.getName(), started.getComponent().getClassName());
        InstructionsActivityNew screen = Robolectric.buildActivity(InstructionsActivityNew.class, started).setup().get();
        PlayerView view = screen.findViewById(R.id.video_SimpleExoPlayerView);
        assertEquals(View.VISIBLE, view.getVisibility());
        // The video is loaded and ready but not set to play on its own.
        assertEquals(Player.STATE_READY, view.getPlayer().getPlaybackState());
        assertFalse(view.getPlayer().getPlayWhenReady());
    }

    @Test
    public void faceCheckLeadsToTheExam() {
        // Registers a front-facing camera at id 0 with ShadowCamera, after granting the camera and
        // storage permissions.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        tab(0).getChildAt(0).performClick();
        // button1 is the dialog's positive button, which confirms the first upcoming exam.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Advances the clock 300 ms, then waits until the host has started the camera for a
        // result.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        waitFor(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());

        Bitmap face = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A 4x4 bitmap comes back under "BitmapImage". The host then starts CameraViewActivity
        // with quizId "601".
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("BitmapImage", face));
        Intent view = nextStarted(host);
        assertEquals(CameraViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("601", view.getStringExtra("quizId"));
        shadowOf(host).clearNextStartedActivities();

        CameraViewActivity check = Robolectric.buildActivity(CameraViewActivity.class, view).setup().get();
        check.findViewById(R.id.bt_ok).performClick();
        waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        // OK on the check screen leads to the instructions. Start there opens ExamEntryActivity
        // with assessmentId "501" and a model that mentions "PHY-301".
        ExamInstructionsActivity instructions = Robolectric.buildActivity(ExamInstructionsActivity.class, nextStarted(check)).setup().get();
        instructions.findViewById(R.id.bt_start).performClick();
        Intent exam = nextStarted(instructions);
        assertEquals(ExamEntryActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("501", exam.getStringExtra("assessmentId"));
        assertTrue(exam.getStringExtra("quiz2IdModel").contains("PHY-301"));
    }

    @Test
    public void cameraReturnsThePhotoOrNothing() {
        // Setup alone starts the image-capture intent, so the test can read it straight away.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A bitmap under "data" comes back as RESULT_OK with the photo under "BitmapImage".
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertNotNull(shadowOf(camera).getResultIntent().getParcelableExtra("BitmapImage"));

        camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // A fresh instance whose capture is cancelled with null data ends with RESULT_CANCELED.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
    }
}
