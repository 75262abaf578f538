/*
 * Holds one comment as parsed: its text, date text, like count, author and two flags. Only is_like
 * has a setter, so the liked state is the one value that can change after loading, while
 * like_count stays as received.
 */
package com.selrovik.creatrix.discussions.model;

/** One comment of a post. */
public class CommentsData {
    private String id;
    private String message;
    private String dateText;
    private int like_count;
    private boolean can_delete;
    private boolean is_like;
    private WallFrom from;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getDateText() {
        return dateText;
    }

    public int getLike_count() {
        return like_count;
    }

    public boolean isCan_delete() {
        return can_delete;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public WallFrom getFrom() {
        return from;
    }
}
