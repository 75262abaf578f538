package com.selrovik.creatrix.discussions.model;

import java.io.Serializable;

/** An image of a post (from the server) or one picked for a new post (a file path). */
public class WallImage implements Serializable {
    private String caption;
    private String url;

    public WallImage(String caption, String url) {
        this.caption = caption;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getCaption() {
        return caption;
    }
}
