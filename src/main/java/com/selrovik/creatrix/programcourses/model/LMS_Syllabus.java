/*
 * Describes a course syllabus: ids, a name, a list of LMS_Units and a list of LMS_Faculty.
 * Together with LMS_Units, LMS_Topics and LMS_Resources it forms a tree that runs from syllabus to
 * units to topics to resources.
 */
package com.selrovik.creatrix.programcourses.model;

import java.util.ArrayList;
import java.util.List;

public class LMS_Syllabus {
    private String c_course_id;
    private String c_syllabus_id;
    private String c_syllabus_name;
    private List<LMS_Units> c_units = new ArrayList<>();
    /**
     * Unlike c_units, this list has no initial value, so getC_faculty returns null until a list is
     * set.
     */
    private List<LMS_Faculty> c_faculty;

    public String getC_course_id() {
        return c_course_id;
    }

    public void setC_course_id(String c_course_id) {
        this.c_course_id = c_course_id;
    }

    public String getC_syllabus_id() {
        return c_syllabus_id;
    }

    public void setC_syllabus_id(String c_syllabus_id) {
        this.c_syllabus_id = c_syllabus_id;
    }

    public String getC_syllabus_name() {
        return c_syllabus_name;
    }

    public void setC_syllabus_name(String c_syllabus_name) {
        this.c_syllabus_name = c_syllabus_name;
    }

    public List<LMS_Units> getC_units() {
        return c_units;
    }

    public void setC_units(List<LMS_Units> c_units) {
        this.c_units = c_units;
    }

    public List<LMS_Faculty> getC_faculty() {
        return c_faculty;
    }

    public void setC_faculty(List<LMS_Faculty> c_faculty) {
        this.c_faculty = c_faculty;
    }
}
