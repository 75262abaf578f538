/*
 * Holds one scheduled assessment's identity, course and program placement, evaluating faculty,
 * publish flag, and test start and end times. The formatting getters turn those times into display
 * strings in the device's default locale. All but getFromToTime read only the start time, and each
 * builds a new SimpleDateFormat per call. Both times must be set before formatting, since
 * SimpleDateFormat.format throws NullPointerException on a null Date.
 */
package com.selrovik.creatrix.assessment.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Assessment {
    private String id;

    private String name;

    private String c_semester;

    private String c_course;

    private String c_course_section;

    private String c_program;

    private String c_program_section;

    private String c_evaluating_faculty;

    private String c_publish;

    /**
     * Only this and the end time feed the formatting getters below.
     */
    private Date c_test_start_date_time;

    private Date c_test_end_date_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getC_semester() {
        return c_semester;
    }

    public void setC_semester(String c_semester) {
        this.c_semester = c_semester;
    }

    public String getC_course() {
        return c_course;
    }

    public void setC_course(String c_course) {
        this.c_course = c_course;
    }

    public String getC_course_section() {
        return c_course_section;
    }

    public void setC_course_section(String c_course_section) {
        this.c_course_section = c_course_section;
    }

    public String getC_program() {
        return c_program;
    }

    public void setC_program(String c_program) {
        this.c_program = c_program;
    }

    public String getC_program_section() {
        return c_program_section;
    }

    public void setC_program_section(String c_program_section) {
        this.c_program_section = c_program_section;
    }

    public String getC_evaluating_faculty() {
        return c_evaluating_faculty;
    }

    public void setC_evaluating_faculty(String c_evaluating_faculty) {
        this.c_evaluating_faculty = c_evaluating_faculty;
    }

    public String getC_publish() {
        return c_publish;
    }

    public void setC_publish(String c_publish) {
        this.c_publish = c_publish;
    }

    public Date getC_test_start_date_time() {
        return c_test_start_date_time;
    }

    public void setC_test_start_date_time(Date c_test_start_date_time) {
        this.c_test_start_date_time = c_test_start_date_time;
    }

    public Date getC_test_end_date_time() {
        return c_test_end_date_time;
    }

    public void setC_test_end_date_time(Date c_test_end_date_time) {
        this.c_test_end_date_time = c_test_end_date_time;
    }

    public String getFromToTime() {
        // The hh:mm a pattern gives a 12-hour clock with a marker. The replace calls uppercase the
        // marker where the locale prints am or pm in lower case, so a 14:05 start and 15:30 end
        // yield "02:05 PM - 03:30 PM".
        SimpleDateFormat fromToFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String fromTime = fromToFormat.format(c_test_start_date_time).replace("am", "AM").replace("pm", "PM");
        String toTime = fromToFormat.format(c_test_end_date_time).replace("am", "AM").replace("pm", "PM");

        return fromTime.concat(" - ")
                .concat(toTime);
    }

    /**
     * Two-digit day of the month of the start time, e.g. "07" for the seventh.
     */
    public String getDate() {
        SimpleDateFormat date_format = new SimpleDateFormat("dd", Locale.getDefault());

        return date_format.format(c_test_start_date_time);
    }

    /**
     * Abbreviated weekday name in the default locale, e.g. "Tue" in English.
     */
    public String getDay() {
        SimpleDateFormat date_format = new SimpleDateFormat("EEE", Locale.getDefault());

        return date_format.format(c_test_start_date_time);
    }

    /**
     * Abbreviated month name in the default locale, e.g. "Mar" in English.
     */
    public String getMonth() {
        SimpleDateFormat date_format = new SimpleDateFormat("MMM", Locale.getDefault());

        return date_format.format(c_test_start_date_time);
    }

    /**
     * Four-digit year of the start time.
     */
    public String getYear() {
        SimpleDateFormat date_format = new SimpleDateFormat("yyyy", Locale.getDefault());

        return date_format.format(c_test_start_date_time);
    }

}
