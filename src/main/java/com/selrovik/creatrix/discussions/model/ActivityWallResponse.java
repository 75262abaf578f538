package com.selrovik.creatrix.discussions.model;

/** The wall feed answer: {"discussions": {"feeds": [...], "FirstPostModifiedTime", "LastPostModifiedTime"}}. */
public class ActivityWallResponse {
    private WallFeedsWrap discussions;

    public WallFeedsWrap getDiscussions() {
        return discussions;
    }
}
