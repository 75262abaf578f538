/*
 * Holds per-status counts for one schedule: total, present, absent, leave, half day and late. Each
 * getter returns exactly what its setter stored, or null if the setter never ran.
 */
package com.selrovik.creatrix.attendance.model;

import java.io.Serializable;

public class UnmarkedAttnCourseDetail implements Serializable {

    /**
     * All counts are strings, not numbers, so callers must parse them and handle null or
     * non-numeric text; nothing here checks that the parts add up to the total.
     */
    private String c_total;
    private String c_present;
    private String c_absent;
    private String c_leave;
    private String c_half_day;
    private String c_late;

    public String getC_total() {
        return c_total;
    }

    public void setC_total(String c_total) {
        this.c_total = c_total;
    }

    public String getC_present() {
        return c_present;
    }

    public void setC_present(String c_present) {
        this.c_present = c_present;
    }

    public String getC_absent() {
        return c_absent;
    }

    public void setC_absent(String c_absent) {
        this.c_absent = c_absent;
    }

    public String getC_leave() {
        return c_leave;
    }

    public void setC_leave(String c_leave) {
        this.c_leave = c_leave;
    }

    public String getC_half_day() {
        return c_half_day;
    }

    public void setC_half_day(String c_half_day) {
        this.c_half_day = c_half_day;
    }

    public String getC_late() {
        return c_late;
    }

    public void setC_late(String c_late) {
        this.c_late = c_late;
    }

}
