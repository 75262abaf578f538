/*
 * Holds one program's id and name plus the same registration counters, enrolment value and enquiry
 * value that AdmissionCycle carries. All of them are strings with no defaults, so every getter
 * returns null until its setter runs.
 */
package com.selrovik.creatrix.admission.model;

public class AdmissionProgram {

    private String c_program_id;
    private String c_program;
    /**
     * Counters are text, so any code that parses them must handle an empty or non-numeric value.
     */
    private String c_total_registration;
    private String c_not_yet_accepeted;
    private String c_accepted;
    /**
     * c_is_student_enrolled is a string, not a boolean, so compare its text rather than testing it
     * for truth.
     */
    private String c_is_student_enrolled;
    private String c_enquiry;

    public String getC_program_id() {
        return c_program_id;
    }

    public void setC_program_id(String c_program_id) {
        this.c_program_id = c_program_id;
    }

    public String getC_program() {
        return c_program;
    }

    public void setC_program(String c_program) {
        this.c_program = c_program;
    }

    public String getC_total_registration() {
        return c_total_registration;
    }

    public void setC_total_registration(String c_total_registration) {
        this.c_total_registration = c_total_registration;
    }

    public String getC_not_yet_accepeted() {
        return c_not_yet_accepeted;
    }

    public void setC_not_yet_accepeted(String c_not_yet_accepeted) {
        this.c_not_yet_accepeted = c_not_yet_accepeted;
    }

    public String getC_accepted() {
        return c_accepted;
    }

    public void setC_accepted(String c_accepted) {
        this.c_accepted = c_accepted;
    }

    public String getC_is_student_enrolled() {
        return c_is_student_enrolled;
    }

    public void setC_is_student_enrolled(String c_is_student_enrolled) {
        this.c_is_student_enrolled = c_is_student_enrolled;
    }

    public String getC_enquiry() {
        return c_enquiry;
    }

    public void setC_enquiry(String c_enquiry) {
        this.c_enquiry = c_enquiry;
    }
}
