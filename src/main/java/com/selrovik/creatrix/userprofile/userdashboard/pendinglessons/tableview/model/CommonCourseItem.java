/*
 * Plain mutable holder for one course row: program section, course name and code, topic, semester
 * and completion, all stored as strings. The no-argument constructor leaves every field null, so
 * readers must allow for null until the setters or the full constructor fill them in.
 */
package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.model;

public class CommonCourseItem {
    private String programSectionName;
    private String courseName;
    private String courseCode;
    private String topic;
    private String semesterName;
    /**
     * Completion is kept as a string, so any numeric use has to parse it. Nothing here checks its
     * format.
     */
    private String completion;

    public CommonCourseItem() {
    }

    /**
     * All six parameters are strings, so passing two of them in swapped order still compiles. The
     * order is section, course name, code, topic, semester, completion.
     */
    public CommonCourseItem(String programSectionName, String courseName, String courseCode, String topic, String semesterName, String completion) {
        this.programSectionName = programSectionName;
        this.courseName = courseName;
        this.courseCode = courseCode;
        this.topic = topic;
        this.semesterName = semesterName;
        this.completion = completion;
    }

    public String getProgramSectionName() {
        return programSectionName;
    }

    public void setProgramSectionName(String programSectionName) {
        this.programSectionName = programSectionName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getSemesterName() {
        return semesterName;
    }

    public void setSemesterName(String semesterName) {
        this.semesterName = semesterName;
    }

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }
}
