package com.selrovik.creatrix.discussions.model;

/** The body of a new comment: {"comment", "postID"}. */
public class PostCommentDiscussionData {
    private String comment;
    private String postID;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPostID(String postID) {
        this.postID = postID;
    }
}
