/*
 * Holds one outcome entry inside a student's summary, with average, code, Bloom taxonomy level, id
 * and attendance. Of these, only c_attained affects what the adapter draws.
 */
package com.selrovik.creatrix.outcomeresponse.model;

public class StudentOutcomeModel {
    private String c_avg;

    /**
     * A value of 1 gives the primary dark colour and any other value the secondary dark colour;
     * both apply only when the student's c_graded is 1.
     */
    private int c_attained;

    private String c_code;

    private String c_bloom_taxonomy;

    private String c_outcome_id;

    /**
     * Kept as a String here, whereas OutcomeRepresentationModel holds its c_attended as an int.
     */
    private String c_attended;

    public String getC_bloom_taxonomy() {
        return c_bloom_taxonomy;
    }

    public void setC_bloom_taxonomy(String c_bloom_taxonomy) {
        this.c_bloom_taxonomy = c_bloom_taxonomy;
    }

    public int getC_attained() {
        return c_attained;
    }

    public void setC_attained(int c_attained) {
        this.c_attained = c_attained;
    }

    public String getC_avg() {
        return c_avg;
    }

    public void setC_avg(String c_avg) {
        this.c_avg = c_avg;
    }

    public String getC_outcome_id() {
        return c_outcome_id;
    }

    public void setC_outcome_id(String c_outcome_id) {
        this.c_outcome_id = c_outcome_id;
    }

    public String getC_attended() {
        return c_attended;
    }

    public void setC_attended(String c_attended) {
        this.c_attended = c_attended;
    }

    public String getC_code() {
        return c_code;
    }

    public void setC_code(String c_code) {
        this.c_code = c_code;
    }

    @Override
    public String toString() {
        // Lists all six fields for logging or debugging.
        return "ClassPojo [c_bloom_taxonomy = " + c_bloom_taxonomy + ", c_attained = " + c_attained + ", c_avg = " + c_avg + ", c_outcome_id = " + c_outcome_id + ", c_attended = " + c_attended + ", c_code = " + c_code + "]";
    }
}
