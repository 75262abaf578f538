package com.selrovik.creatrix.discussions.model;

/** The audiences answer: {"discussions": {"Groups": [{"id", "name"}]}}. */
public class WallShareRecepientResponse {
    private WallShareRecepientDiscussions discussions;

    public WallShareRecepientDiscussions getDiscussions() {
        return discussions;
    }
}
