package com.selrovik.creatrix.admission.model;

/**
 * Answer of an application's status, group and staff choices.
 */
public class AdmissStatusResponse {

    private AdmissStatusData admission;

    public AdmissStatusData getAdmission() {
        return admission;
    }
}
