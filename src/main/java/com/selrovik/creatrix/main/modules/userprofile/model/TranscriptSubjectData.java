/*
 * A subject in a transcript: its course name plus the list of TranscriptMarkData results recorded
 * for it.
 */
package com.selrovik.creatrix.main.modules.userprofile.model;

import java.util.ArrayList;
import java.util.List;

public class TranscriptSubjectData {

    private String c_course_name;
    /**
     * Initialised empty, so a subject with no marks yields an empty list rather than null unless a
     * caller sets null.
     */
    private List<TranscriptMarkData> c_mark = new ArrayList<TranscriptMarkData>();

    public String getC_course_name() {
        return c_course_name;
    }

    public void setC_course_name(String c_course_name) {
        this.c_course_name = c_course_name;
    }

    public List<TranscriptMarkData> getC_mark() {
        return c_mark;
    }

    public void setC_mark(List<TranscriptMarkData> c_mark) {
        this.c_mark = c_mark;
    }
}
