/*
 * Like or unlike payload for one post id. The device type starts as "android" from its field
 * initializer, but its setter can replace it.
 */
package com.selrovik.creatrix.discussions.model;

public class LikeDiscussionsRequest {
    private String postID;

    public String getPostID() {
        return postID;
    }

    public void setPostID(String postID) {
        this.postID = postID;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    private String devicetype ="android";
}
