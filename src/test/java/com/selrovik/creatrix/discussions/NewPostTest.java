/*
 * Drives the new-post screen under Robolectric against the test server and checks what each kind
 * of post leaves in the server's "discussion_posts" store and on the screen. A test either opens
 * the wall through WallScreens or only signs in. It then starts the screen with `open`, which
 * waits until the audience label shows the expected name. `post` types the text and taps the post
 * action, and `newest` reads the last stored post back. The cases cover a status posted from the
 * wall, an empty audience list, gallery images, link posts, a post the server refuses, and course
 * posts.
 */
package com.selrovik.creatrix.discussions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.discussions.view.ActivityWallNewPost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/** The new-post screen the wall starts for result 456. */
public class NewPostTest extends WallScreens {

    /**
     * Builds the activity from the given intent and runs it through setup. It then waits until the
     * privacy label under the content root reads the given audience, so callers only post once the
     * screen has settled on that audience.
     */
    ActivityWallNewPost open(Intent intent, String audience) {
        ActivityWallNewPost screen = Robolectric.buildActivity(ActivityWallNewPost.class, intent).setup().get();
        waitFor(() -> audience.equals(text(screen.findViewById(android.R.id.content), R.id.privacy_tv)));
        return screen;
    }

    /**
     * Sets the status text, then fires the post action through the shadow's menu click, as a tap
     * on the toolbar item would. Callers wait for the outcome afterwards, since the screen
     * finishes or shows a toast only later.
     */
    void post(ActivityWallNewPost screen, String text) {
        ((EditText) screen.findViewById(R.id.status_et)).setText(text);
        shadowOf(screen).clickMenuItem(R.id.action_post);
    }

    /**
     * Treats the last entry of the store's list as the post just made. On an empty list, get(-1)
     * throws IndexOutOfBoundsException.
     */
    JsonObject newest() {
        List<JsonObject> posts = server.store().all("discussion_posts");
        return posts.get(posts.size() - 1);
    }

    @Test
    public void aTextPostFromTheWallReachesTheFeed() {
        // The wall starts with four posts, so the count of 5 checked later means exactly one new
        // card.
        openWall("student", 4);
        wall.getView().findViewById(R.id.new_status_view).performClick();
        // The tap starts the new-post screen for a result on the host. Taking that intent checks
        // its target and lets the test hand the result back later.
        Intent start = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ActivityWallNewPost.class.getName(), start.getComponent().getClassName());

        ActivityWallNewPost screen = open(start, "Public");
        post(screen, "Library open till midnight");
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // With no course extra, the post is stored under the "public" group with type "status".
        assertEquals("public", newest().get("group").getAsString());
        assertEquals("status", newest().get("type").getAsString());

        // Hands the OK result back to the host as the system would. The wall then shows 5 cards,
        // the four seeded ones plus the new post.
        shadowOf(host).receiveResult(start, Activity.RESULT_OK, new Intent());
        waitFor(() -> list().getAdapter().getItemCount() == 5);
        card("Library open till midnight");
    }

    @Test
    public void anEmptyAudienceListKeepsThePublicDefault() {
        signIn("student");
        // every group under a course, so the general audience list comes back empty
        for (JsonObject group : server.store().all("discussion_groups")) group.addProperty("course", "0");
        // what a callback throws on the main thread, which would end the app on a device
        List<Throwable> crashes = new ArrayList<>();
        // The handler collects RxJava errors instead of rethrowing them, so the test can assert
        // that none happened.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            ActivityWallNewPost screen = open(new Intent(), "Public");
            post(screen, "Bus leaves at eight");
            waitFor(screen::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertEquals("public", newest().get("group").getAsString());
            // The crash list is the assertion message, so a failure prints every collected
            // throwable.
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            // Resetting to null in finally puts RxJava's default handling back for the tests that
            // follow, even when an assertion fails.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void galleryImagesArePostedAndTheirFilesKept() throws Exception {
        signIn("student");
        // Both permissions are granted up front, so the gallery tap below leads straight to the
        // picker intent the test reads.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(context().getCacheDir(), "notice.png");
        // Downloads a seeded image from the test server into the app's cache. The picked file then
        // holds real image bytes that can be compared after the upload.
        byte[] bytes = new URL(server.url() + "files/discussions/fest.png").openStream().readAllBytes();
        Files.write(photo.toPath(), bytes);

        ActivityWallNewPost screen = open(new Intent(), "Public");
        screen.findViewById(R.id.gallery_view).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Returns a file URI to the photo as the picker's result data.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picked image shows as one thumbnail in the grid.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.imageGridView)).getAdapter().getItemCount());

        // The text is left empty: the image alone is enough to post, and the stored type is
        // "image".
        post(screen, "");
        waitFor(screen::isFinishing);
        assertEquals("image", newest().get("type").getAsString());
        // Reads the post back through the feed the way the app does and downloads its first image
        // URL. The bytes must equal the file that was picked.
        String url = feedItem(newest().get("id").getAsString()).getImage().get(0).getUrl();
        assertArrayEquals(bytes, new URL(url).openStream().readAllBytes());
    }

    @Test
    public void aLinkPostNeedsALinkInItsText() {
        signIn("student");
        ActivityWallNewPost screen = open(new Intent(), "Public");
        // The count is taken before posting, so the refused attempt can be shown to have stored
        // nothing.
        int before = server.store().all("discussion_posts").size();
        screen.findViewById(R.id.link_view).performClick();
        post(screen, "Read this");
        // With the link option on and no URL in the text, the screen shows the error string as a
        // toast and the store keeps its size.
        assertEquals(screen.getString(R.string.error_data_no_option_choosed), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().all("discussion_posts").size());

        // The same screen, now with a URL in the text, posts with type "link" and stores just the
        // URL in "link".
        post(screen, "Read this https://example.org");
        waitFor(screen::isFinishing);
        assertEquals("link", newest().get("type").getAsString());
        assertEquals("https://example.org", newest().get("link").getAsString());
    }

    @Test
    public void aPostTheServerRefusesClosesTheSheetAndSaysSo() {
        signIn("student");
        ActivityWallNewPost screen = open(new Intent(), "Public");
        // the audience is gone by the time the post arrives, so the server refuses it
        server.store().all("discussion_groups").clear();
        // The audience was loaded while its group still existed, so the request goes out and comes
        // back refused.
        post(screen, "Bus leaves at eight");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text carries the HTTP status 400.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("400"));
        // The progress dialog is closed and the screen stays open with the typed text.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aCoursePostGoesToTheCourseGroup() {
        signIn("student");
        // The course extra "7" makes the screen show the audience "Data Structures", and the post
        // is stored under the group "c7".
        ActivityWallNewPost screen = open(new Intent().putExtra("1@1_aw_c_courseid", "7"), "Data Structures");
        post(screen, "Doubt in question 3");
        waitFor(screen::isFinishing);
        assertEquals("c7", newest().get("group").getAsString());
    }

    @Test
    public void aCourseWithoutGroupsAsksForTheAdmin() {
        signIn("student");
        // Course "99" has no groups. The activity itself is not kept, since only the dialog it
        // raises is checked.
        Robolectric.buildActivity(ActivityWallNewPost.class, new Intent().putExtra("1@1_aw_c_courseid", "99")).setup();
        waitFor(() -> dialogMessage() != null);
        assertTrue(dialogMessage().contains("contact admin"));
    }
}
