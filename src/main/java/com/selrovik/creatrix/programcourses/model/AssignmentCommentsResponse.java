/*
 * Bundles a comments payload with message and code strings; with no setters or constructor, the
 * fields stay null unless something writes them reflectively.
 */
package com.selrovik.creatrix.programcourses.model;

public class AssignmentCommentsResponse {
    private AssignmentCommentsData assignment;
    private String message;
    private String code;

    public AssignmentCommentsData getAssignment() {
        return assignment;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
}
