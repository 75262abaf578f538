/*
 * Callbacks the comments dialog presenter uses to refresh the comment list, drop a deleted post
 * and apply post like results.
 */
package com.selrovik.creatrix.discussions.presenter;

import com.selrovik.creatrix.discussions.model.CommentsResponse;
import com.selrovik.creatrix.discussions.model.LikeUnLikeRequest;
import com.selrovik.creatrix.discussions.model.LikeUnLikeResponse;
import com.selrovik.creatrix.support.base.ViewContractBase;

public interface DialogWallCommentsContract extends ViewContractBase {
    void updateCommentList(CommentsResponse response);

    void updateCommentsData();

    void deletePost(String postID);

    void updatelikeUnlikePost(LikeUnLikeRequest likeUnLikeRequest, LikeUnLikeResponse response);
}
