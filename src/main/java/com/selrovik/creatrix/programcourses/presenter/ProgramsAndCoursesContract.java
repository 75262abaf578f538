/*
 * Callbacks for a view that lists programs and their courses. showCourses also receives the
 * program name, program ID and click position given to the presenter's loadCourses, passed through
 * unchanged.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.programcourses.model.CourseInfo;
import com.selrovik.creatrix.programcourses.model.ProgramInfo;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface ProgramsAndCoursesContract extends ViewContractBase {

    void showCourses(String programName, String programID, List<CourseInfo> courseInfoList,int clickPosition);

    void showPrograms(List<ProgramInfo> programInfos);

}
