/*
 * Payload naming one comment by id. The id is null until it is set.
 */
package com.selrovik.creatrix.discussions.model;

public class RemoveCommentRequest {
    private String commentID;

    public void setCommentId(String commentId) {
        this.commentID = commentId;
    }
}
