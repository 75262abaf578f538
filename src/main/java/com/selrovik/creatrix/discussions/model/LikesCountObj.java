/*
 * Holds a single like count, which is zero until it is set.
 */
package com.selrovik.creatrix.discussions.model;

public class LikesCountObj {
   private int likesCount;

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }
}
