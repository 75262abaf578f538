/*
 * Plain holder for a student's academic identity: first and last name, enrollment and university
 * roll numbers, admission date, status and batch name, each a String behind a plain getter and
 * setter. The seven fields carry the same names as part of UserAcademicData, so an instance can be
 * filled field by field from one; nothing here validates or converts a value, so null and empty
 * strings pass through.
 */
package com.selrovik.creatrix.main.modules.userprofile.model;

import java.io.Serializable;

/**
 * Serializable works as is because every field is a String; a new field of a non-serializable type
 * would make writing an instance fail with NotSerializableException.
 */
public class AcademicData implements Serializable{

    private String c_first_name;
    private String c_lastname;
    private String c_enrollment_no;
    private String c_university_roll_no;
    private String c_admission_date;
    private String c_status;
    private String c_batch_name;

    public String getC_first_name() {
        return c_first_name;
    }

    public void setC_first_name(String c_first_name) {
        this.c_first_name = c_first_name;
    }

    public String getC_lastname() {
        return c_lastname;
    }

    public void setC_lastname(String c_lastname) {
        this.c_lastname = c_lastname;
    }

    public String getC_enrollment_no() {
        return c_enrollment_no;
    }

    public void setC_enrollment_no(String c_enrollment_no) {
        this.c_enrollment_no = c_enrollment_no;
    }

    public String getC_university_roll_no() {
        return c_university_roll_no;
    }

    public void setC_university_roll_no(String c_university_roll_no) {
        this.c_university_roll_no = c_university_roll_no;
    }

    public String getC_admission_date() {
        return c_admission_date;
    }

    public void setC_admission_date(String c_admission_date) {
        this.c_admission_date = c_admission_date;
    }

    public String getC_status() {
        return c_status;
    }

    public void setC_status(String c_status) {
        this.c_status = c_status;
    }

    public String getC_batch_name() {
        return c_batch_name;
    }

    public void setC_batch_name(String c_batch_name) {
        this.c_batch_name = c_batch_name;
    }
}
