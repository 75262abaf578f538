package com.selrovik.creatrix.admission.model;

import java.util.ArrayList;

/**
 * Retrofit Model class to hold Admission List of Students
 */

public class AdmissionUserList {
    private ArrayList<AdmissionUser> student = new ArrayList<>();

    public ArrayList<AdmissionUser> getStudent() {
        return student;
    }

    public void setStudent(ArrayList<AdmissionUser> student) {
        this.student = student;
    }
}
