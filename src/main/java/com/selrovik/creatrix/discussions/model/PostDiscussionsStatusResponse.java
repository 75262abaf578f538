package com.selrovik.creatrix.discussions.model;

/** The answer of a new post. */
public class PostDiscussionsStatusResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
