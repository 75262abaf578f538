/*
 * Wraps a list of wall feed items together with the modified times of its first and last posts,
 * both kept as strings.
 */
package com.selrovik.creatrix.discussions.model;

import java.util.ArrayList;

public class WallFeedsWrap {

    /**
     * Starts as an empty list, so getFeeds returns a non-null list unless setFeeds is given null.
     */
    private ArrayList<WallItem> feeds=new ArrayList<WallItem>();
    private String FirstPostModifiedTime;
    private String LastPostModifiedTime;

    public ArrayList<WallItem> getFeeds() {
        return feeds;
    }

    public void setFeeds(ArrayList<WallItem> feeds) {
        this.feeds = feeds;
    }

    public String getFirstPostModifiedTime() {
        return FirstPostModifiedTime;
    }

    public void setFirstPostModifiedTime(String firstPostModifiedTime) {
        FirstPostModifiedTime = firstPostModifiedTime;
    }

    public String getLastPostModifiedTime() {
        return LastPostModifiedTime;
    }

    public void setLastPostModifiedTime(String lastPostModifiedTime) {
        LastPostModifiedTime = lastPostModifiedTime;
    }
}
