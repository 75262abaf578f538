/*
 * Groups the students of one attendance view into present, absent, late, leave and unmarked lists,
 * together with a StudentDetailSchedule and a comment string. The getters and setters use short
 * names (getPresent, setLate) that differ from the c_..._list field names. Each getter hands back
 * the stored list itself, and each setter keeps the caller's list instead of copying it.
 */
package com.selrovik.creatrix.attendance.model;

import java.util.ArrayList;

public class AttendanceViewWrap {
    /**
     * Each status list starts as an empty ArrayList, so its getter returns a non-null list until a
     * setter stores null.
     */
    private ArrayList<AttnViewStudent> c_present_list = new ArrayList<>();
    private ArrayList<AttnViewStudent> c_absent_list = new ArrayList<>();
    private ArrayList<AttnViewStudent> c_late_list = new ArrayList<>();
    private ArrayList<AttnViewStudent> c_leave_list = new ArrayList<>();
    private ArrayList<AttnViewStudent> c_unmarked_list = new ArrayList<>();
    private StudentDetailSchedule schedule;
    private String c_comment;

    public StudentDetailSchedule getSchedule() {
        return schedule;
    }

    public void setSchedule(StudentDetailSchedule schedule) {
        this.schedule = schedule;
    }

    /**
     * Returns the live field, so adding or removing entries through the result changes this
     * wrapper's contents directly.
     */
    public ArrayList<AttnViewStudent> getPresent() {
        return c_present_list;
    }

    /**
     * Replaces the reference; later edits to the caller's list show through this wrapper, and the
     * previous list is dropped.
     */
    public void setPresent(ArrayList<AttnViewStudent> a_c_present_list) {
        c_present_list = a_c_present_list;
    }

    public ArrayList<AttnViewStudent> getAbsent() {
        return c_absent_list;
    }

    public void setAbsent(ArrayList<AttnViewStudent> a_c_absent_list) {
        c_absent_list = a_c_absent_list;
    }

    public ArrayList<AttnViewStudent> getLate() {
        return c_late_list;
    }

    public void setLate(ArrayList<AttnViewStudent> a_c_late_list) {
        c_late_list = a_c_late_list;
    }

    public ArrayList<AttnViewStudent> getLeave() {
        return c_leave_list;
    }

    public void setLeave(ArrayList<AttnViewStudent> a_c_leave_list) {
        c_leave_list = a_c_leave_list;
    }

    public ArrayList<AttnViewStudent> getUnmarked() {
        return c_unmarked_list;
    }

    public void setUnmarked(ArrayList<AttnViewStudent> a_c_unmarked_list) {
        c_unmarked_list = a_c_unmarked_list;
    }

    public String getC_comment() {
        return c_comment;
    }

    public void setC_comment(String c_comment) {
        this.c_comment = c_comment;
    }
}
