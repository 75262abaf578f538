/*
 * View callbacks that receive the filter-data response and the student-assessment response fetched
 * by FacultyCourseGradePresenter, on top of the base view contract's progress and message methods.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.programcourses.model.FacultyCourseFilterDataResponse;
import com.selrovik.creatrix.programcourses.model.StudentAssessmentDataResponse;
import com.selrovik.creatrix.support.base.ViewContractBase;

public interface FacultyCourseGradeContract extends ViewContractBase {

    void setupFilterData(FacultyCourseFilterDataResponse response);

    void setupStudentAssessmentData(StudentAssessmentDataResponse response);

}
