/*
 * View contract whose one added callback receives the list of LessonPlan items to show.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.programcourses.model.LessonPlan;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface LessonPlannerContract extends ViewContractBase {
    void showLessonPlans(List<LessonPlan> lessonPlans);
}
