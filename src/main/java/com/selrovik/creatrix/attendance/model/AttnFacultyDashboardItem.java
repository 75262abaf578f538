/*
 * Holds one faculty attendance summary: a total, per-status counts, and a list of AttnUserListData
 * entries for each status (present, absent, leave, late, unmarked). The counts and the lists are
 * independent fields, and no code here keeps them in step with each other. The class is
 * Serializable, and the list element type is Serializable too, so the whole summary can be
 * serialized.
 */
package com.selrovik.creatrix.attendance.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttnFacultyDashboardItem implements Serializable {

    /**
     * Counts are floats, so a ratio needs no cast: present 7 over total 10 gives 0.7. A whole
     * count such as 12 reads back as 12.0.
     */
    private float c_total_faculty;
    private float c_present;
    private float c_absent;
    private float c_leave;
    private float c_late;
    private float c_unmarked;

    /**
     * Each list starts as an empty ArrayList, so its getter returns a non-null list until a setter
     * is given null. A list's size is not tied to its matching count.
     */
    private List<AttnUserListData> c_present_list = new ArrayList<AttnUserListData>();
    private List<AttnUserListData> c_absent_list = new ArrayList<AttnUserListData>();
    private List<AttnUserListData> c_leave_list = new ArrayList<AttnUserListData>();
    private List<AttnUserListData> c_late_list = new ArrayList<AttnUserListData>();
    private List<AttnUserListData> c_unmarked_list = new ArrayList<AttnUserListData>();

    public float getC_total_faculty() {
        return c_total_faculty;
    }

    public void setC_total_faculty(float a_c_total_faculty) {
        c_total_faculty = a_c_total_faculty;
    }

    public float getC_present() {
        return c_present;
    }

    public void setC_present(float a_c_present) {
        c_present = a_c_present;
    }

    public float getC_absent() {
        return c_absent;
    }

    public void setC_absent(float a_c_absent) {
        c_absent = a_c_absent;
    }

    public float getC_leave() {
        return c_leave;
    }

    public void setC_leave(float a_c_leave) {
        c_leave = a_c_leave;
    }

    public float getC_late() {
        return c_late;
    }

    public void setC_late(float a_c_late) {
        c_late = a_c_late;
    }

    public float getC_unmarked() {
        return c_unmarked;
    }

    public void setC_unmarked(float a_c_unmarked) {
        c_unmarked = a_c_unmarked;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this item's contents.
     */
    public List<AttnUserListData> getC_present_list() {
        return c_present_list;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setC_present_list(List<AttnUserListData> a_c_present_list) {
        c_present_list = a_c_present_list;
    }

    public List<AttnUserListData> getC_absent_list() {
        return c_absent_list;
    }

    public void setC_absent_list(List<AttnUserListData> a_c_absent_list) {
        c_absent_list = a_c_absent_list;
    }

    public List<AttnUserListData> getC_leave_list() {
        return c_leave_list;
    }

    public void setC_leave_list(List<AttnUserListData> a_c_leave_list) {
        c_leave_list = a_c_leave_list;
    }

    public List<AttnUserListData> getC_late_list() {
        return c_late_list;
    }

    public void setC_late_list(List<AttnUserListData> a_c_late_list) {
        c_late_list = a_c_late_list;
    }

    public List<AttnUserListData> getC_unmarked_list() {
        return c_unmarked_list;
    }

    public void setC_unmarked_list(List<AttnUserListData> a_c_unmarked_list) {
        c_unmarked_list = a_c_unmarked_list;
    }
}
