/*
 * BaseResponse subtype adding a planner list of LessonPlannnerData, which stays null until
 * setPlanner stores a list.
 */
package com.selrovik.creatrix.calendar.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.List;

public class LessonPlannnerDataResponse extends BaseResponse {
    private List<LessonPlannnerData> planner;

    public List<LessonPlannnerData> getPlanner() {
        return planner;
    }

    public void setPlanner(List<LessonPlannnerData> planner) {
        this.planner = planner;
    }
}
