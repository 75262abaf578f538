/*
 * Wraps a LikeDiscussionsRequest under a discussions field. The field is null until it is set.
 */
package com.selrovik.creatrix.discussions.model;

public class LikeUnLikeRequest {

    private LikeDiscussionsRequest discussions;

    public LikeDiscussionsRequest getDiscussions() {
        return discussions;
    }

    public void setDiscussions(LikeDiscussionsRequest discussions) {
        this.discussions = discussions;
    }
}
