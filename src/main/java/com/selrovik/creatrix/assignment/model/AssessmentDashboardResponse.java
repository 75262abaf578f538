package com.selrovik.creatrix.assignment.model;

import com.selrovik.creatrix.apis.BaseResponse;

/** The course rows of a program's dashboard, read by the assignment list. */
public class AssessmentDashboardResponse extends BaseResponse {
    private ExamResponse[] examallocation;

    public ExamResponse[] getExamallocation() {
        return examallocation;
    }
}
