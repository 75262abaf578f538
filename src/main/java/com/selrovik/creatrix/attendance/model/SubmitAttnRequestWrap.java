/*
 * Wraps a single SubmitAttnRequest under the attendance property, which stays null until
 * setAttendance stores one.
 */
package com.selrovik.creatrix.attendance.model;

public class SubmitAttnRequestWrap {
    private SubmitAttnRequest attendance;

    public SubmitAttnRequest getAttendance() {
        return attendance;
    }

    public void setAttendance(SubmitAttnRequest attendance) {
        this.attendance = attendance;
    }
}
