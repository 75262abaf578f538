package com.selrovik.creatrix.assessment.model;

import com.selrovik.creatrix.apis.BaseResponse;

/** The course rows of a program's assessment dashboard. */
public class AssessmentDashboardResponse extends BaseResponse {
    private ExamResponse[] examallocation;

    public ExamResponse[] getExamallocation() {
        return examallocation;
    }
}
