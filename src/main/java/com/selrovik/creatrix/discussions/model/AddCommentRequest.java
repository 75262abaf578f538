/*
 * Payload for posting a comment, with a post id, comment text and device type. The constructor
 * sets the device type to "android".
 */
package com.selrovik.creatrix.discussions.model;

public class AddCommentRequest {
    private String postID;

    public void setPostId(String postId) {
        this.postID = postId;
    }

    public void setCommens(String comments) {
        this.comment = comments;
    }

    private String comment;
    private String devicetype;

    public AddCommentRequest() {
         devicetype ="android";

    }
}
