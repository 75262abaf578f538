/*
 * Carries an AttendanceViewWrap under attendance, beside BaseResponse's code and message.
 */
package com.selrovik.creatrix.attendance.model;

import com.selrovik.creatrix.apis.BaseResponse;

public class AttnViewResponse extends BaseResponse {

    private AttendanceViewWrap attendance;

    public AttendanceViewWrap getAttendance() {
        return attendance;
    }
}
