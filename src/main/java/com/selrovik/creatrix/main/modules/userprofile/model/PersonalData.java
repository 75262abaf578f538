/*
 * Serializable holder for a user's personal and contact fields (gender, blood group, email, mobile
 * and landline numbers), all Strings read and written through plain accessors. No format checks
 * are made, so an email or phone number is kept exactly as given, including null.
 */
package com.selrovik.creatrix.main.modules.userprofile.model;

import java.io.Serializable;

/**
 * Every field is a String, which keeps the class serializable without extra work.
 */
public class PersonalData implements Serializable{

    private String c_gender;
    private String c_bloodgroup;
    private String c_email;
    private String c_mobile_number;
    private String c_landline;

    public String getC_landline() {
        return c_landline;
    }

    public void setC_landline(String c_landline) {
        this.c_landline = c_landline;
    }

    public String getC_bloodgroup() {
        return c_bloodgroup;
    }

    public void setC_bloodgroup(String c_bloodgroup) {
        this.c_bloodgroup = c_bloodgroup;
    }

    public String getC_mobile_number() {
        return c_mobile_number;
    }

    public void setC_mobile_number(String c_mobile_number) {
        this.c_mobile_number = c_mobile_number;
    }

    public String getC_email() {
        return c_email;
    }

    public void setC_email(String c_email) {
        this.c_email = c_email;
    }

    public String getC_gender() {
        return c_gender;
    }

    public void setC_gender(String c_gender) {
        this.c_gender = c_gender;
    }
}
