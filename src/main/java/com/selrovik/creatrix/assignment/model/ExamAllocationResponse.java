/*
 * Bundles the collections handed over together: AssignmentNModel entries under c_assessment and
 * c_assignment, ProgramResponse entries, Quiz2Model quizzes, and AssigmentSubmissionModel entries
 * under student. Accessors store and return the references unchanged, so any of them can be null
 * and each collection stays shared with the caller.
 */
package com.selrovik.creatrix.assignment.model;

import com.selrovik.creatrix.quiz.data.model.Quiz2Model;
import com.selrovik.creatrix.assessment.model.ProgramResponse;

import java.util.List;

public class ExamAllocationResponse {
    private List<AssignmentNModel> c_assessment;
    private List<AssignmentNModel> c_assignment;

    public ProgramResponse[] getC_program() {
        return c_program;
    }

    public void setC_program(ProgramResponse[] c_program) {
        this.c_program = c_program;
    }

    /**
     * Declared after its accessors but works like the other fields. c_program and student are
     * arrays while c_assessment, c_assignment and c_quiz are Lists, so callers use length or
     * size() to match.
     */
    private ProgramResponse[] c_program;
    private List<Quiz2Model> c_quiz;

    private AssigmentSubmissionModel[] student;

    public List<AssignmentNModel> getC_assessment() {
        return c_assessment;
    }

    public void setC_assessment(List<AssignmentNModel> c_assessment) {
        this.c_assessment = c_assessment;
    }

    public List<Quiz2Model> getC_quiz() {
        return c_quiz;
    }

    public void setC_quiz(List<Quiz2Model> c_quiz) {
        this.c_quiz = c_quiz;
    }

    public AssigmentSubmissionModel[] getStudent() {
        return student;
    }

    public void setStudent(AssigmentSubmissionModel[] student) {
        this.student = student;
    }


    public List<AssignmentNModel> getC_assignment() {
        return c_assignment;
    }

    public void setC_assignment(List<AssignmentNModel> c_assignment) {
        this.c_assignment = c_assignment;
    }
}
