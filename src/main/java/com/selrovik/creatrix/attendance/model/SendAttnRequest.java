package com.selrovik.creatrix.attendance.model;

/** The body of a de-freeze request: the frozen class and the reason given. */
public class SendAttnRequest {

    private String c_schedule_id;
    private String reason;

    public SendAttnRequest(String c_schedule_id, String reason) {
        this.c_schedule_id = c_schedule_id;
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
