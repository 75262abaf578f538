/*
 * Payload naming one post by id, with the device type preset to "android".
 */
package com.selrovik.creatrix.discussions.model;

public class CommentRequest {
    private String postID;
    private String devicetype ="android";

    public void setPostID(String postID){
        this.postID = postID;
    }
}
