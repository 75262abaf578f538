/*
 * Gathers several collections in one object: assessments, quizzes, student entries, programs and
 * assignments. Assessments, quizzes and assignments are Lists, while student and program entries
 * are arrays, so callers use size() on some and length on others. Each is null until set, and each
 * setter keeps the caller's collection itself rather than a copy.
 */
package com.selrovik.creatrix.assessment.model;

import com.selrovik.creatrix.assignment.model.AssignmentNModel;
import com.selrovik.creatrix.quiz.data.model.Quiz2Model;

import java.util.List;

public class ExamAllocationResponse {
  private List<AssignmentModel> c_assessment;
  private List<Quiz2Model> c_quiz;
  private AssigmentSubmissionModel[] student;
  private ProgramResponse[] c_program;
  private List<AssignmentNModel> c_assignment;

  public List<AssignmentModel> getC_assessment() {
    return c_assessment;
  }

  public void setC_assessment(List<AssignmentModel> items) {
    this.c_assessment = items;
  }

  public List<Quiz2Model> getC_quiz() {
    return c_quiz;
  }

  public void setC_quiz(List<Quiz2Model> items) {
    this.c_quiz = items;
  }

  public AssigmentSubmissionModel[] getStudent() {
    return student;
  }

  public void setStudent(AssigmentSubmissionModel[] items) {
    this.student = items;
  }

  public ProgramResponse[] getC_program() {
    return c_program;
  }

  public void setC_program(ProgramResponse[] items) {
    this.c_program = items;
  }

  public List<AssignmentNModel> getC_assignment() {
    return c_assignment;
  }

  public void setC_assignment(List<AssignmentNModel> items) {
    this.c_assignment = items;
  }


}
