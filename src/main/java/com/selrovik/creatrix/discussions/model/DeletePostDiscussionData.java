/*
 * Inner payload for deleting a post. It holds a caller-set post id and a device type preset to
 * "android".
 */
package com.selrovik.creatrix.discussions.model;

public class DeletePostDiscussionData {

    String postID;
    String devicetype;

    public String getPostID() {
        return postID;
    }

    public void setPostID(String postID) {
        this.postID = postID;
    }


    public DeletePostDiscussionData() {
        this.devicetype = "android";
    }

}
