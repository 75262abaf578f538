/*
 * A BaseResponse that also carries the per-student course attendance details in its student list.
 */
package com.selrovik.creatrix.attendance.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.List;

public class StudCourseAttnDetailsResponse extends BaseResponse {

    private List<StudCourseAttnDetailsStudentData> student;

    public List<StudCourseAttnDetailsStudentData> getStudent() {
        return student;
    }
}
