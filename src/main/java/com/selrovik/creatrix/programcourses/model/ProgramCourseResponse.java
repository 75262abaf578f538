package com.selrovik.creatrix.programcourses.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.List;

/** The programs (each with its courses) of /api/v1/program/list and /api/v1/program/{id}/courses. */
public class ProgramCourseResponse extends BaseResponse {

    private List<ProgramInfo> program;

    public List<ProgramInfo> getProgram() {
        return program;
    }
}
