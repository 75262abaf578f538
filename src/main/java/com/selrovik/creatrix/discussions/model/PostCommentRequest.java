/*
 * Wraps a PostCommentDiscussionData under a discussions field. The field is null until it is set.
 */
package com.selrovik.creatrix.discussions.model;

public class  PostCommentRequest {
    PostCommentDiscussionData discussions;

    public PostCommentDiscussionData getDiscussions() {
        return discussions;
    }

    public void setDiscussions(PostCommentDiscussionData discussions) {
        this.discussions = discussions;
    }
}
