package com.selrovik.creatrix.message.model;

/** The answer to a delete: {code, message}. */
public class MessageDeleteResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
