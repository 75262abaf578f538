/*
 * Carries one mark-attendance response: a schedule, its student list, an error code and message,
 * an isFreezed flag, and the to and cc address lists. The constructor fills the schedule and every
 * list with empty objects, so a fresh instance returns non-null values from those getters. The
 * setters store whatever they are given, including null, without copying.
 */
package com.selrovik.creatrix.attendance.model;

import java.util.ArrayList;
import java.util.List;

public class MarkAttnStuListRespWrap {

    private AttnSchedule schedule;
    private List<StudentAttn> students;
    /**
     * Starts at 0 because no constructor assigns it; nothing here restricts which codes it may
     * hold.
     */
    private int error;
    private String error_msg;
    /**
     * Kept as an int rather than a boolean; nothing here limits it to 0 or 1.
     */
    private int isFreezed;
    private List<EmailAddress> cc_address;
    private List<EmailAddress> to_address;

    /**
     * Starts schedule, students, cc_address and to_address as new empty objects; error and
     * isFreezed start at 0 and error_msg at null.
     */
    public MarkAttnStuListRespWrap() {
        super();
        this.schedule = new AttnSchedule();
        this.students = new ArrayList<>();
        this.cc_address = new ArrayList<>();
        this.to_address = new ArrayList<>();
    }

    /**
     * @return the schedule
     */
    public AttnSchedule getSchedule() {
        return schedule;
    }

    /**
     * @param schedule
     */
    public void setSchedule(final AttnSchedule schedule) {
        this.schedule = schedule;
    }

    /**
     * @return the students
     */
    public List<StudentAttn> getStudents() {
        return students;
    }

    /**
     * @param students
     */
    public void setStudents(final List<StudentAttn> students) {
        this.students = students;
    }

    /**
     * @return the error
     */
    public int getError() {
        return error;
    }

    /**
     * @param error
     */
    public void setError(final int error) {
        this.error = error;
    }

    /**
     * @return the error_msg
     */
    public String getError_msg() {
        return error_msg;
    }

    /**
     * @param error_msg
     */
    public void setError_msg(final String error_msg) {
        this.error_msg = error_msg;
    }

    /**
     * @return the isFreezed
     */
    public int getIsFreezed() {
        return isFreezed;
    }

    /**
     * @param isFreezed
     */
    public void setIsFreezed(final int isFreezed) {
        this.isFreezed = isFreezed;
    }

    /**
     * @return the cc_address
     */
    public List<EmailAddress> getCc_address() {
        return cc_address;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getCc_address.
     */
    public void setCc_address(List<EmailAddress> cc_address) {
        this.cc_address = cc_address;
    }

    public List<EmailAddress> getTo_address() {
        return to_address;
    }

    public void setTo_address(List<EmailAddress> to_address) {
        this.to_address = to_address;
    }

}
