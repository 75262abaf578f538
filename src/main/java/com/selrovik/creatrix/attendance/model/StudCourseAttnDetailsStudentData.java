/*
 * Groups one student's name and id with the list of per-course attendance entries for that
 * student.
 */
package com.selrovik.creatrix.attendance.model;

import java.util.ArrayList;
import java.util.List;

public class StudCourseAttnDetailsStudentData {


    private List<StudCourseAttnDetailsCourseData> c_courses;

    private String c_student_name;

    private String c_student_id;

    public List<StudCourseAttnDetailsCourseData> getC_courses() {
        return this.c_courses;
    }

    /**
     * Starts c_courses as an empty list, which toString relies on because it calls size() on the
     * list; passing null to setC_courses makes toString throw a NullPointerException.
     */
    public StudCourseAttnDetailsStudentData() {
        c_courses = new ArrayList<>();
    }

    public void setC_courses(List<StudCourseAttnDetailsCourseData> c_courses) {
        this.c_courses = c_courses;
    }

    public String getC_student_name() {
        return this.c_student_name;
    }

    public void setC_student_name(String c_student_name) {
        this.c_student_name = c_student_name;
    }

    public String getC_student_id() {
        return this.c_student_id;
    }

    public void setC_student_id(String c_student_id) {
        this.c_student_id = c_student_id;
    }

    @Override
    public String toString() {
        // Prints the number of courses rather than their contents.
        return "ClassPojo [c_courses = " + c_courses.size() + ", c_student_name = " + c_student_name + ", c_student_id = " + c_student_id + "]";
    }


}
