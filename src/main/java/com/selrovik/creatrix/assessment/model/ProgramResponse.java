package com.selrovik.creatrix.assessment.model;

/** A program the faculty member teaches in (the dashboard's program spinner). */
public class ProgramResponse {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
