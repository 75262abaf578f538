/*
 * One faculty member a schedule can be given: id and name.
 */
package com.selrovik.creatrix.calendar.model;

public class ScheduleFacultyData {

    private String id;
    private String name;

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
}
