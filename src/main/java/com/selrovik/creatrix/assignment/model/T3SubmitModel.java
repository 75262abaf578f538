/*
 * Wraps a list of T3SubmitModelExamRE entries, each carrying a student id and its questions, under
 * examresultentry.
 */
package com.selrovik.creatrix.assignment.model;

import java.util.List;

public class T3SubmitModel
{
    private List<T3SubmitModelExamRE> examresultentry;

    public List<T3SubmitModelExamRE> getExamresultentry() {
        return examresultentry;
    }

    public void setExamresultentry(List<T3SubmitModelExamRE> examresultentry) {
        this.examresultentry = examresultentry;
    }
}
