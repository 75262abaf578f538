/*
 * Runs the message sync service the way the sync screen does and checks what it stores and
 * answers. sync() registers a main-looper Handler that records each reply as arg1 and obj, starts
 * the service through MessageSyncService.start and runs the queued start itself, then returns the
 * first reply. "1 MESSAGING" means success and "0 MESSAGING" failure. Stored folders are read back
 * through MessageDataBase, and the inbox screen is checked offline.
 */
package com.selrovik.creatrix.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.message.database.MessageDataBase;
import com.selrovik.creatrix.message.model.MessagesModel;
import com.selrovik.creatrix.message.view.MessageSyncService;
import com.selrovik.creatrix.message.view.MessagesInbox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class MessageSyncServiceTest extends MessageTestBase {

    /** Starts the sync as the wait-for-sync screen does and waits for its answer. */
    private String sync() {
        signIn("student");
        List<String> answers = new ArrayList<>();
        // The reply text is arg1 and obj joined by a space, such as "1 MESSAGING".
        Handler handler = new Handler(Looper.getMainLooper(), msg -> answers.add(msg.arg1 + " " + msg.obj));
        MessageSyncService.start(context(), handler, "MESSAGING");
        // Robolectric only records the start, so the queued intent is taken and the service is run
        // with it here.
        Robolectric.buildService(MessageSyncService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        waitFor(() -> !answers.isEmpty());
        return answers.get(0);
    }

    private static String[] subjects(List<MessagesModel> messages) {
        return messages.stream().map(MessagesModel::getSubject).toArray(String[]::new);
    }

    @Test
    public void syncStoresInboxAndSentApartAndAnswersItsMessenger() {
        assertEquals("1 MESSAGING", sync());
        MessageDataBase store = new MessageDataBase();
        // Inbox and sent are kept apart: a conversation present in both folders is stored in each.
        assertArrayEquals(new String[]{"Campus closed on Monday", "Assignment 2 deadline"}, subjects(store.retrieveAllInboxMessages()));
        assertArrayEquals(new String[]{"Library card renewal", "Assignment 2 deadline"}, subjects(store.retrieveAllSentMessages()));
    }

    @Test
    public void aFailedSyncStillAnswersItsMessenger() {
        server.store().all("messages").add(new JsonObject()); // a row the server can't read: both folders answer 500
        assertEquals("0 MESSAGING", sync());
    }

    @Test
    public void offlineInboxShowsWhatTheStoreHolds() {
        sync();
        offline();
        // With the server unreachable, the inbox's first two rows must come from what the sync
        // stored.
        assertArrayEquals(new String[]{"Campus closed on Monday", "Assignment 2 deadline"},
                rows(list(host(new MessagesInbox())), 2, R.id.txt_primary));
    }
}
