/*
 * Bean for the four ids that select which student list to load for marking attendance: attendance
 * type, schedule, program section and course section. The same four values appear as the query
 * parameters of getStuListMarkAttn, which takes them in a different order: type, course section,
 * program section, then schedule.
 */
package com.selrovik.creatrix.attendance.model;

public class MarkAttnStuListRequest {
    /**
     * All four fields start null and are stored without validation.
     */
    private String c_attendance_type;
    private String c_schedule_id;
    private String c_program_section_id;
    private String c_course_section_id;

    public String getC_attendance_type() {
        return c_attendance_type;
    }

    public void setC_attendance_type(String a_c_attendance_type) {
        c_attendance_type = a_c_attendance_type;
    }

    public String getC_schedule_id() {
        return c_schedule_id;
    }

    public void setC_schedule_id(String a_schedule_id) {
        c_schedule_id = a_schedule_id;
    }

    public String getC_program_section_id() {
        return c_program_section_id;
    }

    public void setC_program_section_id(String a_c_program_section_id) {
        c_program_section_id = a_c_program_section_id;
    }

    public String getC_course_section_id() {
        return c_course_section_id;
    }

    public void setC_course_section_id(String a_c_course_section_id) {
        c_course_section_id = a_c_course_section_id;
    }
}
