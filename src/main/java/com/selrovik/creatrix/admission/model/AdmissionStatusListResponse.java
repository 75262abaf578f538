package com.selrovik.creatrix.admission.model;

import com.selrovik.creatrix.apis.BaseResponse;

/**
 * Answer of the enquiry status list, read as the choices of an enquiry's status.
 */
public class AdmissionStatusListResponse extends BaseResponse {

    private AdmissionRegistrationStatusList admissionregistration;

    public AdmissionRegistrationStatusList getAdmissionregistration() {
        return admissionregistration;
    }
}
