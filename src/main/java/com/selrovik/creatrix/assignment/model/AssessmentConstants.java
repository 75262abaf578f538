/*
 * Holds two string keys, token and selected assignment; the private constructor stops instances.
 */
package com.selrovik.creatrix.assignment.model;

public class AssessmentConstants {

    private AssessmentConstants() {
    }

    public static final String TOKEN = "token";

    public static final String SELECTED_ASSIGNMENT = "selected_assignment";
}
