package com.selrovik.creatrix.assessment.model;

/** A student's assignment row; the student home screens only name the type of a list they keep. */
public class AssignmentStudentModel {
}
