package com.selrovik.creatrix.leave.model;

import com.selrovik.creatrix.apis.BaseResponse;

/** The leave types: {code, message, leaverequest: {c_leave_type_id: [LeaveType]}}. */
public class LeaveTypeResponse extends BaseResponse {
    private LeaveTypeList leaverequest;

    public LeaveTypeList getLeaverequest() {
        return leaverequest;
    }
}
