/*
 * Drives the compose screen against the in-process server, checking the message it stores. open
 * signs in as a student and builds the screen from a given intent. pick works the recipient
 * autocomplete, and send types the body, taps send and waits for the screen to finish with
 * RESULT_OK. The server holds 28 messages before each test, so a sent message is read back as
 * message 29. Reply and forward reuse MessageDetailTest.row() as the message being answered.
 */
package com.selrovik.creatrix.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.CompletionInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.message.model.MessagesModel;
import com.selrovik.creatrix.message.view.ContactsCompletionView;
import com.selrovik.creatrix.message.view.MessageCompose;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

public class MessageComposeTest extends MessageTestBase {

    private MessageCompose open(Intent intent) {
        signIn("student");
        return Robolectric.buildActivity(MessageCompose.class, intent.setClass(context(), MessageCompose.class)).setup().get();
    }

    /** Types the start of a name, waits for the server's suggestions and takes the first. */
    private static void pick(MessageCompose screen, String typed, String name) {
        ContactsCompletionView to = screen.findViewById(R.id.to);
        // Appends to what the field already holds, so a second pick adds a recipient after the
        // first token.
        to.setText(to.getText() + typed);
        // Waits until the server's suggestions have narrowed to exactly the wanted name, so the
        // commit cannot act on an older list.
        waitFor(() -> to.getAdapter() != null && to.getAdapter().getCount() == 1 && to.getAdapter().getItem(0).toString().equals(name));
        to.showDropDown();
        // Commits the name as an input method would, turning it into a recipient token.
        to.onCommitCompletion(new CompletionInfo(0, 0, name));
    }

    private static void send(MessageCompose screen, String body) {
        ((EditText) screen.findViewById(R.id.body)).setText(body);
        shadowOf(screen).clickMenuItem(R.id.send);
        waitFor(screen::isFinishing);
        // The screen reports RESULT_OK only after the server accepted the message.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    private String file(String name) {
        // Stored files are kept as base64 under "data"; this decodes them back to text.
        return new String(Base64.getDecoder().decode(server.store().byId("mailbox_files", name).get("data").getAsString()));
    }

    @Test
    public void newMessageWithAnAttachmentGoesToThePickedRecipients() throws Exception {
        MessageCompose screen = open(new Intent());
        ContactsCompletionView to = screen.findViewById(R.id.to);
        // An empty field suggests everyone in the "demo" institution except the signed-in user.
        int others = server.store().findAll("users", "institution", "demo").size() - 1;
        waitFor(() -> to.getAdapter() != null && to.getAdapter().getCount() == others);
        pick(screen, "Rav", "Ravi Menon");
        pick(screen, "Mee", "Meera Iyer");
        ((EditText) screen.findViewById(R.id.subject)).setText("Lab coats");
        File notes = new File(context().getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "Bring lab coats".getBytes());
        shadowOf(screen).clickMenuItem(R.id.attach);
        // Answers the picker that attach started with the cached file's URI, as a file chooser
        // would.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        send(screen, "Thursday lab needs coats.");
        JsonObject sent = message(29);
        assertEquals("[\"102\",\"103\"]", sent.get("to").toString());
        assertEquals("Lab coats", sent.get("subject").getAsString());
        // The uploaded attachment is renamed with the new message id: "notes.txt" becomes
        // "29_notes.txt".
        assertEquals("[\"/uploads/mailbox_attachments/29_notes.txt\"]", sent.get("attachment").toString());
        assertEquals("Bring lab coats", file("29_notes.txt"));
    }

    @Test
    public void replyJoinsTheConversation() {
        MessagesModel row = MessageDetailTest.row();
        // msgType 1 opens the composer as a reply; the subject is prefilled with "Re: " plus the
        // original subject.
        MessageCompose screen = open(new Intent().putExtra("msg", new Gson().toJson(row)).putExtra("msgType", 1));
        assertEquals("Re: Assignment 2 deadline", ((EditText) screen.findViewById(R.id.subject)).getText().toString());
        send(screen, "Submitted today.");
        JsonObject reply = message(29);
        // A reply keeps conversation 1 of the original and goes to its sender's id.
        assertEquals("1", reply.get("conversation_id").getAsString());
        assertEquals("[\"102\"]", reply.get("to").toString());
        assertEquals("Submitted today.", reply.get("content").getAsString());
    }

    @Test
    public void forwardSendsTheOriginalAttachmentsAgain() {
        MessagesModel row = MessageDetailTest.row();
        // msgType 2 opens a forward, which preloads the original's attachments and still needs a
        // recipient.
        MessageCompose screen = open(new Intent().putExtra("msg", new Gson().toJson(row)).putExtra("msgType", 2));
        RecyclerView attachments = screen.findViewById(R.id.rvAttachments);
        waitFor(() -> attachments.getAdapter().getItemCount() == 1);
        pick(screen, "Lak", "Lakshmi Pillai");
        send(screen, "Please see below.");
        JsonObject forward = message(29);
        // A forward starts its own conversation, numbered after the new message: 29.
        assertEquals("29", forward.get("conversation_id").getAsString());
        assertEquals("Fwd: Assignment 2 deadline", forward.get("subject").getAsString());
        assertEquals("[\"/uploads/mailbox_attachments/29_timetable.txt\"]", forward.get("attachment").toString());
        // The forwarded attachment is a copy under the new id's prefix, with the same content as
        // the original.
        assertEquals(file("timetable.txt"), file("29_timetable.txt"));
    }

    @Test
    public void aMessageWithoutRecipientsIsNotSent() {
        MessageCompose screen = open(new Intent());
        // Sending with no recipients sets an error on the field instead of finishing.
        shadowOf(screen).clickMenuItem(R.id.send);
        ContactsCompletionView to = screen.findViewById(R.id.to);
        assertEquals(screen.getString(R.string.message_no_recipient), String.valueOf(to.getError()));
        // Still the 28 seeded messages: nothing was stored.
        assertEquals(28, server.store().all("messages").size());
    }
}
