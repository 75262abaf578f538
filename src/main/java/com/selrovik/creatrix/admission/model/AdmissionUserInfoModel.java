package com.selrovik.creatrix.admission.model;

/**
 * A row of an applicant's basic information (AdmissionStudentDetail.basic); nothing reads its fields.
 */
public class AdmissionUserInfoModel {
}
