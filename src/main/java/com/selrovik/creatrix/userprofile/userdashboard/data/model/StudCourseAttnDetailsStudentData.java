/*
 * Groups one student's id and name with that student's per-course attendance entries. Callers read
 * and replace the course list through its accessors.
 */
package com.selrovik.creatrix.userprofile.userdashboard.data.model;

import java.util.ArrayList;
import java.util.List;

public class StudCourseAttnDetailsStudentData {
    /**
     * Starts as an empty list so getC_courses and toString work before any setter call;
     * setC_courses replaces the reference rather than adding to it.
     */
    private List<StudCourseAttnDetailsCourseData> c_courses = new ArrayList<>();
    private String c_student_name;
    private String c_student_id;

    public List<StudCourseAttnDetailsCourseData> getC_courses() {
        return c_courses;
    }

    public void setC_courses(List<StudCourseAttnDetailsCourseData> c_courses) {
        this.c_courses = c_courses;
    }

    public String getC_student_name() {
        return c_student_name;
    }

    public void setC_student_name(String c_student_name) {
        this.c_student_name = c_student_name;
    }

    public String getC_student_id() {
        return c_student_id;
    }

    public void setC_student_id(String c_student_id) {
        this.c_student_id = c_student_id;
    }

    @Override
    public String toString() {
        return "ClassPojo [c_courses = " + c_courses.size() + ", c_student_name = " + c_student_name + ", c_student_id = " + c_student_id + "]";
    }
}
