/*
 * Holds the status code and student list of a student directory answer; both getters return the
 * parsed values unchanged, so either may be null.
 */
package com.selrovik.creatrix.directory.model;

import java.util.List;

/** Answer of GET /api/v1/user/userlist/student/...: {"code", "user": [students]}. */
public class StudentDirResponse {

    private String code;
    private List<DirectoryStudent> user;

    public String getCode() {
        return code;
    }

    public List<DirectoryStudent> getUser() {
        return user;
    }
}
