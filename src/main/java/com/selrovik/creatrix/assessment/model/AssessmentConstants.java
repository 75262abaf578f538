package com.selrovik.creatrix.assessment.model;

public class AssessmentConstants {

    public static final String TOKEN = "token";
    public static final String SELECTED_ASSIGNMENT = "selected_assignment";

    private AssessmentConstants() {
        // This class is not publicly instantiable
    }

}
