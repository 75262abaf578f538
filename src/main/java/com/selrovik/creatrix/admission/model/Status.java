/*
 * String constants for admission status labels. The private constructor blocks instances, and any
 * match against them must use these exact spellings and letter case.
 */
package com.selrovik.creatrix.admission.model;

public class Status {
    public static final String REJECTED = "Rejected";
    public static final String ADMITTED = "Admitted";
    public static final String ACCEPTED = "Accepted";
    public static final String WAIT_LISTED = "Wait listed";
    public static final String SCREENING_IN_PROGRESS = "Screening in Progress";

    private Status() {
    }
}
