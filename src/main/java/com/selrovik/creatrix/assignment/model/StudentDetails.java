/*
 * Carries one student's result record through plain getters and setters with no validation. It
 * holds id, name and image, marks, grade and grade point, completed and graded values, and
 * remarks. It also holds exam and course outcome lists, per-question entries, uploaded files and
 * pharmacy service data. It links OutcomeRepresentationModel, T3QuestionModel, OutcomeData,
 * FileUpdateResponse and PharmacyServicesData into one object. Lists and nested objects are stored
 * and returned by reference, so changes a caller makes to them show through this record.
 */
package com.selrovik.creatrix.assignment.model;

import com.selrovik.creatrix.assessment.model.PharmacyServicesData;
import com.selrovik.creatrix.assessment.model.FileUpdateResponse;

import java.util.List;

public class StudentDetails {
    private  FileUpdateResponse c_files;
    private  String c_grade;
    private String c_student_name;
    private String c_student_id;
    private String c_student_image;
    /**
     * The int fields start at 0 when never set, so an unset mark, completed or graded value cannot
     * be told apart from a real 0.
     */
    private int c_marks_obtained;
    private int c_completed;
    /**
     * Exam and course outcomes share the OutcomeData type. Both lists are null until set, and the
     * setters keep the caller's list rather than a copy.
     */
    private List<OutcomeData> c_exam_outcome;
    private List<OutcomeData> c_course_outcome;
    /**
     * Grade and grade point are strings, unlike c_marks_obtained, which is an int; callers needing
     * a number must parse them and handle null.
     */
    private String c_grade_point;
    private int c_graded;
    private String c_remarks;
    private OutcomeRepresentationModel c_outcome_representation;
    /**
     * Per-question entries are T3QuestionModel objects, each with its own nested list of course
     * outcome marks.
     */
    private List<T3QuestionModel> c_question;
    private List<PharmacyServicesData>pharmacy_services;
    public String getC_grade() {
        return c_grade;
    }

    public void setC_grade(String c_grade) {
        this.c_grade = c_grade;
    }

    public String getC_grade_point() {
        return c_grade_point;
    }

    public void setC_grade_point(String c_grade_point) {
        this.c_grade_point = c_grade_point;
    }

    public FileUpdateResponse getC_files ()
    {
        return c_files;
    }

    public void setC_files (FileUpdateResponse c_files)
    {
        this.c_files = c_files;
    }

    public String getC_student_name() {
        return c_student_name;
    }

    public void setC_student_name(String c_student_name) {
        this.c_student_name = c_student_name;
    }

    public String getC_student_id() {
        return c_student_id;
    }

    public void setC_student_id(String c_student_id) {
        this.c_student_id = c_student_id;
    }

    public String getC_student_image() {
        return c_student_image;
    }

    public void setC_student_image(String c_student_image) {
        this.c_student_image = c_student_image;
    }

    public int getC_marks_obtained() {
        return c_marks_obtained;
    }

    public void setC_marks_obtained(int c_marks_obtained) {
        this.c_marks_obtained = c_marks_obtained;
    }

    public int getC_completed() {
        return c_completed;
    }

    public void setC_completed(int c_completed) {
        this.c_completed = c_completed;
    }

    public List<OutcomeData> getC_exam_outcome() {
        return c_exam_outcome;
    }

    public void setC_exam_outcome(List<OutcomeData> c_exam_outcome) {
        this.c_exam_outcome = c_exam_outcome;
    }

    public List<OutcomeData> getC_course_outcome() {
        return c_course_outcome;
    }

    public void setC_course_outcome(List<OutcomeData> c_course_outcome) {
        this.c_course_outcome = c_course_outcome;
    }


    public int getC_graded() {
        return c_graded;
    }

    public void setC_graded(int c_graded) {
        this.c_graded = c_graded;
    }

    public String getC_remarks() {
        return c_remarks;
    }

    public void setC_remarks(String c_remarks) {
        this.c_remarks = c_remarks;
    }

    public OutcomeRepresentationModel getC_outcome_representation() {
        return c_outcome_representation;
    }

    public void setC_outcome_representation(OutcomeRepresentationModel c_outcome_representation) {
        this.c_outcome_representation = c_outcome_representation;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * record.
     */
    public List<T3QuestionModel> getC_question() {
        return c_question;
    }

    public void setC_question(List<T3QuestionModel> c_question) {
        this.c_question = c_question;
    }

    public List<PharmacyServicesData> getPharmacy_services() {
        return pharmacy_services;
    }

    public void setPharmacy_services(List<PharmacyServicesData> pharmacy_services) {
        this.pharmacy_services = pharmacy_services;
    }
}
