/*
 * Flat record of a user's profile; ProfileDashboardPresenter takes it from the academic-data
 * response's getUser() and passes it to the dashboard view's updateUserProfileData. It merges the
 * eighteen fields that AcademicData, EducationData and PersonalData split into three groups, plus
 * an image field found only here, so those smaller objects can be filled by copying the matching
 * getters. Every field is a String with an unchecked getter and setter, and unlike those three
 * classes it does not implement Serializable.
 */
package com.selrovik.creatrix.main.modules.userprofile.model;

public class UserAcademicData {

    /**
     * These four fields, with c_admission_date, c_status and c_batch_name, are the ones
     * AcademicData holds.
     */
    private String c_first_name;
    private String c_lastname;
    private String c_enrollment_no;
    private String c_university_roll_no;
    /**
     * The only field with no counterpart in the three smaller classes; no format is imposed on it
     * here.
     */
    private String c_user_image;
    private String c_admission_date;
    /**
     * This field through c_cr_specilization form the five fields that EducationData holds.
     */
    private String c_education_details;
    private String c_cr_highest_edu_participation;
    private String c_cr_tertiary_entr_score;
    private String c_professional_clubs;
    private String c_cr_specilization;
    /**
     * c_gender through c_landline match the five fields of PersonalData.
     */
    private String c_gender;
    private String c_bloodgroup;
    private String c_email;
    private String c_mobile_number;
    private String c_landline;
    /**
     * These two follow the personal group but belong with the AcademicData fields.
     */
    private String c_status;
    private String c_batch_name;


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

    public String getC_gender() {
        return c_gender;
    }

    public void setC_gender(String c_gender) {
        this.c_gender = c_gender;
    }

    public String getC_bloodgroup() {
        return c_bloodgroup;
    }

    public void setC_bloodgroup(String c_bloodgroup) {
        this.c_bloodgroup = c_bloodgroup;
    }

    /**
     * Returns whatever was stored, possibly null or empty, so code that loads an image from it
     * must handle both.
     */
    public String getC_user_image() {
        return c_user_image;
    }

    public void setC_user_image(String c_user_image) {
        this.c_user_image = c_user_image;
    }

    public String getC_landline() {
        return c_landline;
    }

    public void setC_landline(String c_landline) {
        this.c_landline = c_landline;
    }

    public String getC_email() {
        return c_email;
    }

    public void setC_email(String c_email) {
        this.c_email = c_email;
    }

    public String getC_enrollment_no() {
        return c_enrollment_no;
    }

    public void setC_enrollment_no(String c_enrollment_no) {
        this.c_enrollment_no = c_enrollment_no;
    }

    public String getC_first_name() {
        return c_first_name;
    }

    public void setC_first_name(String c_first_name) {
        this.c_first_name = c_first_name;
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

    public String getC_lastname() {
        return c_lastname;
    }

    public void setC_lastname(String c_lastname) {
        this.c_lastname = c_lastname;
    }

    public String getC_mobile_number() {
        return c_mobile_number;
    }

    public void setC_mobile_number(String c_mobile_number) {
        this.c_mobile_number = c_mobile_number;
    }


    public String getC_education_details() {
        return c_education_details;
    }

    public void setC_education_details(String c_education_details) {
        this.c_education_details = c_education_details;
    }

    public String getC_cr_highest_edu_participation() {
        return c_cr_highest_edu_participation;
    }

    public void setC_cr_highest_edu_participation(String c_cr_highest_edu_participation) {
        this.c_cr_highest_edu_participation = c_cr_highest_edu_participation;
    }

    public String getC_cr_tertiary_entr_score() {
        return c_cr_tertiary_entr_score;
    }

    public void setC_cr_tertiary_entr_score(String c_cr_tertiary_entr_score) {
        this.c_cr_tertiary_entr_score = c_cr_tertiary_entr_score;
    }

    public String getC_cr_specilization() {
        return c_cr_specilization;
    }

    public void setC_cr_specilization(String c_cr_specilization) {
        this.c_cr_specilization = c_cr_specilization;
    }

    public String getC_professional_clubs() {
        return c_professional_clubs;
    }

    public void setC_professional_clubs(String c_professional_clubs) {
        this.c_professional_clubs = c_professional_clubs;
    }

}
