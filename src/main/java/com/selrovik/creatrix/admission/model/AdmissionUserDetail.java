/*
 * Outer wrapper holding one AdmissionStudentDetail under student, null until set.
 */
package com.selrovik.creatrix.admission.model;

public class AdmissionUserDetail {

    private AdmissionStudentDetail student;

    public AdmissionStudentDetail getStudent() {
        return student;
    }

    public void setStudent(AdmissionStudentDetail student) {
        this.student = student;
    }
}
