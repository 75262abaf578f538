package com.selrovik.creatrix.charts.model.faculty;

/** The staff attendance report drawn as a pie: {"attendance":{"faculty":{...}}}. */
public class FacultyRes {

    private FacultyAttend attendance;

    public FacultyAttend getAttendance() {
        return attendance;
    }

    public void setAttendance(FacultyAttend attendance) {
        this.attendance = attendance;
    }
}
