/*
 * getDiscussions returns whatever was parsed and may be null. Inside Discussions, the likes and
 * comments holders and their data lists start out empty, so a missing section reads as an empty
 * list rather than null, unless the answer carries an explicit null.
 */
package com.selrovik.creatrix.discussions.model;

import java.util.ArrayList;

/** A post's likes and comments: {"discussions": {"likes": {"data": [...]}, "comments": {"data": [...]}}}. */
public class CommentsResponse {
    private Discussions discussions;

    public Discussions getDiscussions() {
        return discussions;
    }

    public static class Discussions {
        private Likes likes = new Likes();
        private Comments comments = new Comments();

        public Likes getLikes() {
            return likes;
        }

        public Comments getComments() {
            return comments;
        }
    }

    public static class Likes {
        private ArrayList<LikesData> data = new ArrayList<>();

        public ArrayList<LikesData> getData() {
            return data;
        }
    }

    public static class Comments {
        private ArrayList<CommentsData> data = new ArrayList<>();

        public ArrayList<CommentsData> getData() {
            return data;
        }
    }
}
