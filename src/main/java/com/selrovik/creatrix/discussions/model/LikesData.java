package com.selrovik.creatrix.discussions.model;

/** One user who likes a post. */
public class LikesData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
