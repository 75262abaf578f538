package com.selrovik.creatrix.admission.model;

/**
 * Answer of a program's applicant list and of a cycle's enquirer list.
 */
public class AdmissionUserListResponse {

    private AdmissionUserList admission;

    public AdmissionUserList getAdmission() {
        return admission;
    }
}
