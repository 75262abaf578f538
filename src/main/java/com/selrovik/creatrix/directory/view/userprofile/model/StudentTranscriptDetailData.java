/*
 * Describes one student's transcript for a term: term, program, section and student as text, plus
 * the list of subjects that the subject adapter shows row by row.
 */
package com.selrovik.creatrix.directory.view.userprofile.model;

import java.util.ArrayList;
import java.util.List;

public class StudentTranscriptDetailData {

    private String c_term;
    private String c_program;
    private String c_program_section;
    private String c_student;
    /**
     * Starts as an empty list so getC_subjects gives no rows rather than null when nothing is set;
     * setC_subjects replaces the list itself and can put null back.
     */
    private List<TranscriptSubjectData> c_subjects = new ArrayList<>();

    public String getC_term() {
        return c_term;
    }

    public void setC_term(String c_term) {
        this.c_term = c_term;
    }

    public String getC_program() {
        return c_program;
    }

    public void setC_program(String c_program) {
        this.c_program = c_program;
    }

    public String getC_program_section() {
        return c_program_section;
    }

    public void setC_program_section(String c_program_section) {
        this.c_program_section = c_program_section;
    }

    public String getC_student() {
        return c_student;
    }

    public void setC_student(String c_student) {
        this.c_student = c_student;
    }

    public List<TranscriptSubjectData> getC_subjects() {
        return c_subjects;
    }

    public void setC_subjects(List<TranscriptSubjectData> c_subjects) {
        this.c_subjects = c_subjects;
    }
}
