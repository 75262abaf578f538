package com.selrovik.creatrix.message.model;

import java.util.ArrayList;
import java.util.List;

/** The messages of one conversation, oldest first: {code, messages}. */
public class MessageDetailResponse {
    private List<MessagesModel> messages = new ArrayList<>();

    public List<MessagesModel> getMessages() {
        return messages;
    }
}
