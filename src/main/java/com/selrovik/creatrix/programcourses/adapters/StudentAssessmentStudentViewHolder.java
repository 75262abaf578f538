/*
 * Group row of the expandable assessment list that shows a student's name and percentage. The
 * percentage has two decimals and a percent sign.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.view.View;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.StudentAssessmentSupportData;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.text.DecimalFormat;

public class StudentAssessmentStudentViewHolder extends GroupViewHolder {
    private TextView tv_student_name, tv_percent;
    /**
     * "#0.00" keeps at least one integer digit and exactly two decimals: 85.5 shows "85.50" and
     * 0.456 shows "0.46". The decimal separator follows the default locale.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");


    public StudentAssessmentStudentViewHolder(View itemView) {
        super(itemView);
        tv_student_name = itemView.findViewById(R.id.tv_student_name);
        tv_percent = itemView.findViewById(R.id.tv_percent);
    }


    public void bindView(ExpandableGroup group) {
        StudentAssessmentSupportData studentAssessment = (StudentAssessmentSupportData) group;
        Double dpercent = studentAssessment.getPercent();
        String studentName = group.getTitle();
        // A missing percent shows "0%" with no decimals, not "0.00%".
        if (dpercent != null) {
            String percent = String.valueOf(decimalFormat.format(dpercent));
            tv_percent.setText(String.format("%s%%", percent));
        } else {
            String percent = String.valueOf(0);
            tv_percent.setText(String.format("%s%%", percent));
        }

        // A null title leaves the previous name in place on a recycled row.
        if (studentName != null)
            tv_student_name.setText(studentName);
    }
}
