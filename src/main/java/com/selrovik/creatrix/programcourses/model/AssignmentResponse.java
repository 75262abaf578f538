package com.selrovik.creatrix.programcourses.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.List;

/** A course's or a student's assignments. */
public class AssignmentResponse extends BaseResponse {

    private List<Assignment> examallocation;

    public List<Assignment> getExamallocation() {
        return examallocation;
    }
}
