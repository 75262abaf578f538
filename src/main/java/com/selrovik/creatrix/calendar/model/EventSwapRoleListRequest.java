/*
 * Request body holding one c_faculty_id and one c_schedule_id as strings; both stay null until
 * set, and nothing is checked here.
 */
package com.selrovik.creatrix.calendar.model;

public class EventSwapRoleListRequest {

    private String c_faculty_id;
    private String c_schedule_id;

    public String getC_faculty_id() {
        return c_faculty_id;
    }

    public void setC_faculty_id(String c_faculty_id) {
        this.c_faculty_id = c_faculty_id;
    }

    public String getC_schedule_id() {
        return c_schedule_id;
    }

    public void setC_schedule_id(String c_schedule_id) {
        this.c_schedule_id = c_schedule_id;
    }
}
