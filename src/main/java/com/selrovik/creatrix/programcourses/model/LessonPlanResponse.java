/*
 * Carries a list of lesson plans plus a message and a code as a plain object, not a Realm object.
 */
package com.selrovik.creatrix.programcourses.model;

import java.util.ArrayList;
import java.util.List;

public class LessonPlanResponse {

    /**
     * Starts as an empty list, so getPlanner returns non-null unless setPlanner is given null.
     */
    private List<LessonPlan> planner = new ArrayList<>();
    private String message;
    private String code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<LessonPlan> getPlanner() {
        return planner;
    }

    public void setPlanner(List<LessonPlan> planner) {
        this.planner = planner;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
