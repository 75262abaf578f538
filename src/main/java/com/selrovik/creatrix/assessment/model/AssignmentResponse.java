package com.selrovik.creatrix.assessment.model;

import com.selrovik.creatrix.apis.BaseResponse;

/** An examallocation reply: the allocation lists and, for grading, the result entries. */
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
