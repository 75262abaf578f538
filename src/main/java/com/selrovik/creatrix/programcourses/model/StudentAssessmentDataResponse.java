package com.selrovik.creatrix.programcourses.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.List;

/** The gradebook: each student's assessments in a course section and term. */
public class StudentAssessmentDataResponse extends BaseResponse {

    private List<StudentAssessmentData> c_assessment_list;

    public List<StudentAssessmentData> getC_assessment_list() {
        return c_assessment_list;
    }
}
