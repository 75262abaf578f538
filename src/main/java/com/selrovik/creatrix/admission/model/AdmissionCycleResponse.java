/*
 * Carries the admission cycle list under the key admission, beside BaseResponse's code and
 * message.
 */
package com.selrovik.creatrix.admission.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.ArrayList;

/**
 * Answer of the admission cycle list.
 */
public class AdmissionCycleResponse extends BaseResponse {

    private ArrayList<AdmissionCycle> admission;

    public ArrayList<AdmissionCycle> getAdmission() {
        return admission;
    }
}
