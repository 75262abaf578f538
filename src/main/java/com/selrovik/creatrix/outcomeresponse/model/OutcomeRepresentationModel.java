/*
 * Holds a student's outcome summary: a status text, attained, total and attended counts, and an
 * array of per-outcome entries. The adapter shows c_attained/c_total as the score and draws one
 * square for each c_outcome element.
 */
package com.selrovik.creatrix.outcomeresponse.model;

public class OutcomeRepresentationModel {
    private String c_status;

    private int c_attended;

    /**
     * Element order sets the left-to-right order of the squares in the adapter's strip.
     */
    private StudentOutcomeModel[] c_outcome;

    private int c_total;

    private int c_attained;

    public int getC_total() {
        return c_total;
    }

    public void setC_total(int c_total) {
        this.c_total = c_total;
    }

    public int getC_attained() {
        return c_attained;
    }

    public void setC_attained(int c_attained) {
        this.c_attained = c_attained;
    }

    public int getC_attended() {
        return c_attended;
    }

    public void setC_attended(int c_attended) {
        this.c_attended = c_attended;
    }

    public String getC_status() {
        return c_status;
    }

    public void setC_status(String c_status) {
        this.c_status = c_status;
    }

    public StudentOutcomeModel[] getC_outcome() {
        return c_outcome;
    }

    public void setC_outcome(StudentOutcomeModel[] c_outcome) {
        this.c_outcome = c_outcome;
    }

    @Override
    public String toString() {
        // The array is joined directly into the string, so it prints as its type and identity
        // hash, not as its elements.
        return "ClassPojo [c_status = " + c_status + ", c_total = " + c_total + ", c_attained = " + c_attained + ", c_outcome = " + c_outcome + ", c_attended = " + c_attended + "]";
    }
}
