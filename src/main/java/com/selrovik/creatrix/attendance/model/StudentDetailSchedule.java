/*
 * Holds one scheduled class for a student: course, program, section, semester, faculty, room,
 * attendance type and schedule id as strings, and start, end and extended times as Date values.
 * Three helpers turn those times into display text for a time zone the caller names. Each builds
 * its own SimpleDateFormat with the default locale, so month names and the AM/PM marker follow
 * that locale while the clock values follow the given zone. Only the extended time is treated as
 * optional; the start and end times must be set before the time and date helpers are called.
 */
package com.selrovik.creatrix.attendance.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class StudentDetailSchedule {
    private String c_course_id;
    private String c_course_name;
    private String c_program_name;
    private String c_program_id;
    private String c_faculty_name;
    private String c_course_section_id;
    private String c_course_section_name;
    private String c_program_section_name;
    private String c_program_section_id;
    private String c_room;
    /**
     * Start and end are held as instants with no zone of their own; a zone is applied only when
     * they are formatted.
     */
    private Date c_start_time;
    private Date c_end_time;
    private String c_semester_name;
    private String c_semester_id;
    private String c_attendance_type;
    private String c_schedule_id;
    /**
     * May stay null; getExtendTime checks for that, and the other helpers do not read it.
     */
    private Date c_extended_time;

    public String getC_course_id() {
        return c_course_id;
    }

    public void setC_course_id(String c_course_id) {
        this.c_course_id = c_course_id;
    }

    public String getC_course_name() {
        return c_course_name;
    }

    public void setC_course_name(String c_course_name) {
        this.c_course_name = c_course_name;
    }

    public String getC_program_name() {
        return c_program_name;
    }

    public void setC_program_name(String c_program_name) {
        this.c_program_name = c_program_name;
    }

    public String getC_program_id() {
        return c_program_id;
    }

    public void setC_program_id(String c_program_id) {
        this.c_program_id = c_program_id;
    }

    public String getC_faculty_name() {
        return c_faculty_name;
    }

    public void setC_faculty_name(String c_faculty_name) {
        this.c_faculty_name = c_faculty_name;
    }

    public String getC_course_section_name() {
        return c_course_section_name;
    }

    public void setC_course_section_name(String c_course_section_name) {
        this.c_course_section_name = c_course_section_name;
    }

    public String getC_course_section_id() {
        return c_course_section_id;
    }

    public void setC_course_section_id(String c_course_section_id) {
        this.c_course_section_id = c_course_section_id;
    }

    public String getC_program_section_id() {
        return c_program_section_id;
    }

    public void setC_program_section_id(String c_program_section_id) {
        this.c_program_section_id = c_program_section_id;
    }

    public String getC_program_section_name() {
        return c_program_section_name;
    }

    public void setC_program_section_name(String c_program_section_name) {
        this.c_program_section_name = c_program_section_name;
    }

    public String getC_room() {
        return c_room;
    }

    public void setC_room(String c_room) {
        this.c_room = c_room;
    }

    public String getC_semester_name() {
        return c_semester_name;
    }

    public void setC_semester_name(String c_semester_name) {
        this.c_semester_name = c_semester_name;
    }

    public Date getC_start_time() {
        return c_start_time;
    }

    public void setC_start_time(Date c_start_time) {
        this.c_start_time = c_start_time;
    }

    public Date getC_end_time() {
        return c_end_time;
    }

    public void setC_end_time(Date c_end_time) {
        this.c_end_time = c_end_time;
    }

    public Date getC_extended_time() {
        return c_extended_time;
    }

    public void setC_extended_time(Date c_extended_time) {
        this.c_extended_time = c_extended_time;
    }

    public String getC_semester_id() {
        return c_semester_id;
    }

    public void setC_semester_id(String c_semester_id) {
        this.c_semester_id = c_semester_id;
    }

    public String getC_attendance_type() {
        return c_attendance_type;
    }

    public void setC_attendance_type(String c_attendance_type) {
        this.c_attendance_type = c_attendance_type;
    }

    public String getC_schedule_id() {
        return c_schedule_id;
    }

    public void setC_schedule_id(String c_schedule_id) {
        this.c_schedule_id = c_schedule_id;
    }

    /**
     * Formats start and end on a 12-hour clock and joins them with ' - '; a class from 09:00 to
     * 10:30 in the given zone reads '09:00 AM - 10:30 AM' in an English locale, and a null start
     * or end time makes format throw.
     */
    public String getFromToTime(String timeZoneId) {

        // A new formatter for each call keeps SimpleDateFormat, which is not thread-safe, out of
        // shared state.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        // TimeZone.getTimeZone falls back to GMT for an id it does not recognise, so a misspelt
        // zone shifts the output instead of failing.
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));

        String from = sdf.format(c_start_time);
        String to = sdf.format(c_end_time);

        return from.concat(" - ").concat(to);

    }

    /**
     * Uses only the start time, so a class that runs past midnight in that zone still shows its
     * start day, written as a two-digit day, abbreviated month and four-digit year.
     */
    public String getDate(String timeZoneId) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return sdf.format(c_start_time);
    }


    /**
     * Returns null when no extended time is set; otherwise it prints month, day, year and a
     * 12-hour time, so 13:05 in the given zone ends in '01:05 PM'.
     */
    public String getExtendTime(String timeZoneId) {
        if (c_extended_time != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
            return sdf.format(c_extended_time);
        } else
            return null;
    }

}
