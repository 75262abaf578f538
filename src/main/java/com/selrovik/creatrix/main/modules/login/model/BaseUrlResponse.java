/*
 * Response holding an integer code and a BaseUrl payload, both read-only from outside.
 */
package com.selrovik.creatrix.main.modules.login.model;

public class BaseUrlResponse {
    private int code;
    private BaseUrl data;

    public int getCode() {
        return code;
    }

    public BaseUrl getData() {
        return data;
    }
}
