/*
 * Holds one activity entry for a student: comment, who acted, target group and user, completion
 * flag, stage, status and a date. getUIdate formats the date for display, and every other member
 * is a plain field accessor.
 */
package com.selrovik.creatrix.admission.model;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdmissionUserActivitiesModel {

    private String c_comment;
    private String c_activity_by;
    private String c_activity_for_group;
    private String c_activity_for_user;
    /**
     * A string, not a boolean, so compare its text when deciding whether an activity is complete.
     */
    private String c_is_completed;
    private String c_stage;
    private String c_status;

    private Date c_date;

    public Date getC_date() {
        return c_date;
    }

    public void setC_date(Date c_date) {
        this.c_date = c_date;
    }

    public String getC_activity_by() {
        return c_activity_by;
    }

    public void setC_activity_by(String c_activity_by) {
        this.c_activity_by = c_activity_by;
    }

    public String getC_status() {
        return c_status;
    }

    public void setC_status(String c_status) {
        this.c_status = c_status;
    }

    public String getC_stage() {
        return c_stage;
    }

    public void setC_stage(String c_stage) {
        this.c_stage = c_stage;
    }

    public String getC_comment() {
        return c_comment;
    }

    public void setC_comment(String c_comment) {
        this.c_comment = c_comment;
    }

    public String getC_is_completed() {
        return c_is_completed;
    }

    public void setC_is_completed(String c_is_completed) {
        this.c_is_completed = c_is_completed;
    }

    public String getC_activity_for_group() {
        return c_activity_for_group;
    }

    public void setC_activity_for_group(String c_activity_for_group) {
        this.c_activity_for_group = c_activity_for_group;
    }

    public String getC_activity_for_user() {
        return c_activity_for_user;
    }

    public void setC_activity_for_user(String c_activity_for_user) {
        this.c_activity_for_user = c_activity_for_user;
    }

    /**
     * Gives a two-digit day, a three-letter month, a comma and a four-digit year, day first,
     * unlike the month-first pattern of AdmissionCycle.getStartEndDate. c_date must be set, since
     * format throws NullPointerException on null.
     */
    public String getUIdate() {
        // Built per call because SimpleDateFormat is not thread-safe; the default locale and time
        // zone decide the month name and the day shown.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy");
        return sdf.format(c_date);
    }
}
