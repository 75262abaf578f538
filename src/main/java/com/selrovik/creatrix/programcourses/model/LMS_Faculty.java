package com.selrovik.creatrix.programcourses.model;

/** A faculty member who teaches the course. */
public class LMS_Faculty {

    private String name;
    private String c_email;

    public String getName() {
        return name;
    }

    public String getC_email() {
        return c_email;
    }
}
