/*
 * Realm-persisted record for one message or conversation row, keyed by msg_id. It holds sender and
 * receiver details, subject, body, teaser, read state, counts, labels and attachment entries. Two
 * getters derive their result instead of returning a field: getSender falls back to the receiver,
 * and isHasAttachment is computed from the attachment list.
 */
package com.selrovik.creatrix.message.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MessagesModel extends RealmObject {
    /**
     * Attachment entries as strings. isHasAttachment calls size() on this list, so the list must
     * stay non-null.
     */
    private RealmList<String> attachment;
    private RealmList <MessageLabel>  label;
    /**
     * Realm primary key, so every stored message needs its own distinct msg_id value.
     */
    @PrimaryKey
    private String msg_id;
    private String conversation_id;
    private String sender_id;
    private String image;
    private String time;
    private String sender;
    private String subject;
    private String content;
    private String contentTeaser;
    /**
     * Boxed so that setIsread(Boolean) can store null. The constructor starts it at true.
     */
    private Boolean isread;
    private int color;
    private int threadCount;
    private int threadItemsCount;
    private String receiver;
    private String receiver_id;

    public void setHasAttachment(boolean hasAttachment) {
    }

    private String favourite;
    private RealmList <String> id;

    /**
     * Defaults a new instance to read, with zero thread count and empty label, attachment and id
     * lists. The list getters therefore return empty lists, not null, until a setter replaces
     * them.
     */
    public MessagesModel() {
        isread = true;
        threadCount = 0;
        label = new RealmList<MessageLabel>();
        attachment = new RealmList<>();
        id = new RealmList<>();
    }

    public String getMsg_id()
    {
        return msg_id;
    }

    public void setMsg_id(String msg_id)
    {
        this.msg_id = msg_id;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    /**
     * Returns the receiver when no sender is set. For example, a null sender with receiver "r1"
     * gives "r1", while any non-null sender wins.
     */
    public String getSender()
    {
        return this.sender!=null? this.sender : this.receiver;
    }

    public void setSender(String sender)
    {
        this.sender = sender;
    }

    public int getThreadItemsCount() { return threadItemsCount; }

    public void  setThreadItemsCount(int threadItemsCount) { this.threadItemsCount = threadItemsCount; }

    public String getContentTeaser() { return contentTeaser; }

    public void setContentTeaser(String contentTeaser) { this.contentTeaser = contentTeaser;}

    public Boolean getIsread() { return isread; }

    /**
     * This no-argument form always marks the message read. The Boolean overload can also set it
     * false or null.
     */
    public void setIsread() { this.isread = true; }

    public String getFavourite() { return favourite; }

    public void setFavourite(String favourite) { this.favourite = favourite; }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public int getThreadCount() { return threadCount; }

    public void setThreadCount(int threadCount) { this.threadCount = threadCount; }

    /**
     * Derived rather than stored: one attachment entry gives true, and an empty list gives false.
     */
    public boolean isHasAttachment() {
        return this.getAttachment().size() > 0;
    }

    public String getSender_id() {
        return sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public RealmList<MessageLabel> getLabel() { return label; }

    public void setLabel(RealmList<MessageLabel> label) { this.label = label; }

    public RealmList<String> getAttachment() { return attachment; }

    public void setAttachment(RealmList<String> attachment)
    {
        this.attachment = attachment;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiver_id() {
        return receiver_id;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public void setIsread(Boolean isread) { this.isread = isread; }

    public RealmList<String> getId() {
        return id;
    }

    public void setId(RealmList<String> id) {
        this.id = id;
    }
}
