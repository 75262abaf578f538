/*
 * Mutable holder for one course section's schedule: ids and name as strings, a list of
 * ScheduleDetail days, and a boolean selected flag changed only through setSelected.
 */
package com.selrovik.creatrix.main.modules.login.model;

import java.util.ArrayList;
import java.util.List;

public class CourseSchedule {
    private String c_course_section_id ;

    private String c_semester_id;

    /**
     * Starts empty, so the getter returns a list rather than null unless the setter is given null.
     * The getter returns this same list, so changes made through it stick.
     */
    private List<ScheduleDetail> c_schedule_details = new ArrayList<ScheduleDetail>();

    private String c_course_section_name;

    /**
     * Defaults to false and is left out of toString, so two entries that differ only in selection
     * print the same.
     */
    private boolean selected = false;

    public boolean isSelected() {
        return selected;
    }

    public String getC_course_section_id ()
    {
        return c_course_section_id ;
    }

    public void setC_course_section_id (String c_course_section_id )
    {
        this.c_course_section_id  = c_course_section_id ;
    }

    public String getC_semester_id ()
    {
        return c_semester_id;
    }

    public void setC_semester_id (String c_semester_id)
    {
        this.c_semester_id = c_semester_id;
    }

    public List<ScheduleDetail> getC_schedule_details() {
        return c_schedule_details;
    }

    public void setC_schedule_details(List<ScheduleDetail> c_schedule_details) {
        this.c_schedule_details = c_schedule_details;
    }

    public String getC_course_section_name ()
    {
        return c_course_section_name;
    }

    public void setC_course_section_name (String c_course_section_name)
    {
        this.c_course_section_name = c_course_section_name;
    }

    @Override
    public String toString()
    {
        // Nested details print through ScheduleDetail.toString, which in turn prints each
        // ScheduleTiming.
        return "CourseSchedule [c_course_section_id = "+c_course_section_id +", c_semester_id = "+c_semester_id+", c_schedule_details = "+c_schedule_details+", c_course_section_name = "+c_course_section_name+"]";
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }



}
