/*
 * Groups CourseInfo items under one section header title and a program id, as a plain holder with
 * getters and setters.
 */
package com.selrovik.creatrix.programcourses.model;

import java.util.List;

public class SectionModel {
    private String headerTitle,programId;
    private List<CourseInfo> allItemsInSection;

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public List<CourseInfo> getAllItemsInSection() {
        return allItemsInSection;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * in this section.
     */
    public void setAllItemsInSection(List<CourseInfo> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }

}
