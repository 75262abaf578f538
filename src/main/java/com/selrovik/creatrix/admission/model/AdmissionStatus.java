package com.selrovik.creatrix.admission.model;

/**
 * An application status of the status filter list (AdmissionStatusObject); the same entry as StatusData.
 */
public class AdmissionStatus extends StatusData {
}
