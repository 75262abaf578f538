/*
 * Gson model for one program in the pending-lessons reply. It holds the program name, the section
 * name, two integer counts and the CourseItem list nested under the course key. Values come only
 * from Gson or the setters, and nothing here derives the counts from the list, so c_courses need
 * not equal course.size().
 */
package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramItem {

    @SerializedName("c_program_name")
    private String cProgramName;

    /**
     * Declared int, so a missing key leaves it at 0 rather than null.
     */
    @SerializedName("c_courses")
    private int cCourses;

    /**
     * Its JSON key is course, without the c_ prefix the other keys use. It stays null when that
     * key is absent.
     */
    @SerializedName("course")
    private List<CourseItem> course;

    @SerializedName("c_program_section_name")
    private String cProgramSectionName;

    @SerializedName("c_pending_lessons")
    private int cPendingLessons;

    public void setCCourses(int cCourses) {
        this.cCourses = cCourses;
    }

    public int getCCourses() {
        return cCourses;
    }

    public void setCProgramSectionName(String cProgramSectionName) {
        this.cProgramSectionName = cProgramSectionName;
    }

    public String getCProgramSectionName() {
        return cProgramSectionName;
    }

    public void setCProgramName(String cProgramName) {
        this.cProgramName = cProgramName;
    }

    public String getCProgramName() {
        return cProgramName;
    }

    public void setCourse(List<CourseItem> course) {
        this.course = course;
    }

    public List<CourseItem> getCourse() {
        return course;
    }

    public void setCPendingLessons(int cPendingLessons) {
        this.cPendingLessons = cPendingLessons;
    }

    public int getCPendingLessons() {
        return cPendingLessons;
    }
}
