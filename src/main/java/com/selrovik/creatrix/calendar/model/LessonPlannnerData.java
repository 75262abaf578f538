/*
 * Holds one schedule entry with its course, section, room, building, times and note, plus a list
 * of LessonPlanDetail entries. Every value except that list is a string, so counts and times come
 * in and go out unparsed.
 */
package com.selrovik.creatrix.calendar.model;

import java.util.List;

public class LessonPlannnerData {

    /**
     * Identifies the schedule entry; no field here is checked or defaulted, so each stays null
     * until its setter runs.
     */
    private String c_schedule_id;
    private String c_course_name;
    private String c_session_type;
    private String c_program_section_name;
    private String c_teaching_method;
    private String c_room;
    private String c_building;
    private String c_course_section_name;
    /**
     * Counts are stored as strings, and callers must parse them and handle null or non-numeric
     * text.
     */
    private String c_unit_count;
    /**
     * Start and end times are plain strings with no format enforced here, so ordering or comparing
     * them is left to callers.
     */
    private String c_schedule_end_time;
    private String c_course_section_id;
    /**
     * Has no initializer, unlike list fields elsewhere in this package, so getC_plan returns null
     * until setC_plan runs. The setter keeps the given list, so later changes to that list show
     * through here.
     */
    private List<LessonPlanDetail> c_plan;
    private String c_semester_id;
    private String c_topic_count;
    private String c_schedule_start_time;
    /**
     * Free-text note, kept exactly as given.
     */
    private String c_note;

    public String getC_schedule_id() {
        return c_schedule_id;
    }

    public void setC_schedule_id(String c_schedule_id) {
        this.c_schedule_id = c_schedule_id;
    }

    public String getC_course_name() {
        return c_course_name;
    }

    public void setC_course_name(String c_course_name) {
        this.c_course_name = c_course_name;
    }

    public String getC_session_type() {
        return c_session_type;
    }

    public void setC_session_type(String c_session_type) {
        this.c_session_type = c_session_type;
    }

    public String getC_program_section_name() {
        return c_program_section_name;
    }

    public void setC_program_section_name(String c_program_section_name) {
        this.c_program_section_name = c_program_section_name;
    }

    public String getC_teaching_method() {
        return c_teaching_method;
    }

    public void setC_teaching_method(String c_teaching_method) {
        this.c_teaching_method = c_teaching_method;
    }

    public String getC_room() {
        return c_room;
    }

    public void setC_room(String c_room) {
        this.c_room = c_room;
    }

    public String getC_course_section_name() {
        return c_course_section_name;
    }

    public void setC_course_section_name(String c_course_section_name) {
        this.c_course_section_name = c_course_section_name;
    }

    /**
     * The accessors follow a different order from the field declarations; each one still reads and
     * writes only its own field.
     */
    public String getC_course_section_id() {
        return c_course_section_id;
    }

    public void setC_course_section_id(String c_course_section_id) {
        this.c_course_section_id = c_course_section_id;
    }

    public String getC_unit_count() {
        return c_unit_count;
    }

    public void setC_unit_count(String c_unit_count) {
        this.c_unit_count = c_unit_count;
    }

    public String getC_schedule_end_time() {
        return c_schedule_end_time;
    }

    public void setC_schedule_end_time(String c_schedule_end_time) {
        this.c_schedule_end_time = c_schedule_end_time;
    }

    public List<LessonPlanDetail> getC_plan() {
        return c_plan;
    }

    public void setC_plan(List<LessonPlanDetail> c_plan) {
        this.c_plan = c_plan;
    }

    public String getC_semester_id() {
        return c_semester_id;
    }

    public void setC_semester_id(String c_semester_id) {
        this.c_semester_id = c_semester_id;
    }

    public String getC_topic_count() {
        return c_topic_count;
    }

    public void setC_topic_count(String c_topic_count) {
        this.c_topic_count = c_topic_count;
    }

    public String getC_schedule_start_time() {
        return c_schedule_start_time;
    }

    public void setC_schedule_start_time(String c_schedule_start_time) {
        this.c_schedule_start_time = c_schedule_start_time;
    }

    public String getC_note() {
        return c_note;
    }

    public void setC_note(String c_note) {
        this.c_note = c_note;
    }

    /**
     * The c_building accessors sit at the end but pair with the field declared next to c_room.
     */
    public String getC_building() {
        return c_building;
    }

    public void setC_building(String c_building) {
        this.c_building = c_building;
    }
}
