package com.selrovik.creatrix.programcourses.model;

public class AssignmentCommentsResponse {
    private AssignmentCommentsData assignment;
    private String message;
    private String code;

}
