package com.selrovik.creatrix.assignment.model;

/** An outcome's id and value in a TYPE5/TYPE10 answer (c_outcome). */
public class IDModel {
    private int id;
    private String value;

    public void setId(int id) { this.id = id; }
    public void setValue(String value) { this.value = value; }
}
