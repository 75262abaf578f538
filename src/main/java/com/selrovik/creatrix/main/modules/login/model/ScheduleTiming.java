/*
 * Mutable holder for one scheduled slot: faculty name, start and end time, and room, all plain
 * strings with getters and setters.
 */
package com.selrovik.creatrix.main.modules.login.model;

public class ScheduleTiming {


    private String c_faculty_name;

    /**
     * Times are strings with no format or order check, so an end before the start is stored as
     * given.
     */
    private String c_start_time;

    private String c_end_time;

    private String c_room;

    public String getC_faculty_name ()
    {
        return c_faculty_name;
    }

    public void setC_faculty_name (String c_faculty_name)
    {
        this.c_faculty_name = c_faculty_name;
    }

    public String getC_start_time ()
    {
        return c_start_time;
    }

    public void setC_start_time (String c_start_time)
    {
        this.c_start_time = c_start_time;
    }

    public String getC_end_time ()
    {
        return c_end_time;
    }

    public void setC_end_time (String c_end_time)
    {
        this.c_end_time = c_end_time;
    }

    public String getC_room ()
    {
        return c_room;
    }

    public void setC_room (String c_room)
    {
        this.c_room = c_room;
    }

    @Override
    public String toString()
    {
        // Used when a ScheduleDetail or CourseSchedule is printed, since their toString prints
        // nested lists element by element.
        return "ScheduleTiming [c_faculty_name = "+c_faculty_name+", c_start_time = "+c_start_time+", c_end_time = "+c_end_time+", c_room = "+c_room+"]";
    }
}
