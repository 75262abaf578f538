package com.selrovik.creatrix.userprofile.userdashboard.data.model;

import java.util.List;

/** The answer of GET /api/v1/student/attendance: {"student": [{c_student_id, c_student_name, c_courses}]}. */
public class StudCourseAttnDetailsResponse {

    private List<StudCourseAttnDetailsStudentData> student;

    public List<StudCourseAttnDetailsStudentData> getStudent() {
        return student;
    }
}
