/*
 * Holds one course outcome entry, used as an element of AssignmentNModel's c_course_outcome array:
 * an id, a maximum mark kept as text and a description, each with a plain getter and setter.
 */
package com.selrovik.creatrix.assignment.model;

public class CourseOutcomeResponse {
    private String max_mark;
    private String course_outcome_id;

    public String getMax_mark() {
        return max_mark;
    }

    public void setMax_mark(String max_mark) {
        this.max_mark = max_mark;
    }

    public String getCourse_outcome_id() {
        return course_outcome_id;
    }

    private String course_outcome_description;

    public String getCourse_outcome_description() {
        return course_outcome_description;
    }

    public void setCourse_outcome_description(String course_outcome_description) {
        this.course_outcome_description = course_outcome_description;
    }


    public void setCourse_outcome_id(String course_outcome_id) {
        this.course_outcome_id = course_outcome_id;
    }

    @Override
    public String toString() {
        // Only max_mark and course_outcome_id appear in the text; the description is left out.
        return "ClassPojo [max_mark = " + max_mark + ", course_outcome_id = " + course_outcome_id + "]";
    }
}
