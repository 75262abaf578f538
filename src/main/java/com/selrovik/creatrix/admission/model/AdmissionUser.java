/*
 * Holds one student row of an admission list: registration and student ids, name, program, contact
 * details, status and a status percentage, all as strings. Only getC_status_percentage derives
 * anything. It substitutes "0" for a missing value, so that getter never returns null or an empty
 * string.
 */
package com.selrovik.creatrix.admission.model;

/**
 * Retrofit Model class to hold Student inside Admission List
 */

public class AdmissionUser {
    private String c_registration_id;
    private String c_student_name;
    private String c_student_id;
    private String c_program_name;
    private String c_program_id;
    private String c_student_email;
    private String c_phone;
    private String c_status;
    /**
     * Stored raw; read it through its getter, which replaces null and empty with "0".
     */
    private String c_status_percentage;

    public String getC_phone() {
        return c_phone;
    }

    public void setC_phone(String c_phone) {
        this.c_phone = c_phone;
    }

    public String getC_registration_id() {
        return c_registration_id;
    }

    public void setC_registration_id(String c_registration_id) {
        this.c_registration_id = c_registration_id;
    }

    public String getC_student_name() {
        return c_student_name;
    }

    public void setC_student_name(String c_student_name) {
        this.c_student_name = c_student_name;
    }

    public String getC_student_id() {
        return c_student_id;
    }

    public void setC_student_id(String c_student_id) {
        this.c_student_id = c_student_id;
    }

    public String getC_program_name() {
        return c_program_name;
    }

    public void setC_program_name(String c_program_name) {
        this.c_program_name = c_program_name;
    }

    public String getC_program_id() {
        return c_program_id;
    }

    public void setC_program_id(String c_program_id) {
        this.c_program_id = c_program_id;
    }

    public String getC_student_email() {
        return c_student_email;
    }

    public void setC_student_email(String c_student_email) {
        this.c_student_email = c_student_email;
    }

    public String getC_status() {
        return c_status;
    }

    public void setC_status(String c_status) {
        this.c_status = c_status;
    }

    public String getC_status_percentage() {
        // Null and the empty string both become "0"; any other text passes through unchanged,
        // including a single space or a non-numeric value, so parsing can still fail. Example:
        // null gives "0", "" gives "0" and "45" gives "45".
        if (c_status_percentage == null) {
            return "0";
        } else {
            return c_status_percentage.equals("") ? "0" : c_status_percentage;
        }
    }

    public void setC_status_percentage(String c_status_percentage) {
        this.c_status_percentage = c_status_percentage;
    }
}
