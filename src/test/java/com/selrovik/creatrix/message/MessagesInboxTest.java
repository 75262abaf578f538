/*
 * Drives the inbox and sent-items screens against the test server and checks their rows, paging,
 * time format, search, deletion, and what happens when a page arrives after a search. Each test
 * signs a user in, hosts a fragment through MessageTestBase.host, and reads rows through rows(),
 * which waits until the adapter count and the laid-out child count both match. search() only
 * submits its query once the list has finished reloading. Results are checked on screen and also
 * in the server's store or the local MessageDataBase.
 */
package com.selrovik.creatrix.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.message.database.MessageDataBase;
import com.selrovik.creatrix.message.view.MessageCompose;
import com.selrovik.creatrix.message.view.MessagesInbox;
import com.selrovik.creatrix.message.view.MessagesSent;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessagesInboxTest extends MessageTestBase {

    /** Expands the search, waits for the answers to the reload that the emptied query starts, then submits the query. */
    private void search(Host host, String query) {
        // The search item is found in the toolbar's menu because host() makes that toolbar the
        // support action bar, so the fragment's options menu is inflated into it.
        MenuItem item = host.toolbar.getMenu().findItem(R.id.search);
        item.expandActionView();
        SwipeRefreshLayout loading = host.findViewById(R.id.loadmore_parent);
        // If the query were submitted before the reload's answers stopped arriving, a late answer
        // could replace the search's rows.
        waitFor(() -> server.quietFor(100) && !loading.isRefreshing());
        ((SearchView) item.getActionView()).setQuery(query, true);
    }

    @Test
    public void inboxListsEachConversationsNewestReceivedMessage() {
        signIn("student");
        Host host = host(new MessagesInbox());
        RecyclerView list = list(host);
        // The rows run newest first, and each row shows the sender of its conversation's latest
        // received message.
        assertArrayEquals(new String[]{"Meera Iyer", "Ravi Menon"}, rows(list, 2, R.id.from));
        assertArrayEquals(new String[]{"Campus closed on Monday", "Assignment 2 deadline"}, rows(list, 2, R.id.txt_primary));
        host.findViewById(R.id.fab).performClick();
        // The floating button starts the compose screen, and its intent is read back from the
        // activity's record of started activities.
        assertEquals(MessageCompose.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** Hosts a folder of 24 rows, waits for its first page of 20, scrolls to its end and reads its 24th row. */
    private String lastRowAfterScrolling(Fragment folder) {
        RecyclerView list = list(host(folder));
        // The first page holds 20 rows, so the test waits for exactly that count before scrolling.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Scrolling to position 19, the last row of page one, is what makes the list ask for the
        // next page.
        list.scrollToPosition(19);
        // Page two adds 4 rows, which brings the count from 20 to 24.
        waitFor(() -> list.getAdapter().getItemCount() == 24);
        list.scrollToPosition(23);
        // The holder for position 23 only exists once the list has laid out that row after the
        // scroll.
        waitFor(() -> list.findViewHolderForAdapterPosition(23) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(23).itemView.findViewById(R.id.txt_primary)).getText().toString();
    }

    @Test
    public void inboxAndSentLoadTheirNextPageAtTheEndOfTheList() {
        // This user's inbox is the 24-row folder; the sent check below signs in the user whose
        // sent folder has 24 rows.
        signIn("vikram");
        assertEquals("Robotics club notice 1", lastRowAfterScrolling(new MessagesInbox()));
        signIn("neha");
        assertEquals("Robotics club notice 1", lastRowAfterScrolling(new MessagesSent()));
    }

    @Test
    public void rowsShowTheirTimeFormattedAsTheConversationShowsIt() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")); // the user's zone
        signIn("student");
        RecyclerView list = list(host(new MessagesInbox()));
        assertArrayEquals(new String[]{"December 2, 2026 at 8:15\u202fAM", "December 1, 2026 at 9:00\u202fAM"},
                rows(list, 2, R.id.timestamp));
    }

    @Test
    public void inboxSearchShowsMatchesAndKeepsThemAsInbox() {
        signIn("student");
        Host host = host(new MessagesInbox());
        RecyclerView list = list(host);
        // Waiting for the first two rows means the search starts from a fully loaded list.
        rows(list, 2, R.id.from);
        search(host, "assignment");
        assertArrayEquals(new String[]{"Ravi Menon"}, rows(list, 1, R.id.from));
        // Search results must not end up stored as sent messages, and the local inbox still holds
        // both conversations after the search.
        assertTrue(new MessageDataBase().retrieveAllSentMessages().isEmpty());
        assertEquals(2, new MessageDataBase().retrieveAllInboxMessages().size());
    }

    @Test
    public void selectedConversationsAreDeletedForThisUserOnly() {
        signIn("student");
        Host host = host(new MessagesInbox());
        RecyclerView list = list(host);
        rows(list, 2, R.id.from);
        // A long press on row 1 (Ravi Menon) starts the action mode that Host records in
        // actionMode.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.message_container).performLongClick();
        // performIdentifierAction runs the menu's delete item directly.
        host.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        assertArrayEquals(new String[]{"Meera Iyer"}, rows(list, 1, R.id.from));
        // Both messages of the deleted conversation stay in the store and only gain the signed-in
        // user's id in deleted_by, so the other party still has them.
        assertEquals("[\"101\"]", message(1).get("deleted_by").toString());
        assertEquals("[\"101\"]", message(2).get("deleted_by").toString());
    }

    @Test
    public void sentItemsListRecipientsAndSearchWithinThem() {
        signIn("student");
        Host host = host(new MessagesSent());
        RecyclerView list = list(host);
        // In the sent folder, the from column shows each conversation's recipient.
        assertArrayEquals(new String[]{"Meera Iyer", "Ravi Menon"}, rows(list, 2, R.id.from));
        assertArrayEquals(new String[]{"Library card renewal", "Assignment 2 deadline"}, rows(list, 2, R.id.txt_primary));
        search(host, "library");
        assertArrayEquals(new String[]{"Library card renewal"}, rows(list, 1, R.id.txt_primary));
    }

    /** Page 2, asked for as soon as page 1 shows, is answered only after a search: the search's rows stay. */
    private String[] searchWhileTheNextPageIsOnItsWay(Fragment folder, String query) {
        Host host = host(folder);
        // The list is a CopyOnWriteArrayList because answer threads add tasks to it while the test
        // thread polls its size.
        List<Runnable> held = new CopyOnWriteArrayList<>(); // filled from the answers' threads
        // From here on, each main-thread scheduler the screen obtains is an executor that only
        // appends the task to held, so nothing is delivered to the views yet.
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> Schedulers.from(held::add));
        try {
            // The first held task means an answer has reached the point of being posted to the
            // main thread.
            waitFor(() -> !held.isEmpty());
        } finally {
            // The handler is reset in a finally block, so the search and all later main-thread
            // work run normally even if the wait fails.
            RxAndroidPlugins.reset();
        }
        RecyclerView list = list(host);
        search(host, query);
        // The search's single row must be showing before the held answers are released.
        rows(list, 1, R.id.txt_primary);
        // The held tasks run on the test thread in the order they arrived. remove(0) also picks up
        // any task added while an earlier one runs.
        while (!held.isEmpty()) {
            held.remove(0).run();
        }
        // Reading the rows a second time shows whether the released page answer overwrote the
        // search results.
        return rows(list, 1, R.id.txt_primary);
    }

    @Test
    public void aNextPageAnsweredAfterASearchLeavesTheSearchsRows() {
        signIn("student");
        assertArrayEquals(new String[]{"Campus closed on Monday"}, searchWhileTheNextPageIsOnItsWay(new MessagesInbox(), "campus"));
        assertArrayEquals(new String[]{"Library card renewal"}, searchWhileTheNextPageIsOnItsWay(new MessagesSent(), "library"));
    }

    @Test
    public void sentItemsDeleteRemovesTheConversation() {
        signIn("student");
        Host host = host(new MessagesSent());
        RecyclerView list = list(host);
        rows(list, 2, R.id.from);
        // A click on the row's icon starts the action mode just as a long press does.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon_container).performClick();
        host.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        assertArrayEquals(new String[]{"Ravi Menon"}, rows(list, 1, R.id.from));
        // Only message 4 is checked, because it is the single stored message of the deleted
        // conversation.
        assertEquals("[\"101\"]", message(4).get("deleted_by").toString());
    }
}
