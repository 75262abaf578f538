/*
 * Pairs a student id with a list of T3SubmitModelQuestion entries.
 */
package com.selrovik.creatrix.assignment.model;

import java.util.List;

public class T3SubmitModelExamRE {
    private String c_student_id;
    private List<T3SubmitModelQuestion> c_question;

    public String getC_student_id() {
        return c_student_id;
    }

    public void setC_student_id(String c_student_id) {
        this.c_student_id = c_student_id;
    }

    /**
     * This accessor pair is named for course outcomes, but it reads and writes the c_question
     * field, which holds question entries.
     */
    public List<T3SubmitModelQuestion> getC_course_outcome() {
        return c_question;
    }

    public void setC_course_outcome(List<T3SubmitModelQuestion> c_course_outcome) {
        this.c_question = c_course_outcome;
    }
}
