/*
 * Carries a MarkAttnStuListRespWrap under attendance, beside BaseResponse's code and message.
 */
package com.selrovik.creatrix.attendance.model;

import com.selrovik.creatrix.apis.BaseResponse;

public class MarkAttnStuListResponse extends BaseResponse {

    private MarkAttnStuListRespWrap attendance;

    public MarkAttnStuListRespWrap getAttendance() {
        return attendance;
    }
}
