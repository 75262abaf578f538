package com.selrovik.creatrix.assignment.model;

import com.selrovik.creatrix.apis.BaseResponse;

/** An examallocation reply read by the assignment screens: allocation lists and result entries. */
public class AssignmentResponse extends BaseResponse {
    private ExamAllocationResponse examallocation;
    private ExamResultEntry examresultentry;

    public ExamAllocationResponse getExamallocation() {
        return examallocation;
    }

    public ExamResultEntry getExamresultentry() {
        return examresultentry;
    }
}
