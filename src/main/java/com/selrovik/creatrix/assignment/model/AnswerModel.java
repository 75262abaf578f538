/*
 * Holds one student's result entry: the student id, a free-text remark and a list of IDModel
 * outcomes, carried as one item inside AnswerExamModel's list.
 */
package com.selrovik.creatrix.assignment.model;

import java.util.ArrayList;

public class AnswerModel {
      private String c_student_id;

      private String c_remarks;

      /**
       * Outcome entries as IDModel objects; null until set, since nothing here creates the list.
       */
      private ArrayList<IDModel> c_outcome;

    public String getC_student_id() {
        return c_student_id;
    }

    public void setC_student_id(String c_student_id) {
        this.c_student_id = c_student_id;
    }

    public String getC_remarks() {
        return c_remarks;
    }

    public void setC_remarks(String c_remarks) {
        this.c_remarks = c_remarks;
    }

    public ArrayList<IDModel> getC_outcome() {
        return c_outcome;
    }

    public void setC_outcome(ArrayList<IDModel> c_outcome) {
        this.c_outcome = c_outcome;
    }
}
