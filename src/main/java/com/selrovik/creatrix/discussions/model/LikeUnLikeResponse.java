package com.selrovik.creatrix.discussions.model;

import java.util.List;

/** The answer of a like or unlike: {"discussions": [{"likesCount": n}]}. */
public class LikeUnLikeResponse {
    private List<LikesCountObj> discussions;

    public List<LikesCountObj> getDiscussions() {
        return discussions;
    }
}
