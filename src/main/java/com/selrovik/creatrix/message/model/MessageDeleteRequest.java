/*
 * Package-private wrapper that nests a MessageDelete under a message field, null until set.
 */
package com.selrovik.creatrix.message.model;

class MessageDeleteRequest {
    private MessageDelete message;

    public MessageDelete getMessage() {
        return message;
    }

    public void setMessage(MessageDelete message) {
        this.message = message;
    }
}
