/*
 * Holds the list of leave types under the key c_leave_type_id; the list starts empty, but the
 * setter can replace it with any value, including null.
 */
package com.selrovik.creatrix.leave.model;

import java.util.ArrayList;
import java.util.List;

public class LeaveTypeList {
    private List<LeaveType> c_leave_type_id = new ArrayList<>();

    public List<LeaveType> getC_leave_type_id() {
        return c_leave_type_id;
    }

    public void setC_leave_type_id(List<LeaveType> c_leave_type_id) {
        this.c_leave_type_id = c_leave_type_id;
    }

    @Override
    public String toString() {
        return "ClassPojo [c_leave_type_id = " + c_leave_type_id + "]";
    }
}
