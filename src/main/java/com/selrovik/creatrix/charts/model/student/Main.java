package com.selrovik.creatrix.charts.model.student;

/** The day's classes answer of api/v1/attendance/schedule/attendance[c_date]/{date}: {"attendance":{"faculty":[...]}}. */
public class Main {

    private Attendance attendance;

    public Attendance getAttendance() {
        return attendance;
    }
}
