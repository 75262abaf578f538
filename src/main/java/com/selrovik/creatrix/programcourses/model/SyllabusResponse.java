package com.selrovik.creatrix.programcourses.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.List;

/** A course's syllabi with their units and topics. */
public class SyllabusResponse extends BaseResponse {

    private List<Syllabus> syllabus;

    public List<Syllabus> getSyllabus() {
        return syllabus;
    }
}
