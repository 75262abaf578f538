/*
 * Wraps a DeleteCommentDiscussionData under a discussions field. The field stays null until
 * setDiscussions is called.
 */
package com.selrovik.creatrix.discussions.model;

public class DeleteCommentRequest {
    private DeleteCommentDiscussionData discussions;

    public DeleteCommentDiscussionData getDiscussions() {
        return discussions;
    }

    public void setDiscussions(DeleteCommentDiscussionData discussions) {
        this.discussions = discussions;
    }
}
