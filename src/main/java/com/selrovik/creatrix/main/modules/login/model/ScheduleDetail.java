/*
 * Mutable holder for one day of a course section's schedule: a day string and the list of
 * ScheduleTiming slots on that day.
 */
package com.selrovik.creatrix.main.modules.login.model;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDetail {

    private String c_day;

    /**
     * Starts empty, and the getter returns this same list, so callers can add slots to it
     * directly.
     */
    private List<ScheduleTiming> c_schedules = new ArrayList<ScheduleTiming>();

    public String getC_day ()
    {
        return c_day;
    }

    public void setC_day (String c_day)
    {
        this.c_day = c_day;
    }

    public List<ScheduleTiming> getC_schedules() {
        return c_schedules;
    }

    public void setC_schedules(List<ScheduleTiming> c_schedules) {
        this.c_schedules = c_schedules;
    }

    @Override
    public String toString()
    {
        return "ScheduleDetail [c_day = "+c_day+", c_schedules = "+c_schedules+"]";
    }
}
