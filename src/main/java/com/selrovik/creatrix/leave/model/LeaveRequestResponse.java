package com.selrovik.creatrix.leave.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.List;

/** A list of leave requests: {code, message, leave: [LeaveRequestData]}. */
public class LeaveRequestResponse extends BaseResponse {
    private List<LeaveRequestData> leave;

    public List<LeaveRequestData> getLeave() {
        return leave;
    }
}
