package com.selrovik.creatrix.admission.model;

/**
 * Answer of the cycle and program statistics calls.
 */
public class StatisticsResponse {

    private Admission_Stat admission;

    public Admission_Stat getAdmission() {
        return admission;
    }
}
