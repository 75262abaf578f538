/*
 * Holds one student attendance summary for a program section, course section and semester, each
 * given as an id and a name. It keeps per-status counts (total, present, absent, half day, leave)
 * and a list of AttStudentListData entries for the present, absent, half-day and leave statuses.
 * Counts and lists are separate fields that nothing here reconciles. Unlike the faculty item, the
 * counts are ints and there is no late or unmarked status.
 */
package com.selrovik.creatrix.attendance.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttnStudentDashboardItem implements  Serializable {
    private String c_program_section_id;
    private String c_program_section_name;
    /**
     * Counts are ints, so dividing present 7 by total 10 in int arithmetic yields 0, not 0.7,
     * unless one side is cast to a floating type first.
     */
    private int c_total_student;
    private int c_present;
    private int c_absent;
    private int c_half_day;
    private int c_leave;
    /**
     * Each list starts as an empty ArrayList, so its getter returns non-null until a setter passes
     * null. A list's length is not derived from, or checked against, its matching count.
     */
    private List<AttStudentListData> c_present_list = new ArrayList<AttStudentListData>();
    private List<AttStudentListData> c_absent_list = new ArrayList<AttStudentListData>();
    private List<AttStudentListData> c_half_day_list = new ArrayList<AttStudentListData>();
    private List<AttStudentListData> c_leave_list = new ArrayList<AttStudentListData>();
    /**
     * The ids and display names are free strings with no validation or format check here.
     */
    private String c_course_section_id;
    private String c_course_section_name;
    private String c_semester_id;
    private String c_semester_name;

    public String getC_program_section_id() {
        return c_program_section_id;
    }

    public void setC_program_section_id(String a_c_program_section_id) {
        c_program_section_id = a_c_program_section_id;
    }

    public String getC_program_section_name() {
        return c_program_section_name;
    }

    public void setC_program_section_name(String a_c_program_section_name) {
        c_program_section_name = a_c_program_section_name;
    }

    public int getC_total_student() {
        return c_total_student;
    }

    public void setC_total_student(int a_c_total_student) {
        c_total_student = a_c_total_student;
    }

    public int getC_present() {
        return c_present;
    }

    public void setC_present(int a_c_present) {
        c_present = a_c_present;
    }

    public int getC_absent() {
        return c_absent;
    }

    public void setC_absent(int a_c_absent) {
        c_absent = a_c_absent;
    }

    public int getC_half_day() {
        return c_half_day;
    }

    public void setC_half_day(int a_c_half_day) {
        c_half_day = a_c_half_day;
    }

    /**
     * Hands out the live list, so edits made by the caller change this item.
     */
    public List<AttStudentListData> getC_present_list() {
        return c_present_list;
    }

    /**
     * Keeps the caller's list by reference instead of copying it.
     */
    public void setC_present_list(List<AttStudentListData> a_c_present_list) {
        c_present_list = a_c_present_list;
    }

    public List<AttStudentListData> getC_absent_list() {
        return c_absent_list;
    }

    public void setC_absent_list(List<AttStudentListData> a_c_absent_list) {
        c_absent_list = a_c_absent_list;
    }

    public List<AttStudentListData> getC_half_day_list() {
        return c_half_day_list;
    }

    public void setC_half_day_list(List<AttStudentListData> a_c_half_day_list) {
        c_half_day_list = a_c_half_day_list;
    }

    public String getC_course_section_id() {
        return c_course_section_id;
    }

    public void setC_course_section_id(String a_c_course_section_id) {
        c_course_section_id = a_c_course_section_id;
    }

    public String getC_course_section_name() {
        return c_course_section_name;
    }

    public void setC_course_section_name(String a_c_course_section_name) {
        c_course_section_name = a_c_course_section_name;
    }

    public String getC_semester_id() {
        return c_semester_id;
    }

    public void setC_semester_id(String a_c_semester_id) {
        c_semester_id = a_c_semester_id;
    }

    public String getC_semester_name() {
        return c_semester_name;
    }

    public void setC_semester_name(String a_c_semester_name) {
        c_semester_name = a_c_semester_name;
    }

    /**
     * The leave accessors come after the other members but follow the same plain pattern.
     */
    public int getC_leave() {
        return c_leave;
    }

    public void setC_leave(int a_c_leave) {
        c_leave = a_c_leave;
    }

    public List<AttStudentListData> getC_leave_list() {
        return c_leave_list;
    }

    public void setC_leave_list(List<AttStudentListData> a_c_leave_list) {
        c_leave_list = a_c_leave_list;
    }

}
