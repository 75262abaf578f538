/*
 * View contract for listing the students of an assignment. It adds showStudents to the base
 * callbacks.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.programcourses.model.Student;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface AssignmentStudentWorkContract extends ViewContractBase {
    void showStudents(List<Student> students);
}
