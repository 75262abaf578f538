/*
 * Groups the course and exam outcome lists (as OutcomeData), students, grading scale, feedback,
 * questions and pharmacy services with an outcome representation, a maximum mark as text and an
 * int total. Accessors store and return references as given. getNewExamResultEntry builds a second
 * instance that points at the same lists and objects.
 */
package com.selrovik.creatrix.assignment.model;

import com.selrovik.creatrix.assessment.model.AllPharmacyServicesData;
import com.selrovik.creatrix.assessment.model.Feedback;
import com.selrovik.creatrix.assessment.model.GradingScale;

import java.util.List;

public class ExamResultEntry {

    private List<OutcomeData> c_course_outcome;
    private String c_evaluation_type;
    private List<OutcomeData> c_exam_outcome;
    private String c_grade_type;
    private List<StudentDetails> c_student;
    private String c_max_marks;
    private OutcomeRepresentationModel c_outcome_representation;
    private List<GradingScale> grading_scale;
    private List<Feedback> feedback;
    private List<Type3QuestionModel> c_question;

    /**
     * Accessor names differ from the field name pharmacy_services, so bean-style lookups see a
     * property called allPharmacyServices. getQuestion and setQuestion do the same for c_question.
     */
    public List<AllPharmacyServicesData> getAllPharmacyServices() {
        return pharmacy_services;
    }

    public void setAllPharmacyServices(List<AllPharmacyServicesData> pharmacyServices) {
        this.pharmacy_services = pharmacyServices;
    }

    private List<AllPharmacyServicesData> pharmacy_services;

    /**
     * Primitive, so a new entry starts at 0 and can never be null, unlike c_max_marks, which is
     * text and starts null.
     */
    private int c_total;

    /**
     * Makes a shallow copy: a new instance with every field set from this one, so both share the
     * same List and model instances. Adding a student to the copy's list also changes this entry's
     * list, while calling a setter on the copy changes only the copy. All twelve fields are passed
     * on here; a field added later must also be added here, or copies will leave it null or 0.
     */
    public ExamResultEntry getNewExamResultEntry() {
        ExamResultEntry entry = new ExamResultEntry();

        entry.setC_course_outcome(c_course_outcome);
        entry.setC_exam_outcome(c_exam_outcome);
        entry.setC_grade_type(c_grade_type);
        entry.setC_evaluation_type(c_evaluation_type);
        entry.setC_student(c_student);
        entry.setGrading_scale(grading_scale);
        entry.setFeedback(feedback);
        entry.setAllPharmacyServices(pharmacy_services);
        entry.setC_total(c_total);
        entry.setC_outcome_representation(c_outcome_representation);
        entry.setC_max_marks(c_max_marks);
        entry.setQuestion(c_question);
        return entry;
    }

    public int getC_total() {
        return c_total;
    }

    public void setC_total(int c_total) {
        this.c_total = c_total;
    }

    public List<Type3QuestionModel> getQuestion() {
        return c_question;
    }

    public void setQuestion(List<Type3QuestionModel> question) {
        this.c_question = question;
    }

    public List<OutcomeData> getC_course_outcome() {
        return c_course_outcome;
    }

    public void setC_course_outcome(List<OutcomeData> c_course_outcome) {
        this.c_course_outcome = c_course_outcome;
    }

    public String getC_evaluation_type() {
        return c_evaluation_type;
    }

    public void setC_evaluation_type(String c_evaluation_type) {
        this.c_evaluation_type = c_evaluation_type;
    }

    public List<OutcomeData> getC_exam_outcome() {
        return c_exam_outcome;
    }

    public void setC_exam_outcome(List<OutcomeData> c_exam_outcome) {
        this.c_exam_outcome = c_exam_outcome;
    }

    public String getC_grade_type() {
        return c_grade_type;
    }

    public void setC_grade_type(String c_grade_type) {
        this.c_grade_type = c_grade_type;
    }

    public List<StudentDetails> getC_student() {
        return c_student;
    }

    public void setC_student(List<StudentDetails> c_student) {
        this.c_student = c_student;
    }


    public String getC_max_marks() {
        return c_max_marks;
    }

    public void setC_max_marks(String c_max_marks) {
        this.c_max_marks = c_max_marks;
    }

    public OutcomeRepresentationModel getC_outcome_representation() {
        return c_outcome_representation;
    }

    public void setC_outcome_representation(OutcomeRepresentationModel c_outcome_representation) {
        this.c_outcome_representation = c_outcome_representation;
    }

    public List<GradingScale> getGrading_scale() {
        return grading_scale;
    }

    public void setGrading_scale(List<GradingScale> grading_scale) {
        this.grading_scale = grading_scale;
    }

    public List<Feedback> getFeedback() {
        return feedback;
    }

    public void setFeedback(List<Feedback> feedback) {
        this.feedback = feedback;
    }


}
