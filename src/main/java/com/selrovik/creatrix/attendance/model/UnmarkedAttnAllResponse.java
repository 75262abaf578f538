/*
 * A BaseResponse that also carries an UnmarkedAttnAllWrap in its attendance field.
 */
package com.selrovik.creatrix.attendance.model;

import com.selrovik.creatrix.apis.BaseResponse;

public class UnmarkedAttnAllResponse extends BaseResponse {

    private UnmarkedAttnAllWrap attendance;

    public UnmarkedAttnAllWrap getAttendance() {
        return attendance;
    }
}
