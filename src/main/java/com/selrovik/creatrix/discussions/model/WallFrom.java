package com.selrovik.creatrix.discussions.model;

import java.io.Serializable;

/** The author of a post or comment, as the wall answers name it ("from"). */
public class WallFrom implements Serializable {
    private String id;
    private String name;
    private String c_user_image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getC_user_image() {
        return c_user_image;
    }
}
