/*
 * Carries an AttnFaculty under attendance, beside BaseResponse's code and message.
 */
package com.selrovik.creatrix.attendance.model;

import com.selrovik.creatrix.apis.BaseResponse;

public class AttnFacultyDashboardResponse extends BaseResponse {

    private AttnFaculty attendance;

    public AttnFaculty getAttendance() {
        return attendance;
    }
}
