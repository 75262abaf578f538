/*
 * Extends MessagesRequest with one MessagesModel payload, which stays null until setMessage is
 * called.
 */
package com.selrovik.creatrix.message.model;

public class MessageDetailRequest extends MessagesRequest {

    private MessagesModel message;

    public MessagesModel getMessage() {
        return message;
    }

    public void setMessage(MessagesModel message) {
        this.message = message;
    }
}
