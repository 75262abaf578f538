/*
 * BaseResponse subtype carrying a list of ScheduleFacultyData plus two strings, field and
 * selectedfaculty.
 */
package com.selrovik.creatrix.calendar.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.List;

public class ScheduleFacultyResponse extends BaseResponse {

    private List<ScheduleFacultyData> schedulefaculty;

    /**
     * The accessor names differ from the field: ScheduleFacultyList reads and writes
     * schedulefaculty.
     */
    public List<ScheduleFacultyData> getScheduleFacultyList() {
        return schedulefaculty;
    }

    public void setScheduleFacultyList(List<ScheduleFacultyData> schedulefaculty) {
        this.schedulefaculty = schedulefaculty;
    }

    private String field;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    /**
     * The SelectedFaculty accessors read and write selectedfaculty, which is declared below them;
     * it stays null until set.
     */
    public String getSelectedFaculty() {
        return selectedfaculty;
    }

    public void setSelectedFaculty(String selectedfaculty) {
        this.selectedfaculty = selectedfaculty;
    }

    private String selectedfaculty;

}
