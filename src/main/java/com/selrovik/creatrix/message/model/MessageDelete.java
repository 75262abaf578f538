/*
 * Holds the conversation ids to delete. The list starts empty, and the setter stores the caller's
 * list reference in its place.
 */
package com.selrovik.creatrix.message.model;

import java.util.ArrayList;
import java.util.List;

public class MessageDelete {
    private List<String> conversation_id = new ArrayList<String>();

    public List<String> getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(List<String> conversation_id) {
        this.conversation_id = conversation_id;
    }
}
