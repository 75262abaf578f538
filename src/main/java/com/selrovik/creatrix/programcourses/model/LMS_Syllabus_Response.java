package com.selrovik.creatrix.programcourses.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.List;

/** A course's syllabi with their units, topics, resources and faculty. */
public class LMS_Syllabus_Response extends BaseResponse {

    private List<LMS_Syllabus> syllabus;

    public List<LMS_Syllabus> getSyllabus() {
        return syllabus;
    }
}
