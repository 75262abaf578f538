/*
 * View contract for a course list. It adds showCourses to the base progress, message and
 * empty-data callbacks.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.programcourses.model.CourseInfo;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface CoursesListContract extends ViewContractBase {
    void showCourses(List<CourseInfo> courses);
}
