/*
 * Carries one course's name with its assessment, assignment and quiz counts. The counts are kept
 * as strings as received, so callers must parse them before doing any arithmetic.
 */
package com.selrovik.creatrix.assignment.model;

public class AssessmentFacultyCustomResponse {

    private String courseName;

    /**
     * Because the counts are strings, an absent value reads as null rather than 0.
     */
    private String assessmentCount;

    private String assignmentCount;

    private String quizCount;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getAssessmentCount() {
        return assessmentCount;
    }

    public void setAssessmentCount(String assessmentCount) {
        this.assessmentCount = assessmentCount;
    }

    public String getAssignmentCount() {
        return assignmentCount;
    }

    public void setAssignmentCount(String assignmentCount) {
        this.assignmentCount = assignmentCount;
    }

    public String getQuizCount() {
        return quizCount;
    }

    public void setQuizCount(String quizCount) {
        this.quizCount = quizCount;
    }
}
