/*
 * A BaseResponse that also carries an UnmarkedAttnCourseWrap in its attendance field.
 */
package com.selrovik.creatrix.attendance.model;

import com.selrovik.creatrix.apis.BaseResponse;

public class UnmarkedAttnCourseResponse extends BaseResponse {

    private UnmarkedAttnCourseWrap attendance;

    public UnmarkedAttnCourseWrap getAttendance() {
        return attendance;
    }
}
