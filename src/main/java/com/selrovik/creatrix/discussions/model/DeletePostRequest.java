/*
 * Wraps a DeletePostDiscussionData under a discussions field. The field is null until it is set.
 */
package com.selrovik.creatrix.discussions.model;

public class DeletePostRequest {

    DeletePostDiscussionData discussions;

    public DeletePostDiscussionData getDiscussions() {
        return discussions;
    }

    public void setDiscussions(DeletePostDiscussionData discussions) {
        this.discussions = discussions;
    }
}
