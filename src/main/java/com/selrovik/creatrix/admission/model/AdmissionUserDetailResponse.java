package com.selrovik.creatrix.admission.model;

/**
 * Answer of an enquiry's detail: {"admission": {"student": {...}}}.
 */
public class AdmissionUserDetailResponse {

    private AdmissionUserDetail admission;
}
