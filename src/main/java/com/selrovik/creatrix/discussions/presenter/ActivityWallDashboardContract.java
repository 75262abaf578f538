/*
 * Lists the callbacks the wall dashboard presenter calls on its view: replace or extend the post
 * list, apply a like or unlike result, remove a deleted post, and report whether the network is
 * reachable.
 */
package com.selrovik.creatrix.discussions.presenter;

import com.selrovik.creatrix.discussions.model.ActivityWallResponse;
import com.selrovik.creatrix.discussions.model.LikeUnLikeRequest;
import com.selrovik.creatrix.discussions.model.LikeUnLikeResponse;
import com.selrovik.creatrix.support.base.ViewContractBase;

public interface ActivityWallDashboardContract extends ViewContractBase {

    void updateWallList(ActivityWallResponse activityWallResponse);
    void appendWallList(ActivityWallResponse activityWallResponse);
    void updatelikeUnlikePost(LikeUnLikeRequest likeUnLikeRequest, LikeUnLikeResponse likeUnLikeResponse);
    /**
     * Checked by the presenter before every request. A false result skips the call and shows a
     * no-internet message instead.
     */
    boolean isNetworkAvailable();
    void deletePost(String postID);


}
