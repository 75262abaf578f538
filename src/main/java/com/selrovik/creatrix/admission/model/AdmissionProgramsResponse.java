package com.selrovik.creatrix.admission.model;

import com.selrovik.creatrix.apis.BaseResponse;

/**
 * Answer of a cycle's program list.
 */
public class AdmissionProgramsResponse extends BaseResponse {

    private AdmissionProgramWrap admission;

    public AdmissionProgramWrap getAdmission() {
        return admission;
    }
}
