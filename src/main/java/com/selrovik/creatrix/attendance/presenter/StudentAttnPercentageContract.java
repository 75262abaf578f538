/*
 * Callback the student attendance percentage screen implements to receive the list of courses with
 * their attendance details.
 */
package com.selrovik.creatrix.attendance.presenter;

import com.selrovik.creatrix.attendance.model.StudCourseAttnDetailsCourseData;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface StudentAttnPercentageContract extends ViewContractBase {


    void showStudentAttnReport(List<StudCourseAttnDetailsCourseData> courseList);
}
