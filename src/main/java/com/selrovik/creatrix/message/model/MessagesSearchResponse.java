package com.selrovik.creatrix.message.model;

import java.util.ArrayList;
import java.util.List;

/** The messages of a folder that match a search: {code, messages}. */
public class MessagesSearchResponse {
    private int code;
    private List<MessagesModel> messages = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public List<MessagesModel> getMessages() {
        return messages;
    }
}
