/*
 * Holds a reply's code and assessment list; it does not extend BaseResponse, so it declares code
 * itself.
 */
package com.selrovik.creatrix.assessment.model;

import java.util.List;

/** The assessment schedule of an institution. */
public class AssesmentResponse {
    private String code;
    private List<Assessment> assessment;

    public String getCode() {
        return code;
    }

    public List<Assessment> getAssessment() {
        return assessment;
    }
}
