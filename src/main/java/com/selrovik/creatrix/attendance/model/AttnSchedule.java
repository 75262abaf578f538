/*
 * Describes one class session: the faculty, course, section ids, room, semester and attendance
 * status as text, plus start and end times as Date. Three helpers format these times for display.
 * A fresh SimpleDateFormat is built on every call, so no formatter state is shared between calls.
 * The output uses the device's default locale for AM/PM markers and month and day names.
 */
package com.selrovik.creatrix.attendance.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AttnSchedule implements Serializable {
    private String c_faculty_name;
    private String c_course;
    private String c_course_section_id;
    private String c_program_section_id;
    /**
     * Both times are java.util.Date instants, and the formatting helpers read them without
     * checking them first.
     */
    private Date c_end_time;
    private Date c_start_time;
    private String c_semester;
    private String c_room;
    private String c_attendance_status;

    public String getC_course_section_id() {
        return c_course_section_id;
    }

    public void setC_course_section_id(String a_c_course_section_id) {
        c_course_section_id = a_c_course_section_id;
    }

    public String getC_program_section_id() {
        return c_program_section_id;
    }

    public void setC_program_section_id(String a_c_program_section_id) {
        c_program_section_id = a_c_program_section_id;
    }

    public String getC_room() {
        return c_room;
    }

    public void setC_room(String a_c_room) {
        c_room = a_c_room;
    }

    public Date getC_end_time() {
        return c_end_time;
    }

    public void setC_end_time(Date a_end_time) {
        c_end_time = a_end_time;
    }

    public Date getC_start_time() {
        return c_start_time;
    }

    public void setC_start_time(Date a_start_time) {
        c_start_time = a_start_time;
    }

    public String getC_course() {
        return c_course;
    }

    public void setC_course(String a_course) {
        c_course = a_course;
    }

    public String getC_faculty_name() {
        return c_faculty_name;
    }

    public void setC_faculty_name(String a_faculty_name) {
        c_faculty_name = a_faculty_name;
    }

    public String getC_semester() {
        return c_semester;
    }

    public void setC_semester(String a_c_semester) {
        c_semester = a_c_semester;
    }

    public String getC_attendance_status() {
        return c_attendance_status;
    }

    public void setC_attendance_status(String a_c_attendance_status) {
        c_attendance_status = a_c_attendance_status;
    }

    /**
     * Formats the start and end in the given zone with a 12-hour, hyphen-separated pattern, joined
     * by " - ". For example, a session from 14:05 to 15:00 in that zone gives "02-05 PM - 03-00
     * PM". Java maps an unknown zone id to GMT.
     */
    public String getFromToTime(String a_timeZone) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh-mm a", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone(a_timeZone));

        String fromTime = dateFormat.format(c_start_time);
        String toTime = dateFormat.format(c_end_time);

        return fromTime.concat(" - ").concat(toTime);
    }

    /**
     * Formats only the start time, as day, abbreviated month and four-digit year, in the given
     * zone.
     */
    public String getDate(String a_timeZone) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone(a_timeZone));
        return dateFormat.format(c_start_time);
    }

    /**
     * Uses the default time zone rather than a passed one, so this day name follows the device's
     * zone. Near midnight it can differ from the day that getDate reports for another zone.
     */
    public String getDay() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        return dateFormat.format(c_start_time);
    }
}
