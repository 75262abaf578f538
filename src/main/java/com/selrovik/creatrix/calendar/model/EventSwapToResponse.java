/*
 * Answer of the save-swap call: its code and message.
 */
package com.selrovik.creatrix.calendar.model;

public class EventSwapToResponse {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
