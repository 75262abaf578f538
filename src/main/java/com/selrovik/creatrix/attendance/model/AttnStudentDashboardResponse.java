/*
 * Carries an AttnStudent under attendance, beside BaseResponse's code and message.
 */
package com.selrovik.creatrix.attendance.model;

import com.selrovik.creatrix.apis.BaseResponse;

public class AttnStudentDashboardResponse extends BaseResponse {

    private AttnStudent attendance;

    public AttnStudent getAttendance() {
        return attendance;
    }
}
