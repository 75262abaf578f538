/*
 * Request pairing one c_schedule_id with a list of c_faculty_id values.
 */
package com.selrovik.creatrix.calendar.model;

import java.util.ArrayList;
import java.util.List;

public class EventSwapToRequest {
    private String c_schedule_id;
    /**
     * Starts as an empty list, so callers can add ids directly; the setter swaps in the caller's
     * own list.
     */
    private List<String> c_faculty_id=new ArrayList<>();

    public List<String> getC_faculty_id() {
        return c_faculty_id;
    }

    public void setC_faculty_id(List<String> c_faculty_id) {
        this.c_faculty_id = c_faculty_id;
    }

    public String getC_schedule_id() {
        return c_schedule_id;
    }

    public void setC_schedule_id(String c_schedule_id) {
        this.c_schedule_id = c_schedule_id;
    }
}
