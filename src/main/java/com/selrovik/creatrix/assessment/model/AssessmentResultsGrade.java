/*
 * Holds one grade entry tying a student to an exam allocation. It records the marks obtained, the
 * evaluating faculty, grading and attendance flags, an attached file reference, remarks, and
 * creation and update times. Marks and both flags are strings, so a caller must parse or compare
 * text rather than read numbers or booleans. Any field can be null when absent.
 */
package com.selrovik.creatrix.assessment.model;

import java.util.Date;

public class AssessmentResultsGrade {

    private String id;

    private String name;

    private String c_exam_allocation_id;

    private String c_student_id;

    /**
     * Marks are text, so a value such as "45.5" or an empty string reaches callers unparsed.
     */
    private String c_marks_obtained;

    private String c_evaluated_faculty_id;

    /**
     * Flag held as a string rather than a boolean, so callers compare its text.
     */
    private String c_is_required_for_grading;

    private String c_assignment_file;

    private String c_remarks;

    /**
     * Attendance flag, also held as a string.
     */
    private String c_is_present;

    /**
     * Creation and last update times are plain Dates with no formatting helpers here, unlike
     * Assessment's.
     */
    private Date createDate;

    private Date lastUpdated;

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

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getC_exam_allocation_id() {
        return c_exam_allocation_id;
    }

    public void setC_exam_allocation_id(String c_exam_allocation_id) {
        this.c_exam_allocation_id = c_exam_allocation_id;
    }

    public String getC_student_id() {
        return c_student_id;
    }

    public void setC_student_id(String c_student_id) {
        this.c_student_id = c_student_id;
    }

    public String getC_marks_obtained() {
        return c_marks_obtained;
    }

    public void setC_marks_obtained(String c_marks_obtained) {
        this.c_marks_obtained = c_marks_obtained;
    }

    public String getC_evaluated_faculty_id() {
        return c_evaluated_faculty_id;
    }

    public void setC_evaluated_faculty_id(String c_evaluated_faculty_id) {
        this.c_evaluated_faculty_id = c_evaluated_faculty_id;
    }

    public String getC_is_required_for_grading() {
        return c_is_required_for_grading;
    }

    public void setC_is_required_for_grading(String c_is_required_for_grading) {
        this.c_is_required_for_grading = c_is_required_for_grading;
    }

    public String getC_assignment_file() {
        return c_assignment_file;
    }

    public void setC_assignment_file(String c_assignment_file) {
        this.c_assignment_file = c_assignment_file;
    }

    public String getC_remarks() {
        return c_remarks;
    }

    public void setC_remarks(String c_remarks) {
        this.c_remarks = c_remarks;
    }

    public String getC_is_present() {
        return c_is_present;
    }

    public void setC_is_present(String c_is_present) {
        this.c_is_present = c_is_present;
    }
}
