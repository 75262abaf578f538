/*
 * Request pairing a schedule id with the faculty_id chosen for it.
 */
package com.selrovik.creatrix.calendar.model;

public class UpdateFacultyRequest {

    private String id;
    private String faculty_id;

    public void setId(String id) {
        this.id = id;
    }

    public void setFaculty_id(String faculty_id) {
        this.faculty_id = faculty_id;
    }
}
