package com.selrovik.creatrix.leave.model;

/** A leave type the user may apply for (the choices of leaverequest c_leave_type_id). */
public class LeaveType {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
