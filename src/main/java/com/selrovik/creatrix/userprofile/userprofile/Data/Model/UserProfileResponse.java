package com.selrovik.creatrix.userprofile.userprofile.Data.Model;

/** The answer of GET /api/v1/user/profile: {"user": {...}}. */
public class UserProfileResponse {

    private User user;

    public User getUser() {
        return user;
    }
}
