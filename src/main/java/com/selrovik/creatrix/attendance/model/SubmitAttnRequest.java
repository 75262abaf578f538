/*
 * Holds the fields of an attendance submission: schedule id, attendance type, program and course
 * section ids, and an AttnMarkUnMaukList under c_user. Every field starts null, and each setter
 * stores its argument without checks, so nothing here rejects a request that is only partly
 * filled.
 */
package com.selrovik.creatrix.attendance.model;

public class SubmitAttnRequest {
    private String c_schedule_id;
    private String c_attendance_type;
    private String c_program_section_id;
    private String c_course_section_id;
    /**
     * Held by reference as given; this class neither builds nor inspects it.
     */
    private AttnMarkUnMaukList c_user;

    public String getC_program_section_id() {
        return this.c_program_section_id;
    }

    public void setC_program_section_id(String c_program_section_id) {
        this.c_program_section_id = c_program_section_id;
    }

    public String getC_course_section_id() {
        return this.c_course_section_id;
    }

    public void setC_course_section_id(String c_course_section_id) {
        this.c_course_section_id = c_course_section_id;
    }

    public String getC_schedule_id() {
        return c_schedule_id;
    }

    public void setC_schedule_id(String c_schedule_id) {
        this.c_schedule_id = c_schedule_id;
    }

    public String getC_attendance_type() {
        return c_attendance_type;
    }

    public void setC_attendance_type(String c_attendance_type) {
        this.c_attendance_type = c_attendance_type;
    }

    public AttnMarkUnMaukList getC_user() {
        return c_user;
    }

    public void setC_user(AttnMarkUnMaukList c_user) {
        this.c_user = c_user;
    }
}
