/*
 * One semester choice with its id, name and academic year; id and name have getters and setters,
 * while academic_year is only set.
 */
package com.selrovik.creatrix.attendance.model;

public class SemesterListData {

    private String id;
    private String name;
    private String academic_year;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAcademic_year(String academic_year) {
        this.academic_year = academic_year;
    }
}
