/*
 * Each public operation opens the default Realm, runs at most one transaction and closes it again.
 * store merges folder labels, so a message saved from both inbox and sent pages carries both
 * labels and comes back from both retrieve calls. retrieve reads every message newest-time first,
 * copies them out of Realm so they stay usable after close, and keeps those carrying the folder's
 * label.
 */
package com.selrovik.creatrix.message.database;

import com.selrovik.creatrix.message.model.MessageLabel;
import com.selrovik.creatrix.message.model.MessagesModel;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/** The messages kept on the device (Realm); the folder a message was stored from is a label on it. */
public class MessageDataBase implements IMessageDatabase {
    /**
     * Folder names double as label id and title in addLabel.
     */
    private static final String INBOX = "inbox";
    private static final String SENT = "sent";
    /**
     * Realm queries use field names, so these strings must match the MessagesModel fields.
     */
    private static final String MSG_ID = "msg_id";
    private static final String CONVERSATION_ID = "conversation_id";
    private static final String TIME = "time";

    @Override
    public void addInboxMessages(List<MessagesModel> messages) {
        store(messages, INBOX);
    }

    @Override
    public void addSentMessages(List<MessagesModel> messages) {
        store(messages, SENT);
    }

    @Override
    public List<MessagesModel> retrieveAllInboxMessages() {
        return retrieve(INBOX);
    }

    @Override
    public List<MessagesModel> retrieveAllSentMessages() {
        return retrieve(SENT);
    }

    @Override
    public void deleteMessage(List<String> conversationIds) {
        // An empty list returns before Realm is opened.
        if (conversationIds.isEmpty()) return;
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.beginTransaction();
        // Matches every stored message in each listed conversation, whatever its folders, so one
        // id can remove several messages.
        realm.where(MessagesModel.class).in(CONVERSATION_ID, conversationIds.toArray(new String[0])).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void deleteMessage(String conversationId) {
        List<String> ids = new ArrayList<>();
        ids.add(conversationId);
        deleteMessage(ids);
    }

    @Override
    public void updateMessageModel(MessagesModel messagesModel) {
        List<MessagesModel> messages = new ArrayList<>();
        messages.add(messagesModel);
        // A null folder adds no label, so the message keeps only the labels it already had stored
        // or carries itself.
        store(messages, null);
    }

    /** Stores the messages, keeping the folder labels of those already stored and adding this folder's. */
    private void store(List<MessagesModel> messages, String folder) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.beginTransaction();
        for (MessagesModel message : messages) {
            // Labels start from those on the incoming model, or from an empty list when it has
            // none.
            RealmList<MessageLabel> labels = message.getLabel() != null ? message.getLabel() : new RealmList<>();
            // insertOrUpdate overwrites the stored label list, so the stored labels are merged in
            // first. For example, message 42 saved with [inbox] and then arriving from a sent page
            // with no labels ends up with [inbox, sent].
            MessagesModel stored = realm.where(MessagesModel.class).equalTo(MSG_ID, message.getMsg_id()).findFirst();
            if (stored != null) {
                for (MessageLabel label : stored.getLabel()) addLabel(labels, label.getLabelid());
            }
            if (folder != null) addLabel(labels, folder);
            // Sets the merged labels on the caller's own model objects.
            message.setLabel(labels);
        }
        // Every lookup above ran before this write, all inside the same transaction.
        realm.insertOrUpdate(messages);
        realm.commitTransaction();
        realm.close();
    }

    private List<MessagesModel> retrieve(String folder) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        List<MessagesModel> found = new ArrayList<>();
        // copyFromRealm detaches the results, so the returned list stays readable after close;
        // sorting is by the time field with the highest value first.
        for (MessagesModel message : realm.copyFromRealm(realm.where(MessagesModel.class).findAll().sort(TIME, Sort.DESCENDING))) {
            if (hasLabel(message.getLabel(), folder)) found.add(message);
        }
        realm.close();
        return found;
    }

    /**
     * Duplicates are skipped, so repeated stores of one folder keep a single label.
     */
    private static void addLabel(List<MessageLabel> labels, String labelId) {
        if (hasLabel(labels, labelId)) return;
        MessageLabel label = new MessageLabel();
        label.setLabelid(labelId);
        label.setTitle(labelId);
        labels.add(label);
    }

    /**
     * Compares by label id only and ignores titles.
     */
    private static boolean hasLabel(List<MessageLabel> labels, String labelId) {
        for (MessageLabel label : labels) {
            if (labelId.equals(label.getLabelid())) return true;
        }
        return false;
    }
}
