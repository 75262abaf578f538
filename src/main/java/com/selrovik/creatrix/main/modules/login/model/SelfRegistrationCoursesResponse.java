/*
 * Response that carries only a message string.
 */
package com.selrovik.creatrix.main.modules.login.model;

public class SelfRegistrationCoursesResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
