/*
 * One row of a schedule's info: its label, value and the field it stands for.
 */
package com.selrovik.creatrix.calendar.model;

public class ScheduleDetailData {

    private String label;
    private String value;
    private String field;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getField() {
        return field;
    }
}
