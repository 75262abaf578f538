package com.selrovik.creatrix.admission.model;

/**
 * An applicant's registration record (AdmissionStudentDetail.admission_registration); nothing reads its fields.
 */
public class AdmissionRegistration {
}
