/*
 * Serializable wrapper holding one faculty dashboard item, read and replaced through a single
 * getter and setter.
 */
package com.selrovik.creatrix.attendance.model;

import java.io.Serializable;

public class AttnFaculty implements Serializable {
    private AttnFacultyDashboardItem faculty;

    public AttnFacultyDashboardItem getFaculty() {
        return faculty;
    }

    public void setFaculty(AttnFacultyDashboardItem faculty) {
        this.faculty = faculty;
    }
}
