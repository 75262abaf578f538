/*
 * Holds a wall post as parsed: its texts, link, author, images and counters. Because the whole
 * object is Serializable, every field type, including WallImage and WallFrom, must be Serializable
 * too.
 */
package com.selrovik.creatrix.discussions.model;

import java.io.Serializable;
import java.util.ArrayList;

/** One post of the wall; it travels to the comments screens in a Bundle. */
public class WallItem implements Serializable {
    private String id;
    private String type;
    private String message;
    private String created;
    private String link;
    private String description;
    private String profileImageUrl;
    /**
     * Starts as an empty list, so a post without images gives an empty list instead of null,
     * unless the answer sets it to null.
     */
    private ArrayList<WallImage> image = new ArrayList<>();
    private WallFrom from;
    private int likesCount;
    private int commentsCount;
    private boolean like;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getCreated() {
        return created;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public ArrayList<WallImage> getImage() {
        return image;
    }

    public WallFrom getFrom() {
        return from;
    }

    public int getLikesCount() {
        return likesCount;
    }

    /**
     * The two counters and the like flag are the only settable fields, so they can be changed in
     * place without reloading the post.
     */
    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
