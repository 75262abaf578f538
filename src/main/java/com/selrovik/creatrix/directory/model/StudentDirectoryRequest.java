/*
 * Holds the eight directory filters as plain strings, each starting out empty. Setters store the
 * value exactly as given, with no trimming or checks, so passing null replaces the empty default
 * with null.
 */
package com.selrovik.creatrix.directory.model;

/**
 * A directory query: the user[...] filters of the user lists, each a comma-separated list of ids ("" = any);
 * DirectoryFilter hands it back as JSON under the extra "filter".
 */
public class StudentDirectoryRequest {

    private String name = "";
    private String course = "";
    private String coursesection = "";
    private String department = "";
    /**
     * For two chosen institutions with ids 4 and 9 the value is "4,9"; clearing the choice means
     * setting it back to "".
     */
    private String institution = "";
    private String program = "";
    private String programsection = "";
    private String semester = "";

    /**
     * Getters return the stored string unchanged, so an unset filter reads as the empty string,
     * never null, unless a setter stored null.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getCoursesection() {
        return coursesection;
    }

    public void setCoursesection(String coursesection) {
        this.coursesection = coursesection;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getInstitution() {
        return institution;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getProgramsection() {
        return programsection;
    }

    public void setProgramsection(String programsection) {
        this.programsection = programsection;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }
}
