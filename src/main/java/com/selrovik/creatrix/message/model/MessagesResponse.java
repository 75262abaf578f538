package com.selrovik.creatrix.message.model;

import java.util.ArrayList;
import java.util.List;

/** A page of the inbox or of the sent items: {code, message, total, messages}. */
public class MessagesResponse {
    private int code;
    private String message;
    private int total;
    private List<MessagesModel> messages = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<MessagesModel> getMessages() {
        return messages;
    }
}
