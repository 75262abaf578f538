/*
 * Inner payload for deleting a comment. It holds a caller-set comment id and a device type that
 * the constructor sets to "android".
 */
package com.selrovik.creatrix.discussions.model;

public class DeleteCommentDiscussionData {

    String commentID;
    String devicetype;

    public String getCommentID() {
        return commentID;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
    }


    public DeleteCommentDiscussionData() {
        this.devicetype = "android";
    }

}
