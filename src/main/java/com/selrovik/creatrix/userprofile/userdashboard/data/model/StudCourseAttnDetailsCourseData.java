/*
 * Holds one course's attendance figures for a student as plain fields with getters and setters:
 * the attended count, the total count, a percentage, and the course's id, name and code. Nothing
 * here derives the percentage from the two counts, so whoever fills the object must keep the three
 * consistent.
 */
package com.selrovik.creatrix.userprofile.userdashboard.data.model;

public class StudCourseAttnDetailsCourseData {
    private int c_student_attendance;
    private String c_course_id;
    private String c_course_name;
    /**
     * Stored exactly as passed to the setter, with no range check, so values outside 0 to 100 are
     * kept unchanged.
     */
    private float c_attendance_percentage;
    private int c_total_attendance;
    private String c_course_code;

    public int getC_student_attendance() {
        return c_student_attendance;
    }

    public void setC_student_attendance(int c_student_attendance) {
        this.c_student_attendance = c_student_attendance;
    }

    public String getC_course_id() {
        return c_course_id;
    }

    public void setC_course_id(String c_course_id) {
        this.c_course_id = c_course_id;
    }

    public String getC_course_name() {
        return c_course_name;
    }

    public void setC_course_name(String c_course_name) {
        this.c_course_name = c_course_name;
    }

    public float getC_attendance_percentage() {
        return c_attendance_percentage;
    }

    public void setC_attendance_percentage(float c_attendance_percentage) {
        this.c_attendance_percentage = c_attendance_percentage;
    }

    public int getC_total_attendance() {
        return c_total_attendance;
    }

    public void setC_total_attendance(int c_total_attendance) {
        this.c_total_attendance = c_total_attendance;
    }

    public String getC_course_code() {
        return c_course_code;
    }

    public void setC_course_code(String c_course_code) {
        this.c_course_code = c_course_code;
    }

    @Override
    public String toString() {
        // Puts each field on its own line as name = value, for debugging output.
        return "c_student_attendance = " + c_student_attendance +
                "\n c_course_id = " + c_course_id +
                "\n c_course_name = " + c_course_name +
                "\n c_attendance_percentage = " + c_attendance_percentage +
                "\n c_total_attendance = " + c_total_attendance +
                "\n c_course_code = " + c_course_code +
                "]";
    }
}
