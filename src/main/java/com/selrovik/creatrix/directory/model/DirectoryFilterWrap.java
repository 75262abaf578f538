/*
 * Groups the option lists for each filter category (program, course, semester, institution,
 * department, program section and course section), each a list of DirectoryFilter entries. The
 * seven property names are the same strings User puts in its fields list for the filter request.
 * DirectoryFilterPresenter hands an instance taken from the response to
 * DirectoryFilterContract.showFilters. A list that was never set stays null, so readers should
 * check before iterating.
 */
package com.selrovik.creatrix.directory.model;

import java.util.List;

public class DirectoryFilterWrap {

    private List<DirectoryFilter> program;
    private List<DirectoryFilter> course;
    private List<DirectoryFilter> semester;
    private List<DirectoryFilter> institution;
    private List<DirectoryFilter> department;
    /**
     * programsection and coursesection are single lowercase words, matching the strings User
     * sends.
     */
    private List<DirectoryFilter> programsection;
    private List<DirectoryFilter> coursesection;

    public List<DirectoryFilter> getProgram() {
        return program;
    }

    public void setProgram(List<DirectoryFilter> program) {
        this.program = program;
    }

    public List<DirectoryFilter> getCourse() {
        return course;
    }

    public void setCourse(List<DirectoryFilter> course) {
        this.course = course;
    }

    public List<DirectoryFilter> getSemester() {
        return semester;
    }

    public void setSemester(List<DirectoryFilter> semester) {
        this.semester = semester;
    }

    public List<DirectoryFilter> getInstitution() {
        return institution;
    }

    public void setInstitution(List<DirectoryFilter> institution) {
        this.institution = institution;
    }

    public List<DirectoryFilter> getDepartment() {
        return department;
    }

    public void setDepartment(List<DirectoryFilter> department) {
        this.department = department;
    }

    public List<DirectoryFilter> getProgramsection() {
        return programsection;
    }

    public void setProgramsection(List<DirectoryFilter> programsection) {
        this.programsection = programsection;
    }

    public List<DirectoryFilter> getCoursesection() {
        return coursesection;
    }

    public void setCoursesection(List<DirectoryFilter> coursesection) {
        this.coursesection = coursesection;
    }
}
