/*
 * Tests the wall's comments dialog. openWall shows the wall; tapping a post's comment button opens
 * DialogWallComments under the tag "fragment_comment". The tests then read the dialog's
 * RecyclerView and like counter and check the server's store. The main looper is idled after
 * clicks and scrolls, so that fragment transactions and row layouts have finished before views are
 * read.
 */
package com.selrovik.creatrix.discussions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.discussions.API.ActivitywallWebService;
import com.selrovik.creatrix.discussions.model.ActivityWallFactory;
import com.selrovik.creatrix.discussions.model.CommentsResponse;
import com.selrovik.creatrix.discussions.view.DialogWallComments;

import org.junit.Test;

/** The comments dialog, opened from a post's comment button on the wall. */
public class CommentsTest extends WallScreens {
    /**
     * Set by openComments; comments() and comment() read through it, so every test opens the
     * dialog first.
     */
    DialogWallComments dialog;

    View openComments(String user, int posts, String post, int comments) {
        openWall(user, posts);
        card(post).findViewById(R.id.comment_view).performClick();
        // The dialog is shown in a fragment transaction, which must run before it can be found by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (DialogWallComments) wall.getFragmentManager().findFragmentByTag("fragment_comment");
        // Comments load asynchronously, so the test waits for the expected count.
        waitFor(() -> comments().getAdapter().getItemCount() == comments);
        return dialog.getView();
    }

    RecyclerView comments() {
        return dialog.getView().findViewById(R.id.recycler_view);
    }

    View comment(int position) {
        // A position off screen has no bound view holder, so it is scrolled into view and laid out
        // before the lookup.
        comments().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return comments().findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void commentsShowOldestFirstWithThePostsLikes() {
        View view = openComments("student", 4, "Welcome back to campus!", 2);
        // Oldest first: the first comment made is at position 0.
        assertEquals("Welcome, everyone", text(comment(0), R.id.tv_user_comment));
        assertEquals("Meera Iyer", text(comment(0), R.id.tv_user_name));
        assertEquals("Glad to be back", text(comment(1), R.id.tv_user_comment));
        assertEquals("1", text(view, R.id.num_of_likes));
    }

    @Test
    public void anAddedCommentShowsInTheDialogAndItsCountOnTheWall() {
        View view = openComments("student", 4, "Welcome back to campus!", 2);
        ((EditText) view.findViewById(R.id.comment_ET)).setText("See you at the fest");
        view.findViewById(R.id.Button01).performClick();
        waitFor(() -> comments().getAdapter().getItemCount() == 3);
        assertEquals("See you at the fest", text(comment(2), R.id.tv_user_comment));
        // The new comment is stored on the server as well: post 1 now has 3 comments.
        assertEquals(3, server.store().findAll("discussion_comments", "postID", "1").size());

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // After the dialog closes, the wall card shows the new count; the match ignores case and
        // the spacing between number and word.
        assertTrue(text(card("Welcome back to campus!"), R.id.comment_count_tv).matches("(?i)3\\s+comments"));
    }

    @Test
    public void ownCommentIsDeletedOthersAreLikedAndUnliked() {
        openComments("student", 4, "Welcome back to campus!", 2);
        // Comment 1 is the user's own, so this button deletes it, including its server record.
        comment(1).findViewById(R.id.iview_delete).performClick();
        waitFor(() -> comments().getAdapter().getItemCount() == 1);
        assertNull(server.store().byId("discussion_comments", "2"));

        // On someone else's comment the same button toggles a like: the count goes to 1 and then
        // back to empty text rather than "0", and no like records are left.
        comment(0).findViewById(R.id.iview_delete).performClick();
        waitFor(() -> "1".equals(text(comment(0), R.id.tv_like_count)));
        comment(0).findViewById(R.id.iview_delete).performClick();
        waitFor(() -> "".equals(text(comment(0), R.id.tv_like_count)));
        assertTrue(server.store().all("discussion_comment_likes").isEmpty());
    }

    @Test
    public void likingThePostInTheDialogCountsAndNamesTheUser() {
        View view = openComments("student", 4, "Welcome back to campus!", 2);
        view.findViewById(R.id.like).performClick();
        // Liking the post raises its count from 1 to 2.
        waitFor(() -> "2".equals(text(view, R.id.num_of_likes)));
        // the likes list names the signed-in user: read as the preferences store the uid
        CommentsResponse likes = new CreatrixEndPoint(prefs()).getPostService(ActivitywallWebService.class)
                .getlikeCommentList("1").blockingFirst();
        assertEquals("You and Meera Iyer like this", ActivityWallFactory.parseLike(context(), likes.getDiscussions().getLikes().getData()));
    }
}
