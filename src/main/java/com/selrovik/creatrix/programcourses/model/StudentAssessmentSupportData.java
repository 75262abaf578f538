package com.selrovik.creatrix.programcourses.model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/** A student of the gradebook as an expandable row: the name, the percent, and the assessments under it. */
public class StudentAssessmentSupportData extends ExpandableGroup<StudentAssessmentListData> {

    private final Double percent;

    public StudentAssessmentSupportData(String title, List<StudentAssessmentListData> items, Double percent) {
        super(title, items);
        this.percent = percent;
    }

    public Double getPercent() {
        return percent;
    }
}
