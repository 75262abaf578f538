/*
 * Opens the conversation view for message 1 from a serialized inbox row and checks what it shows
 * and starts. row() builds that row, and open passes it as Gson JSON, then waits until both
 * messages of the conversation are loaded and laid out so their rows can be read. The tests cover
 * ordering and read marks, a confirmed delete, the intents for reply and forward, and an
 * attachment downloaded into the cache and opened by a view intent.
 */
package com.selrovik.creatrix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.message.model.MessagesModel;
import com.selrovik.creatrix.message.view.MessageCompose;
import com.selrovik.creatrix.message.view.MessageDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class MessageDetailTest extends MessageTestBase {

    /** The row of message 1 (conversation 1) as the inbox passes it. */
    static MessagesModel row() {
        MessagesModel row = new MessagesModel();
        row.setMsg_id("1");
        row.setConversation_id("1");
        row.setSubject("Assignment 2 deadline");
        row.setSender("Ravi Menon");
        row.setContent("<p>Please submit assignment 2 by Friday.</p>");
        // The attachment path's file name, "timetable.txt", is what the screen caches the download
        // under.
        row.getAttachment().add("/uploads/mailbox_attachments/timetable.txt");
        return row;
    }

    private MessageDetail open() {
        signIn("student");
        Intent intent = new Intent(context(), MessageDetail.class).putExtra("msgId", new Gson().toJson(row()));
        MessageDetail screen = Robolectric.buildActivity(MessageDetail.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvMessageDetail);
        // Checks the child count as well as the adapter, since findViewHolderForAdapterPosition
        // gives null for a row that is not laid out yet.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        return screen;
    }

    private static String from(MessageDetail screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rvMessageDetail);
        // Reads the sender text from the row at that adapter position.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.from)).getText().toString();
    }

    @Test
    public void conversationShowsItsMessagesOldestFirstAndMarksThemRead() {
        MessageDetail screen = open();
        assertEquals("Assignment 2 deadline", ((TextView) screen.findViewById(R.id.subject)).getText().toString());
        assertEquals("Ravi Menon", from(screen, 0));
        assertEquals("Asha Rao", from(screen, 1));
        // Opening is enough: the server's copy of message 1 now lists user 101 as a reader.
        assertTrue(message(1).get("read_by").toString().contains("101"));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheConversation() {
        MessageDetail screen = open();
        shadowOf(screen).clickMenuItem(R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(screen::isFinishing);
        // Deletion is per user: only 101 is added to deleted_by, and the message itself stays on
        // the server.
        assertEquals("[\"101\"]", message(1).get("deleted_by").toString());
    }

    @Test
    public void replyAndForwardOpenTheComposer() {
        MessageDetail screen = open();
        shadowOf(screen).clickMenuItem(R.id.reply);
        Intent reply = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageCompose.class.getName(), reply.getComponent().getClassName());
        assertEquals("1", reply.getStringExtra("conversationId"));
        // Called directly for position 0; the forward intent carries that message as JSON with
        // msgType 2.
        screen.onForward(0);
        Intent forward = shadowOf(screen).getNextStartedActivity();
        assertEquals(2, forward.getIntExtra("msgType", 0));
        assertEquals("1", new Gson().fromJson(forward.getStringExtra("msg"), MessagesModel.class).getMsg_id());
    }

    @Test
    public void attachmentIsFetchedToTheCacheAndOpenedThroughTheProvider() throws Exception {
        MessageDetail screen = open();
        RecyclerView list = screen.findViewById(R.id.rvMessageDetail);
        LinearLayout attachments = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llAttachmentView);
        // Tapping the first attachment downloads it, then starts a view intent whose data goes
        // through the app's content provider.
        attachments.getChildAt(0).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.selrovik.creatrix.provider", view.getData().getAuthority());
        File cached = new File(screen.getCacheDir(), "timetable.txt");
        assertTrue(new String(Files.readAllBytes(cached.toPath())).startsWith("Mon: Maths"));
    }
}
