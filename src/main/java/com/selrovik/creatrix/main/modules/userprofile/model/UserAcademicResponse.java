/*
 * Response wrapping a single UserAcademicData user, read-only.
 */
package com.selrovik.creatrix.main.modules.userprofile.model;

public class UserAcademicResponse {

    private UserAcademicData user;

    public UserAcademicData getUser() {
        return user;
    }
}
