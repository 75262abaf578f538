package com.selrovik.creatrix.directory.model;

/** Body of POST /api/v1/user/fieldvalues: {"user": {"fields": [...]}}. */
public class DirectoryFilterRequest {

    private User user;

    public void setUser(User user) {
        this.user = user;
    }
}
