package com.selrovik.creatrix.admission.model;

/**
 * Answer of the application status filter list.
 */
public class AdmissionStatusResponse {

    private AdmissionStatusData admission;

    public AdmissionStatusData getAdmission() {
        return admission;
    }
}
