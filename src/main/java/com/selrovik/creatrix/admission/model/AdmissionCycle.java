/*
 * Holds one admission cycle: its name, application form, start and end dates, status, program and
 * several counters, all kept as strings except the two dates. getStartEndDate is the only derived
 * value, turning the two dates into one display range.
 */
package com.selrovik.creatrix.admission.model;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdmissionCycle {

    private String id;
    private String c_admission_cycle_name;
    private String c_application_form;
    /**
     * Kept as Date rather than String so getStartEndDate can format it; that method needs both
     * dates set.
     */
    private Date c_admission_start_date;
    private Date c_admission_end_date;
    private String c_status;
    /**
     * These counters arrive as text, so parse them before any arithmetic and expect empty or
     * non-numeric values.
     */
    private String c_total_registration;
    private String c_not_yet_accepeted;
    private String c_accepted;
    private String c_program;
    private String c_is_student_enrolled;
    private String c_enquiry;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getC_admission_cycle_name() {
        return c_admission_cycle_name;
    }

    public void setC_admission_cycle_name(String c_admission_cycle_name) {
        this.c_admission_cycle_name = c_admission_cycle_name;
    }

    public String getC_application_form() {
        return c_application_form;
    }

    public void setC_application_form(String c_application_form) {
        this.c_application_form = c_application_form;
    }

    public Date getC_admission_start_date() {
        return c_admission_start_date;
    }

    public void setC_admission_start_date(Date c_admission_start_date) {
        this.c_admission_start_date = c_admission_start_date;
    }

    public Date getC_admission_end_date() {
        return c_admission_end_date;
    }

    public void setC_admission_end_date(Date c_admission_end_date) {
        this.c_admission_end_date = c_admission_end_date;
    }

    public String getC_status() {
        return c_status;
    }

    public void setC_status(String c_status) {
        this.c_status = c_status;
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

    public String getC_program() {
        return c_program;
    }

    public void setC_program(String c_program) {
        this.c_program = c_program;
    }

    /**
     * Builds the start date as a three-letter month, two-digit day, comma and four-digit year,
     * then two spaces, a hyphen and two spaces, then the end date in the same form. Both dates
     * must be set, because SimpleDateFormat.format throws NullPointerException on null.
     */
    public String getStartEndDate() {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; it uses the default
        // locale and time zone, so month names and the calendar day shown depend on the device.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
        return sdf.format(c_admission_start_date) + "  -  " + sdf.format(c_admission_end_date);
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
