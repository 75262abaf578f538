package com.selrovik.creatrix.admission.model;

/**
 * A note on an applicant (AdmissionStudentDetail.notes); nothing reads its fields.
 */
public class AdmissionUserNotesModel {
}
