/*
 * Callbacks the faculty view of student attendance percentages implements: it receives the course
 * filter data, and then the student list for a chosen filter.
 */
package com.selrovik.creatrix.attendance.presenter;

import com.selrovik.creatrix.attendance.model.FacultyCourseFilterDataResponse;
import com.selrovik.creatrix.attendance.model.StudCourseAttnDetailsStudentData;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface FacultyViewStuAttnPercentageContract extends ViewContractBase {

    void setupFilterData(FacultyCourseFilterDataResponse response);

    void updateStudents(List<StudCourseAttnDetailsStudentData> studentList);
}
