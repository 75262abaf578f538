/*
 * Holds one outcome summary as plain mutable fields, with getters and setters that do no checks or
 * conversion. It keeps a status, counts and percentages as strings, plus an array of per-outcome
 * StudentOutcomeModel entries. StudentDetails holds one of these as its outcome representation.
 */
package com.selrovik.creatrix.assignment.model;

public class OutcomeRepresentationModel {
    private String c_status;
    /**
     * All scalar fields here are strings set without validation, and each stays null until its
     * setter runs.
     */
    private String c_total;
    private String c_attained;
    /**
     * The setter keeps the caller's array and the getter returns that same array, so changes to
     * its elements are seen through this object.
     */
    private com.selrovik.creatrix.assignment.model.StudentOutcomeModel[] c_outcome;
    private String c_attended;
    private String outcomePercentage;
    private String c_total_attained_percentage;

    public String getC_status() {
        return c_status;
    }

    public String getOutcomePercentage() {
        return outcomePercentage;
    }

    public String getC_total_attained_percentage() {
        return c_total_attained_percentage;
    }

    public void setC_total_attained_percentage(String c_total_attained_percentage) {
        this.c_total_attained_percentage = c_total_attained_percentage;
    }

    public void setOutcomePercentage(String outcomePercentage) {
        this.outcomePercentage = outcomePercentage;
    }

    public void setC_status(String c_status) {
        this.c_status = c_status;
    }

    public String getC_total ()
    {
        return c_total;
    }

    public void setC_total (String c_total)
    {
        this.c_total = c_total;
    }

    public String getC_attained ()
    {
        return c_attained;
    }

    public void setC_attained (String c_attained)
    {
        this.c_attained = c_attained;
    }

    public com.selrovik.creatrix.assignment.model.StudentOutcomeModel[] getC_outcome() {
        return c_outcome;
    }

    public void setC_outcome(com.selrovik.creatrix.assignment.model.StudentOutcomeModel[] c_outcome) {
        this.c_outcome = c_outcome;
    }

    public String getC_attended ()
    {
        return c_attended;
    }

    public void setC_attended (String c_attended)
    {
        this.c_attended = c_attended;
    }

    @Override
    public String toString()
    {
        // Prints status, total, attained, attended and the array. The array appears as its type
        // and identity hash rather than its elements, and the two percentage fields are not
        // included.
        return "ClassPojo [c_status = "+c_status+", c_total = "+c_total+", c_attained = "+c_attained+", c_outcome = "+c_outcome+", c_attended = "+c_attended+"]";
    }
}
