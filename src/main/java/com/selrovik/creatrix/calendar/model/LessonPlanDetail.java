/*
 * Plain holder for one plan entry: topic name and id, unit, completed date and completion status,
 * all kept as unparsed strings.
 */
package com.selrovik.creatrix.calendar.model;

public class LessonPlanDetail {
    private String c_topic_name;
    private String c_unit;
    /**
     * Stored as text with no date parsing, so callers must format or parse it themselves.
     */
    private String c_topic_completed_date;
    private String c_topic_id;

    public String getC_completion_status() {
        return c_completion_status;
    }

    public void setC_completion_status(String c_completion_status) {
        this.c_completion_status = c_completion_status;
    }

    /**
     * Declared after its accessors, unlike the other fields; where it sits has no effect on
     * behaviour.
     */
    private String c_completion_status;

    public String getC_topic_name() {
        return c_topic_name;
    }

    public void setC_topic_name(String c_topic_name) {
        this.c_topic_name = c_topic_name;
    }

    public String getC_unit() {
        return c_unit;
    }

    public void setC_unit(String c_unit) {
        this.c_unit = c_unit;
    }

    public String getC_topic_completed_date() {
        return c_topic_completed_date;
    }

    public void setC_topic_completed_date(String c_topic_completed_date) {
        this.c_topic_completed_date = c_topic_completed_date;
    }

    public String getC_topic_id() {
        return c_topic_id;
    }

    public void setC_topic_id(String c_topic_id) {
        this.c_topic_id = c_topic_id;
    }
}
