/*
 * Response wrapping a single StudentTranscriptDetailData, reached through one read-only getter.
 */
package com.selrovik.creatrix.main.modules.userprofile.model;

public class StudentTranscriptDetailDataResponse {

    private StudentTranscriptDetailData transcript_detail;

    public StudentTranscriptDetailData getTranscript_detail() {
        return transcript_detail;
    }
}
