/*
 * Wraps a list of per-student AnswerModel entries; it is the JSON body that the validate and
 * submit result calls in AssessmentWebService take.
 */
package com.selrovik.creatrix.assignment.model;

import java.util.ArrayList;

public class AnswerExamModel {

    /**
     * Stores the list reference the setter is given, and is null until set.
     */
    private ArrayList<AnswerModel> examresultentry;

    public ArrayList<AnswerModel> getExamresultentry() {
        return examresultentry;
    }

    public void setExamresultentry(ArrayList<AnswerModel> examresultentry) {
        this.examresultentry = examresultentry;
    }
}
