package com.selrovik.creatrix.assignment.model;

/** A course outcome's id and value in a TYPE3 submission. */
public class T3SubmitModelCO {
    private String id;
    private String value;

    public void setId(String id) { this.id = id; }
    public void setValue(String value) { this.value = value; }
}
