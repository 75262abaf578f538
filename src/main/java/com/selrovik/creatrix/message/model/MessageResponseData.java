/*
 * Package-private holder that wraps one MessagesModel under a message field, null until set.
 */
package com.selrovik.creatrix.message.model;

class MessageResponseData {

    private MessagesModel message;

    public MessagesModel getMessage() {
        return message;
    }

    public void setMessage(MessagesModel message) {
        this.message = message;
    }
}
