/*
 * Holds the status code and staff list of a faculty directory answer; both getters return the
 * parsed values as they are, so either may be null.
 */
package com.selrovik.creatrix.directory.model;

import java.util.List;

/** Answer of GET /api/v1/user/userlist/faculty/...: {"code", "user": [staff]}. */
public class FacultyDirResponse {

    private String code;
    private List<DirectoryFaculty> user;

    public String getCode() {
        return code;
    }

    public List<DirectoryFaculty> getUser() {
        return user;
    }
}
