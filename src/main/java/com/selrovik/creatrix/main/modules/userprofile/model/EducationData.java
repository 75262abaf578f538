/*
 * Holds a user's education details as five Strings: professional clubs, education details, highest
 * education participation, tertiary entrance score and specialization. Each has a matching getter
 * and setter with no checks, so null and empty values are stored and returned unchanged, and the
 * names repeat those in UserAcademicData.
 */
package com.selrovik.creatrix.main.modules.userprofile.model;

import java.io.Serializable;

public class EducationData implements Serializable {

    private String c_professional_clubs;
    private String c_education_details;
    private String c_cr_highest_edu_participation;
    /**
     * The score is kept as text, so any numeric comparison or sorting must parse it first and cope
     * with null or non-numeric input.
     */
    private String c_cr_tertiary_entr_score;
    private String c_cr_specilization;

    public String getC_professional_clubs() {
        return c_professional_clubs;
    }

    public void setC_professional_clubs(String c_professional_clubs) {
        this.c_professional_clubs = c_professional_clubs;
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
}
