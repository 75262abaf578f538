package com.selrovik.creatrix.programcourses.model;

import com.selrovik.creatrix.apis.BaseResponse;

/** The comments on one student's work for an assignment. */
public class CommentsResponse extends BaseResponse {

    private CommentsData assignment;

    public CommentsData getAssignment() {
        return assignment;
    }
}
