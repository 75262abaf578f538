/*
 * Top-level Gson model of the pending-lessons reply. It holds a code string, a message string and
 * a list of ProgramItem entries, each of which carries its own CourseItem list, so the data nests
 * as response, then program, then course.
 */
package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Implements pending lessons response
 */

public class PendingLessonsResponse {

    @SerializedName("code")
    private String code;

    /**
     * Stays null when the reply has no program key, so check it before iterating.
     */
    @SerializedName("program")
    private List<ProgramItem> program;

    @SerializedName("message")
    private String message;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setProgram(List<ProgramItem> program) {
        this.program = program;
    }

    public List<ProgramItem> getProgram() {
        return program;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
