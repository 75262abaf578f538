/*
 * Holds the parts of a wall status post: text, post id, post type, reference URL, and a list of
 * OkHttp multipart parts for images. Every field starts null and is read or written only through
 * its plain getter and setter.
 */
package com.selrovik.creatrix.discussions.model;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class PostDiscussionsStatusRequest {
    private String discussions_statusText;
    private String discussions_postID;
    private String discussions_postType;
    private String discussions_postReferenceUrl;
    /**
     * Images are already built as MultipartBody.Part values, so each one carries its own headers
     * and body.
     */
    private ArrayList<MultipartBody.Part>  discussions_postimages ;


    public String getDiscussions_statusText() {
        return discussions_statusText;
    }

    public void setDiscussions_statusText(String discussions_statusText) {
        this.discussions_statusText = discussions_statusText;
    }

    public String getDiscussions_postID() {
        return discussions_postID;
    }

    public void setDiscussions_postID( String  discussions_postID) {
        this.discussions_postID = discussions_postID;
    }

    public String getDiscussions_postType() {
        return discussions_postType;
    }

    public void setDiscussions_postType(String discussions_postType) {
        this.discussions_postType = discussions_postType;
    }

    public String getDiscussions_postReferenceUrl() {
        return discussions_postReferenceUrl;
    }

    public void setDiscussions_postReferenceUrl(String discussions_postReferenceUrl) {
        this.discussions_postReferenceUrl = discussions_postReferenceUrl;
    }

    public  ArrayList<MultipartBody.Part>  getDiscussions_postimages() {
        return discussions_postimages;
    }

    /**
     * Keeps the caller's own list, so later changes to that list show in this request.
     */
    public void setDiscussions_postimages( ArrayList<MultipartBody.Part>  discussions_postimages) {
        this.discussions_postimages = discussions_postimages;
    }
}
