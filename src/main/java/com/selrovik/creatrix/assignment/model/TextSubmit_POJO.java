/*
 * Wraps a list of TextSubmit_POJO_Data entries under examresultentry, each holding one student's
 * mark and remarks.
 */
package com.selrovik.creatrix.assignment.model;

import java.util.List;

public class TextSubmit_POJO {
    private List<TextSubmit_POJO_Data> examresultentry;

    public List<TextSubmit_POJO_Data> getExamresultentry() {
        return examresultentry;
    }

    public void setExamresultentry(List<TextSubmit_POJO_Data> examresultentry) {
        this.examresultentry = examresultentry;
    }
}
