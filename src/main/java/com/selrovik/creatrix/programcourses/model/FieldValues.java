/*
 * Pairs two lists of CourseSection, one named for course sections and one for terms, both starting
 * empty. The term list reuses the CourseSection type, so both lists hold items of the same shape.
 */
package com.selrovik.creatrix.programcourses.model;

import java.util.ArrayList;
import java.util.List;

public class FieldValues {

    private List<CourseSection> c_course_section = new ArrayList<>();
    private List<CourseSection> c_term = new ArrayList<>();

    public List<CourseSection> getC_course_section() {
        return c_course_section;
    }

    public void setC_course_section(List<CourseSection> c_course_section) {
        this.c_course_section = c_course_section;
    }

    public List<CourseSection> getC_term() {
        return c_term;
    }

    public void setC_term(List<CourseSection> c_term) {
        this.c_term = c_term;
    }

    @Override
    public String toString()
    {
        return "FieldValues [c_course_section = "+c_course_section+", c_term = "+c_term+"]";
    }
}
