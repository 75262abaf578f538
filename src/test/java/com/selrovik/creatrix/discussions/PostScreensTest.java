/*
 * Checks three screens that a feed post leads to: the full-screen image viewer, the link preview
 * on a wall card, and the full-screen post with its comments. Posts come from `feedItem`, so the
 * extras carry the same WallItem objects the feed builds. Deleting from the full-screen post is
 * checked both in the server's store and by handing the screen's result back to the wall.
 */
package com.selrovik.creatrix.discussions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.discussions.model.WallItem;
import com.selrovik.creatrix.discussions.view.ActivityWallComments;
import com.selrovik.creatrix.discussions.view.ActivityWallImageViewer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

/** A post's images full screen, its link preview, and the full-screen post with comments. */
public class PostScreensTest extends WallScreens {

    @Test
    public void imagesOpenFullScreenAtTheTappedOne() {
        signIn("student");
        Bundle extras = new Bundle();
        // Post "2" has two images. Opening at position 1 gives a pager of 2 pages that starts on
        // the second, with 2 indicator dots.
        extras.putInt("clicked_wallItem_position", 1);
        extras.putSerializable("clicked_wallItem_images", feedItem("2").getImage());
        ActivityWallImageViewer viewer = Robolectric.buildActivity(ActivityWallImageViewer.class,
                new Intent().putExtras(extras)).setup().get();
        ViewPager pager = viewer.findViewById(R.id.imagepager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, ((CircleIndicator) viewer.findViewById(R.id.indicator)).getChildCount());
    }

    @Test
    public void aLinkPostShowsThePreviewOfTheLinkedPage() {
        openWall("student", 4);
        // The link title fills in after the card is bound, so the test waits for it before reading
        // the description.
        waitFor(() -> "Campus Fest 2024".equals(text(card("The fest schedule is out"), R.id.tv_link_title)));
        assertEquals("Three days of music, talks and food", text(card("The fest schedule is out"), R.id.tv_link_description));
    }

    /**
     * Starts the full-screen post with the feed's copy of the post under "clicked_wallItem".
     */
    private ActivityWallComments fullScreen(String postId) {
        Intent intent = new Intent().putExtra("clicked_wallItem", feedItem(postId));
        return Robolectric.buildActivity(ActivityWallComments.class, intent).setup().get();
    }

    @Test
    public void fullScreenPostShowsWhoLikesItAndItsImagesOpenTheViewer() {
        signIn("student");
        ActivityWallComments screen = fullScreen("2");
        View content = screen.findViewById(android.R.id.content);
        assertEquals("The quad and the new lab", text(content, R.id.text_status_tv));
        // The likes line becomes visible only after the screen has loaded who likes the post, so
        // its text is read after that.
        waitFor(() -> content.findViewById(R.id.tv_likes_history).getVisibility() == View.VISIBLE);
        assertEquals("Ravi Menon likes this", text(content, R.id.tv_likes_history));

        screen.findViewById(R.id.attachment_view).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        // Tapping the attachment starts the image viewer with both images of the post.
        assertEquals(2, ((ArrayList<?>) viewer.getSerializableExtra("clicked_wallItem_images")).size());
    }

    @Test
    public void deletingTheFullScreenPostRemovesItFromTheWall() {
        openWall("student", 4);
        ActivityWallComments screen = fullScreen("2");
        screen.findViewById(R.id.delete_imageView).performClick();
        waitFor(screen::isFinishing);
        // The post is gone from the server's store before the screen reports RESULT_OK.
        assertNull(post("2"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Feeds the finished screen's result to the wall directly with request code 445. The wall
        // then drops the card, going from 4 to 3.
        wall.onActivityResult(445, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals(3, list().getAdapter().getItemCount());
    }
}
