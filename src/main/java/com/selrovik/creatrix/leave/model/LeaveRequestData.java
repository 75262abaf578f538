/*
 * Carries one leave request as seventeen String fields, each with a getter and setter and none
 * with checks or conversions. Dates, times, counts and status codes all stay as text.
 * OthersLeaveAdapter parses c_from_date and c_to_date through DateManager and compares c_status
 * against fixed codes. Implementing Serializable lets a whole request be stored by Java
 * serialization, which Android's Bundle.putSerializable accepts.
 */
package com.selrovik.creatrix.leave.model;

import java.io.Serializable;

public class LeaveRequestData implements Serializable {

    /**
     * Display text for the status; the row's colour comes from c_status, not from this.
     */
    private String c_leave_status_name;

    /**
     * Status code as text; OthersLeaveAdapter calls equalsIgnoreCase on it and colours codes "1",
     * "2", "3" and "6", so it must be non-null wherever a row is bound.
     */
    private String c_status;

    /**
     * Times are kept apart from the dates; the adapter's row shows neither c_time_from nor
     * c_time_to.
     */
    private String c_time_from;

    /**
     * Request identifier as text; its name matches the form key leaverequest[c_leave_request_id]
     * in LeaveWebServices.approveLeave.
     */
    private String c_leave_request_id;

    private String c_user_approval_status;

    /**
     * Start date string, turned into a number by DateManager.dateStringToLong before it is shown.
     */
    private String c_from_date;

    private String c_applicant_name;

    private String c_approver_name;

    private String c_leave_type_id;

    private String c_leave_type_name;

    private String c_applicant_id;

    private String c_leave_units;

    /**
     * Shown as-is in the row's count view, with no unit added by the adapter.
     */
    private String c_tot_days_hours;

    /**
     * May be null or empty, and the row then shows only the start date.
     */
    private String c_to_date;

    private String c_time_to;

    private String c_reason;

    /**
     * Its name matches the form key leaverequest[c_assigned_to] sent by approveLeave.
     */
    private String c_assigned_to;

    public String getC_leave_status_name() {
        return c_leave_status_name;
    }

    public void setC_leave_status_name(String c_leave_status_name) {
        this.c_leave_status_name = c_leave_status_name;
    }

    public String getC_status() {
        return c_status;
    }

    public void setC_status(String c_status) {
        this.c_status = c_status;
    }

    public String getC_time_from() {
        return c_time_from;
    }

    public void setC_time_from(String c_time_from) {
        this.c_time_from = c_time_from;
    }

    public String getC_leave_request_id() {
        return c_leave_request_id;
    }

    public void setC_leave_request_id(String c_leave_request_id) {
        this.c_leave_request_id = c_leave_request_id;
    }

    public String getC_user_approval_status() {
        return c_user_approval_status;
    }

    public void setC_user_approval_status(String c_user_approval_status) {
        this.c_user_approval_status = c_user_approval_status;
    }


    public String getC_from_date() {
        return c_from_date;
    }

    public void setC_from_date(String c_from_date) {
        this.c_from_date = c_from_date;
    }

    public String getC_applicant_name() {
        return c_applicant_name;
    }

    public void setC_applicant_name(String c_applicant_name) {
        this.c_applicant_name = c_applicant_name;
    }

    public String getC_approver_name() {
        return c_approver_name;
    }

    public void setC_approver_name(String c_approver_name) {
        this.c_approver_name = c_approver_name;
    }

    public String getC_leave_type_id() {
        return c_leave_type_id;
    }

    public void setC_leave_type_id(String c_leave_type_id) {
        this.c_leave_type_id = c_leave_type_id;
    }

    public String getC_leave_type_name() {
        return c_leave_type_name;
    }

    public void setC_leave_type_name(String c_leave_type_name) {
        this.c_leave_type_name = c_leave_type_name;
    }

    public String getC_applicant_id() {
        return c_applicant_id;
    }

    public void setC_applicant_id(String c_applicant_id) {
        this.c_applicant_id = c_applicant_id;
    }

    public String getC_leave_units() {
        return c_leave_units;
    }

    public void setC_leave_units(String c_leave_units) {
        this.c_leave_units = c_leave_units;
    }

    public String getC_tot_days_hours() {
        return c_tot_days_hours;
    }

    public void setC_tot_days_hours(String c_tot_days_hours) {
        this.c_tot_days_hours = c_tot_days_hours;
    }

    public String getC_to_date() {
        return c_to_date;
    }

    public void setC_to_date(String c_to_date) {
        this.c_to_date = c_to_date;
    }

    public String getC_time_to() {
        return c_time_to;
    }

    public void setC_time_to(String c_time_to) {
        this.c_time_to = c_time_to;
    }

    public String getC_reason() {
        return c_reason;
    }

    public void setC_reason(String c_reason) {
        this.c_reason = c_reason;
    }

    public String getC_assigned_to() {
        return c_assigned_to;
    }

    public void setC_assigned_to(String c_assigned_to) {
        this.c_assigned_to = c_assigned_to;
    }

    /**
     * Lists all seventeen fields in declaration order after a "ClassPojo" prefix; null fields
     * print as "null".
     */
    @Override
    public String toString() {
        return "ClassPojo [c_leave_status_name = " + c_leave_status_name + ", c_status = " + c_status + ", c_time_from = " + c_time_from + ", c_leave_request_id = " + c_leave_request_id + ", c_user_approval_status = " + c_user_approval_status + ", c_from_date = " + c_from_date + ", c_applicant_name = " + c_applicant_name + ", c_approver_name = " + c_approver_name + ", c_leave_type_id = " + c_leave_type_id + ", c_leave_type_name = " + c_leave_type_name + ", c_applicant_id = " + c_applicant_id + ", c_leave_units = " + c_leave_units + ", c_tot_days_hours = " + c_tot_days_hours + ", c_to_date = " + c_to_date + ", c_time_to = " + c_time_to + ", c_reason = " + c_reason + ", c_assigned_to = " + c_assigned_to + "]";
    }
}
