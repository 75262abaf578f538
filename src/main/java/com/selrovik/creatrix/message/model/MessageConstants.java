/*
 * Shared string keys, request parameter names, an attachment upload path, and refresh and
 * messenger identifiers for the messaging code. The private constructor keeps this holder from
 * being instantiated.
 */
package com.selrovik.creatrix.message.model;

public class MessageConstants {
    public static final String TOKEN = "token";
    public static final String USER = "user";

    public static final String REQ_MESSAGE = "msg";
    public static final String REQ_MESSAGE_TYPE = "msgType";
    public static final String REQ_CONVERSATION_ID = "conversationId";
    public static final String REQ_MESSAGE_ID = "msgId";

    public static final String ATTACHMENT_PATH = "/uploads/mailbox_attachments/";

    public static final String BCM_REFRESH = "refresh_messages";

    public static final String REQ_UI_MESSENGER = "ui_messenger";

    private MessageConstants() {
    }
}
