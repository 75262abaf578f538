/*
 * Describes one program, course and semester combination, with its display names and three arrays
 * of AssignmentFacultyResponse entries under c_quiz, c_assessment and c_assignment. Plain
 * accessors store and return references as given. The three length getters add a null-safe count,
 * so a caller can size lists without checking each array first. toString joins the scalar fields
 * and the array references into one line.
 */
package com.selrovik.creatrix.assignment.model;

public class ExamResponse {
    private String c_program_id;
    private String c_course_id;
    private String c_semester_id;
    private String c_course_name;
    private String c_program_name;

    public String getC_program_id() {
        return c_program_id;
    }

    public void setC_program_id(String c_program_id) {
        this.c_program_id = c_program_id;
    }

    public String getC_course_id() {
        return c_course_id;
    }

    public void setC_course_id(String c_course_id) {
        this.c_course_id = c_course_id;
    }

    public String getC_semester_id() {
        return c_semester_id;
    }

    public void setC_semester_id(String c_semester_id) {
        this.c_semester_id = c_semester_id;
    }

    public String getC_course_name() {
        return c_course_name;
    }

    public void setC_course_name(String c_course_name) {
        this.c_course_name = c_course_name;
    }

    public String getC_program_name() {
        return c_program_name;
    }

    public void setC_program_name(String c_program_name) {
        this.c_program_name = c_program_name;
    }

    public AssignmentFacultyResponse[] getC_quiz() {
        return c_quiz;
    }

    public void setC_quiz(AssignmentFacultyResponse[] c_quiz) {
        this.c_quiz = c_quiz;
    }

    /**
     * Declared after its accessors. All three entry arrays start null, which is the case the
     * length getters guard against.
     */
    private AssignmentFacultyResponse[] c_quiz;
    private String c_semester_name;
    private AssignmentFacultyResponse[] c_assessment;
    private AssignmentFacultyResponse[] c_assignment;

    public String getC_semester_name() {
        return c_semester_name;
    }

    public void setC_semester_name(String c_semester_name) {
        this.c_semester_name = c_semester_name;
    }

    public AssignmentFacultyResponse[] getC_assessment() {
        return c_assessment;
    }

    public void setC_assessment(AssignmentFacultyResponse[] c_assessment) {
        this.c_assessment = c_assessment;
    }

    /**
     * Returns the array length, or 0 when c_assessment is null, so a null array and an empty one
     * both give 0. For example, three entries give 3.
     */
    public int getC_assessmentLength() {
        if (null != this.c_assessment) {
            return this.c_assessment.length;
        } else {
            return 0;
        }
    }

    /**
     * Applies the same null-to-zero rule to c_assignment.
     */
    public int getC_assignmentLength() {
        if (null != this.c_assignment) {
            return this.c_assignment.length;
        } else {
            return 0;
        }
    }

    /**
     * Applies the same rule to c_quiz, which is declared further up.
     */
    public int getC_quizLength() {
        if (null != this.c_quiz) {
            return this.c_quiz.length;
        } else {
            return 0;
        }
    }


    public AssignmentFacultyResponse[] getC_assignment() {
        return c_assignment;
    }

    public void setC_assignment(AssignmentFacultyResponse[] c_assignment) {
        this.c_assignment = c_assignment;
    }

    @Override
    public String toString() {
        // Array fields appear as type-and-identity-hash text, not as their entries.
        return "ClassPojo [c_program_id = " + c_program_id + ", c_course_id = " + c_course_id + ", c_semester_id = " + c_semester_id + ", c_course_name = " + c_course_name + ", c_program_name = " + c_program_name + ", c_quiz = " + c_quiz + ", c_semester_name = " + c_semester_name + ", c_assessment = " + c_assessment + ", c_assignment = " + c_assignment + "]";
    }
}
