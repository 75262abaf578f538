/*
 * Pairs an id with a list of AdmissionProgram; the accessors are named getAdmission and
 * setAdmission, but they read and write the program field.
 */
package com.selrovik.creatrix.admission.model;

import java.util.ArrayList;

public class AdmissionProgramWrap {

    private String id;
    /**
     * No initializer, so getAdmission returns null until set.
     */
    private ArrayList<AdmissionProgram> program;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<AdmissionProgram> getAdmission() {
        return program;
    }

    public void setAdmission(ArrayList<AdmissionProgram> program) {
        this.program = program;
    }
}
