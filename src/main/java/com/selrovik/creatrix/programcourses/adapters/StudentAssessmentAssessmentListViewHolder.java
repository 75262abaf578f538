/*
 * Child row of the expandable student assessment list, showing one assessment's key as its name
 * and its value as the score text, both set exactly as given.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.view.View;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.StudentAssessmentListData;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import java.text.DecimalFormat;

public class StudentAssessmentAssessmentListViewHolder extends ChildViewHolder {

    private TextView tv_course_name, tv_value;

    private DecimalFormat decimalFormat = new DecimalFormat("##.00");

    public StudentAssessmentAssessmentListViewHolder(View itemView) {

        super(itemView);
        tv_value = itemView.findViewById(R.id.tv_value);
        tv_course_name = itemView.findViewById(R.id.tv_course_name);
    }

    public void bindView(StudentAssessmentListData student_item) {

        tv_value.setText(student_item.getValue());
        tv_course_name.setText(student_item.getKey());
    }
}
