/*
 * Checks the wall's feed against the seeded posts: the first page followed by the older page, the
 * course filter, group visibility, liking and unliking, and who may delete. Each test opens the
 * wall through `openWall` with the number of posts it expects to see.
 */
package com.selrovik.creatrix.discussions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.support.apputility.CreatrixCampusLocalContext;

import org.junit.Test;

public class WallFeedTest extends WallScreens {

    @Test
    public void wallShowsTheNewestPostsThenTheOlderPage() {
        openWall("student", 4);
        // The newest post comes first, showing its author's name and the date in the "04-Mar-2024"
        // form.
        View newest = card("Lab moved to room 204");
        assertEquals("Ravi Menon", text(newest, R.id.tv_user_name));
        assertEquals("04-Mar-2024", text(newest, R.id.tv_timeStamp));
        // the fourth post is older than the first page of three
        assertTrue(text(card("Welcome back to campus!"), R.id.like_count_tv).matches("1\\s+like"));
    }

    @Test
    public void aCourseShowsOnlyItsOwnPosts() {
        // The course ID lives on a process-wide singleton. It is set before the wall opens and
        // cleared in finally, so later tests see no course.
        CreatrixCampusLocalContext.getInstance().setCourseID("7");
        try {
            openWall("student", 1);
            card("Assignment 2 is due Friday");
        } finally {
            CreatrixCampusLocalContext.getInstance().setCourseID(null);
        }
    }

    @Test
    public void groupPostsReachOnlyTheirMembers() {
        // The admin's wall holds 3 posts, and post "4" is absent from the admin's feed.
        openWall("admin", 3);
        assertNull(feedItem("4"));
    }

    @Test
    public void likeThenUnlikeAPost() {
        openWall("student", 4);
        card("Welcome back to campus!").findViewById(R.id.like_view).performClick();
        waitFor(() -> text(card("Welcome back to campus!"), R.id.like_count_tv).contains("2"));
        // The store follows the label: two likes for post "1" after the first tap, and one again
        // after the second.
        assertEquals(2, server.store().findAll("discussion_likes", "postID", "1").size());

        card("Welcome back to campus!").findViewById(R.id.like_view).performClick();
        waitFor(() -> text(card("Welcome back to campus!"), R.id.like_count_tv).contains("1"));
        assertEquals(1, server.store().findAll("discussion_likes", "postID", "1").size());
    }

    @Test
    public void onlyOnesOwnPostCanBeDeleted() {
        openWall("student", 4);
        // The delete icon is hidden on another user's post and visible on the student's own.
        assertEquals(View.GONE, card("Welcome back to campus!").findViewById(R.id.delete_imageView).getVisibility());
        View own = card("The quad and the new lab").findViewById(R.id.delete_imageView);
        assertEquals(View.VISIBLE, own.getVisibility());

        own.performClick();
        // Deleting from the card takes the list from 4 to 3 and removes the post from the store.
        waitFor(() -> list().getAdapter().getItemCount() == 3);
        assertNull(post("2"));
    }
}
