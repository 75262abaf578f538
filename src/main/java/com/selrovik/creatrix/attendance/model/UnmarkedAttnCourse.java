/*
 * Describes one scheduled course section listed for unmarked attendance: names, section and
 * program-section ids, room, schedule id, attendance type, several status strings, faculty name,
 * schedule start and end times, and a nested UnmarkedAttnCourseDetail of per-status counts. The
 * class implements Serializable, and so does the nested detail type, so the whole object can be
 * written with Java serialization. Two helpers format the schedule times for a time zone the
 * caller gives, building a fresh SimpleDateFormat on each call in the default locale.
 */
package com.selrovik.creatrix.attendance.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class UnmarkedAttnCourse implements Serializable {
    private String c_course_name;
    private String c_course_section_id;
    private String c_course_section_name;
    private String c_program_section_id;
    private String c_program_section_name;
    private String c_room;
    private String c_schedule_id;
    private String c_attendance_type;
    /**
     * Marking status, attendance status and faculty attendance status are separate free-form
     * strings; nothing here restricts their values or relates one to another.
     */
    private String c_attendance_marking_status;
    private String c_attendance_status;
    /**
     * Null until set; the formatting helpers below do not read it.
     */
    private UnmarkedAttnCourseDetail c_schedule_details;
    private String c_faculty_attendance_status;
    private String c_faculty_name;
    /**
     * Both times must be set before getFromToTime is called, and the start time before getDate,
     * because formatting a null Date throws.
     */
    private Date c_schedule_start_time;
    private Date c_schedule_end_time;

    public Date getC_schedule_start_time() {
        return c_schedule_start_time;
    }

    public void setC_schedule_start_time(Date c_schedule_start_time) {
        this.c_schedule_start_time = c_schedule_start_time;
    }

    public Date getC_schedule_end_time() {
        return c_schedule_end_time;
    }

    public void setC_schedule_end_time(Date c_schedule_end_time) {
        this.c_schedule_end_time = c_schedule_end_time;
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

    public String getC_course_name() {
        return c_course_name;
    }

    public void setC_course_name(String c_course_name) {
        this.c_course_name = c_course_name;
    }

    public String getC_program_section_name() {
        return c_program_section_name;
    }

    public void setC_program_section_name(String c_program_section_name) {
        this.c_program_section_name = c_program_section_name;
    }

    public String getC_program_section_id() {
        return c_program_section_id;
    }

    public void setC_program_section_id(String c_program_section_id) {
        this.c_program_section_id = c_program_section_id;
    }

    public String getC_schedule_id() {
        return c_schedule_id;
    }

    public void setC_schedule_id(String c_schedule_id) {
        this.c_schedule_id = c_schedule_id;
    }

    public String getC_room() {
        return c_room;
    }

    public void setC_room(String c_room) {
        this.c_room = c_room;
    }

    public String getC_attendance_type() {
        return c_attendance_type;
    }

    public void setC_attendance_type(String c_attendance_type) {
        this.c_attendance_type = c_attendance_type;
    }

    public String getC_attendance_marking_status() {
        return c_attendance_marking_status;
    }

    public void setC_attendance_marking_status(String c_attendance_marking_status) {
        this.c_attendance_marking_status = c_attendance_marking_status;
    }

    public String getC_attendance_status() {
        return c_attendance_status;
    }

    public void setC_attendance_status(String c_attendance_status) {
        this.c_attendance_status = c_attendance_status;
    }

    public UnmarkedAttnCourseDetail getC_schedule_details() {
        return c_schedule_details;
    }

    public void setC_schedule_details(UnmarkedAttnCourseDetail c_schedule_details) {
        this.c_schedule_details = c_schedule_details;
    }

    public String getC_faculty_attendance_status() {
        return c_faculty_attendance_status;
    }

    public void setC_faculty_attendance_status(String c_faculty_attendance_status) {
        this.c_faculty_attendance_status = c_faculty_attendance_status;
    }

    /**
     * Formats start and end on a 12-hour clock in the given zone and joins them with ' - ', so
     * 14:00 to 15:15 gives '02:00 PM - 03:15 PM' in an English locale.
     */
    public String getFromToTime(String timeZoneId) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        // An unknown zone id makes TimeZone.getTimeZone return GMT, so the times shift rather than
        // fail.
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));

        String from = sdf.format(c_schedule_start_time);
        String to = sdf.format(c_schedule_end_time);

        return  from.concat(" - ").concat(to);
    }

    /**
     * Takes the day from the start time only, written as a two-digit day, abbreviated month and
     * four-digit year in the given zone; a start near midnight can fall on a different day in
     * another zone.
     */
    public String getDate(String timeZoneId) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return sdf.format(c_schedule_start_time);
    }

}
