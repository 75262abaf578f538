/*
 * Carries five string parameters for an attendance submission: program section, course section,
 * schedule id, attendance type and institute id. The class has no constructor logic and no
 * validation, so each value is null until its setter runs and is returned exactly as stored.
 */
package com.selrovik.creatrix.attendance.model;

public class SumbitAttnParam {
    private String progSec;
    private String courseSec;
    /**
     * Spelt scheduleid in lower case, so the accessors are getScheduleid and setScheduleid.
     */
    private String scheduleid;
    private String attendanceType;
    private String instituteId;

    public String getInstituteId() {
        return instituteId;
    }

    public void setInstituteId(String instituteId) {
        this.instituteId = instituteId;
    }

    public String getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(String attendanceType) {
        this.attendanceType = attendanceType;
    }

    public String getCourseSec() {
        return courseSec;
    }

    public void setCourseSec(String courseSec) {
        this.courseSec = courseSec;
    }

    public String getProgSec() {
        return progSec;
    }

    public void setProgSec(String progSec) {
        this.progSec = progSec;
    }

    public String getScheduleid() {
        return scheduleid;
    }

    public void setScheduleid(String scheduleid) {
        this.scheduleid = scheduleid;
    }
}
