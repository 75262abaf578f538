/*
 * Builds an expandable list in which each group is one student with an overall percentage and each
 * child is one assessment's name and value. The library flattens groups and children into
 * positions and calls the bind methods with the group object. Every group must be a
 * StudentAssessmentSupportData, because child binding here and the group holder both cast to it.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.StudentAssessmentListData;
import com.selrovik.creatrix.programcourses.model.StudentAssessmentSupportData;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class StudentAssessmentListAdapter extends ExpandableRecyclerViewAdapter<StudentAssessmentStudentViewHolder, StudentAssessmentAssessmentListViewHolder> {

    public StudentAssessmentListAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);

    }

    @Override
    public StudentAssessmentStudentViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_item_student_assessment_data, parent, false);
        return new StudentAssessmentStudentViewHolder(view);
    }

    @Override
    public StudentAssessmentAssessmentListViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_item_student_asse_list_data, parent, false);
        return new StudentAssessmentAssessmentListViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(StudentAssessmentAssessmentListViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Any other ExpandableGroup type throws a ClassCastException here.
        StudentAssessmentSupportData data = (StudentAssessmentSupportData) group;
        // childIndex indexes the group's own items, not the flattened list positions.
        StudentAssessmentListData student_asse_data = data.getItems().get(childIndex);
        // A null child is skipped, so a recycled row keeps the text it showed before.
        if (student_asse_data != null)
            holder.bindView(student_asse_data);
    }

    @Override
    public void onBindGroupViewHolder(StudentAssessmentStudentViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.bindView(group);
    }
}
