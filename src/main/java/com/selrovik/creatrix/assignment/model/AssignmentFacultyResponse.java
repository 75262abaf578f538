/*
 * Describes one assessment or assignment as faculty see it: id, name, evaluation type, creator,
 * result-entry layout, a publish value, start and end times, and student counts split by
 * completion and by grading. Each field has a plain getter and setter with no checks, so nothing
 * here ties the counts together or validates the times.
 */
package com.selrovik.creatrix.assignment.model;

public class AssignmentFacultyResponse {

    private String id;

    private String name;

    private String c_evaluation_type;

    private String createdBy;

    private String c_result_entry_layout;

    /**
     * Kept as an int rather than a boolean, so it reads 0 until set.
     */
    private int c_publish;

    /**
     * Total, completed and uncompleted counts are separate fields; nothing keeps completed plus
     * uncompleted equal to the total, so each must be set from the source data.
     */
    private int c_total_student;
    private int c_completed_student;
    private int c_uncompleted_student;

    /**
     * Graded and not-graded counts are likewise independent ints that default to 0.
     */
    private int c_not_graded_student;
    private int c_graded_student;

    /**
     * Start and end times stay as raw strings, and no parsing or format check happens in this
     * class.
     */
    private String c_test_start_date_time;

    private String c_test_end_date_time;


    public String getC_evaluation_type() {
        return c_evaluation_type;
    }

    public void setC_evaluation_type(String c_evaluation_type) {
        this.c_evaluation_type = c_evaluation_type;
    }

    public int getC_publish() {
        return c_publish;
    }

    public void setC_publish(int c_publish) {
        this.c_publish = c_publish;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public int getC_total_student() {
        return c_total_student;
    }

    public void setC_total_student(int c_total_student) {
        this.c_total_student = c_total_student;
    }

    public int getC_completed_student() {
        return c_completed_student;
    }

    public void setC_completed_student(int c_completed_student) {
        this.c_completed_student = c_completed_student;
    }

    public int getC_graded_student() {
        return c_graded_student;
    }

    public void setC_graded_student(int c_graded_student) {
        this.c_graded_student = c_graded_student;
    }

    public String getC_test_start_date_time() {
        return c_test_start_date_time;
    }

    public void setC_test_start_date_time(String c_test_start_date_time) {
        this.c_test_start_date_time = c_test_start_date_time;
    }

    public String getC_test_end_date_time() {
        return c_test_end_date_time;
    }

    public void setC_test_end_date_time(String c_test_end_date_time) {
        this.c_test_end_date_time = c_test_end_date_time;
    }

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

    public String getC_result_entry_layout() {
        return c_result_entry_layout;
    }

    public void setC_result_entry_layout(String c_result_entry_layout) {
        this.c_result_entry_layout = c_result_entry_layout;
    }

    public int getC_uncompleted_student() {
        return c_uncompleted_student;
    }

    public void setC_uncompleted_student(int c_uncompleted_student) {
        this.c_uncompleted_student = c_uncompleted_student;
    }

    public int getC_not_graded_student() {
        return c_not_graded_student;
    }

    public void setC_not_graded_student(int c_not_graded_student) {
        this.c_not_graded_student = c_not_graded_student;
    }
}
