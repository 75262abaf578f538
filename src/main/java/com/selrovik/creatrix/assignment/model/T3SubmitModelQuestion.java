/*
 * Describes one submitted question: its id, its remarks, and a list of T3SubmitModelCO course
 * outcome entries. It sits inside the question list of T3SubmitModelExamRE.
 */
package com.selrovik.creatrix.assignment.model;

import java.util.List;

public class T3SubmitModelQuestion
{
    private String c_question_id;
    /**
     * This list is null until set and is kept by reference, not copied.
     */
    private List<T3SubmitModelCO> c_course_outcome;

    private String c_remarks;

    public String getC_question_id() {
        return c_question_id;
    }

    public void setC_question_id(String c_question_id) {
        this.c_question_id = c_question_id;
    }

    public List<T3SubmitModelCO> getC_course_outcome() {
        return c_course_outcome;
    }

    public void setC_course_outcome(List<T3SubmitModelCO> c_course_outcome) {
        this.c_course_outcome = c_course_outcome;
    }



    public String getC_remarks ()
    {
        return c_remarks;
    }

    public void setC_remarks (String c_remarks)
    {
        this.c_remarks = c_remarks;
    }

}
