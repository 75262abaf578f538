package com.selrovik.creatrix.apis;

/**
 * The fields every server reply carries: the status code ("200" on success) and a message. Used
 * as is for replies without data and for error bodies, and extended by the module responses.
 */
public class BaseResponse {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
