/*
 * Wrapper holding a list of student dashboard items; the list stays null until the setter supplies
 * one.
 */
package com.selrovik.creatrix.attendance.model;

import java.util.List;

public class AttnStudent
{
    private List<AttnStudentDashboardItem> student;

    public List<AttnStudentDashboardItem> getStudent() {
        return student;
    }

    public void setStudent(List<AttnStudentDashboardItem> student) {
        this.student = student;
    }
}
