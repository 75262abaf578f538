/*
 * Mutable data holder for one course and its section, kept as strings, plus an int color and a
 * nested list of CourseSchedule entries. Each of those entries holds ScheduleDetail days with
 * ScheduleTiming slots. Every field has a plain getter and setter with no checks. toString prints
 * most fields, including the nested schedule list through each element's own toString.
 */
package com.selrovik.creatrix.main.modules.login.model;

import java.util.ArrayList;
import java.util.List;

public class Courses {


    /**
     * An int rather than a string, so it reads as 0 until setColor is called; it is left out of
     * toString.
     */
    private int color;

    private String c_course_id ;

    /**
     * Held as a string like the rest, so it carries no boolean meaning by itself.
     */
    private String c_default_course;

    private String c_course_name;

    private String c_code;

    private String c_course_section_name;

    private String c_course_self_registration_id;

    /**
     * Counts, flags and credit hours here are held as strings, so any arithmetic or boolean test
     * needs the caller to parse them and to cope with null.
     */
    private String c_registered_students;

    /**
     * Stored as a string, not a boolean; this class defines no accepted values for it.
     */
    private String c_is_course_self_registration;

    private String  c_course_section_id ;

    private String c_semester_id;

    private String c_credit_hours;

    /**
     * Starts as an empty list, so getC_course_section_schedules returns a non-null list until a
     * setter call passes null.
     */
    private List<CourseSchedule> c_course_section_schedules=new ArrayList<CourseSchedule>();

    private String c_print_name;

    private String c_course_self_registration_status;

    private String c_semester_name;

    private String c_course_type_id;

    /**
     * From here down, none of these fields appear in toString output.
     */
    private String c_program_id;

    private String c_prerequisite_course;

    /**
     * Dates are plain strings with no format check; comparing or sorting them needs parsing by the
     * caller.
     */
    private String c_course_start_date;

    private String c_course_end_date;

    /**
     * Rating is also a string, stored exactly as given.
     */
    private String c_course_rating;

    public String getC_program_id() {
        return c_program_id;
    }

    public void setC_program_id(String c_program_id) {
        this.c_program_id = c_program_id;
    }

    public String getC_prerequisite_course() {
        return c_prerequisite_course;
    }

    public void setC_prerequisite_course(String c_prerequisite_course) {
        this.c_prerequisite_course = c_prerequisite_course;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getC_course_id ()
    {
        return c_course_id ;
    }

    public void setC_course_id (String c_course_id )
    {
        this.c_course_id  = c_course_id ;
    }

    public String getC_default_course ()
    {
        return c_default_course;
    }

    public void setC_default_course (String c_default_course)
    {
        this.c_default_course = c_default_course;
    }

    public String getC_course_name ()
    {
        return c_course_name;
    }

    public void setC_course_name (String c_course_name)
    {
        this.c_course_name = c_course_name;
    }

    public String getC_code ()
    {
        return c_code;
    }

    public void setC_code (String c_code)
    {
        this.c_code = c_code;
    }

    public String getC_course_section_name ()
    {
        return c_course_section_name;
    }

    public void setC_course_section_name (String c_course_section_name)
    {
        this.c_course_section_name = c_course_section_name;
    }

    public String getC_course_self_registration_id ()
    {
        return c_course_self_registration_id;
    }

    public void setC_course_self_registration_id (String c_course_self_registration_id)
    {
        this.c_course_self_registration_id = c_course_self_registration_id;
    }

    public String getC_registered_students ()
    {
        return c_registered_students;
    }

    public void setC_registered_students (String c_registered_students)
    {
        this.c_registered_students = c_registered_students;
    }

    public String getC_is_course_self_registration ()
    {
        return c_is_course_self_registration;
    }

    public void setC_is_course_self_registration (String c_is_course_self_registration)
    {
        this.c_is_course_self_registration = c_is_course_self_registration;
    }

    /**
     * This field and c_semester_id share names with CourseSchedule fields but are separate values;
     * nothing here keeps them in step with the entries in c_course_section_schedules.
     */
    public String getC_course_section_id() {
        return c_course_section_id;
    }

    public void setC_course_section_id(String c_course_section_id) {
        this.c_course_section_id = c_course_section_id;
    }

    public String getC_semester_id ()
    {
        return c_semester_id;
    }

    public void setC_semester_id (String c_semester_id)
    {
        this.c_semester_id = c_semester_id;
    }

    public String getC_credit_hours ()
    {
        return c_credit_hours;
    }

    public void setC_credit_hours (String c_credit_hours)
    {
        this.c_credit_hours = c_credit_hours;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * Courses object.
     */
    public List<CourseSchedule> getC_course_section_schedules() {
        return c_course_section_schedules;
    }

    /**
     * Keeps the given list reference as it is, so later changes to that list show up here, and
     * null replaces the default empty list.
     */
    public void setC_course_section_schedules(List<CourseSchedule> c_course_section_schedules) {
        this.c_course_section_schedules = c_course_section_schedules;
    }

    public String getC_print_name() {
        return c_print_name;
    }

    public void setC_print_name(String c_print_name) {
        this.c_print_name = c_print_name;
    }

    public String getC_course_self_registration_status ()
    {
        return c_course_self_registration_status;
    }

    public void setC_course_self_registration_status (String c_course_self_registration_status)
    {
        this.c_course_self_registration_status = c_course_self_registration_status;
    }

    public String getC_semester_name ()
    {
        return c_semester_name;
    }

    public void setC_semester_name (String c_semester_name)
    {
        this.c_semester_name = c_semester_name;
    }

    public String getC_course_type_id ()
    {
        return c_course_type_id;
    }

    public void setC_course_type_id (String c_course_type_id)
    {
        this.c_course_type_id = c_course_type_id;
    }

    /**
     * Prints the section schedules by calling toString on each CourseSchedule, which in turn
     * prints its days and timings, so the output can grow long.
     */
    @Override
    public String toString()
    {
        return "Courses [c_course_id = "+c_course_id +", c_default_course = "+c_default_course+", c_course_name = "+c_course_name+", c_code = "+c_code+", c_course_section_name = "+c_course_section_name+", c_course_self_registration_id = "+c_course_self_registration_id+", c_registered_students = "+c_registered_students+", c_is_course_self_registration = "+c_is_course_self_registration+", c_course_section_id = "+c_course_section_id +", c_semester_id = "+c_semester_id+", c_credit_hours = "+c_credit_hours+", c_course_section_schedules = "+c_course_section_schedules+", c_print_name = "+c_print_name+", c_course_self_registration_status = "+c_course_self_registration_status+", c_semester_name = "+c_semester_name+", c_course_type_id = "+c_course_type_id+"]";
    }

    public String getC_course_start_date() {
        return c_course_start_date;
    }

    public void setC_course_start_date(String c_course_start_date) {
        this.c_course_start_date = c_course_start_date;
    }

    public String getC_course_end_date() {
        return c_course_end_date;
    }

    public void setC_course_end_date(String c_course_end_date) {
        this.c_course_end_date = c_course_end_date;
    }

    public String getC_course_rating() {
        return c_course_rating;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setC_course_rating(String c_course_rating) {
        this.c_course_rating = c_course_rating;
    }
}
