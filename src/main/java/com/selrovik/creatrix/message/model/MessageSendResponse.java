package com.selrovik.creatrix.message.model;

/** The answer to a send, reply or upload: {code, message, messages: {id: [new message ids]}}. */
public class MessageSendResponse {
    private int code;
    private String message;
    private MessagesModel messages;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public MessagesModel getMessages() {
        return messages;
    }
}
