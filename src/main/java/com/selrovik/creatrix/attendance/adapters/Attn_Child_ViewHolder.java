/*
 * Item view holder for a sticky-header section; it shows one course's code, name and attendance
 * percentage, both as text and on a circular progress view.
 */
package com.selrovik.creatrix.attendance.adapters;

import android.view.View;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.model.StudCourseAttnDetailsCourseData;
import com.selrovik.creatrix.support.ui.CircularProgressView;
import com.selrovik.creatrix.support.ui.stickyheaders.SectioningAdapter;

public class Attn_Child_ViewHolder extends SectioningAdapter.ItemViewHolder {
    private TextView tv_subjectName;
    private TextView tv_courseID;
    private CircularProgressView circularProgressView;
    private TextView tv_attn_percentage_value;

    public Attn_Child_ViewHolder(View itemView) {
        super(itemView);
        this.tv_courseID = itemView.findViewById(R.id.tv_courseID);
        this.tv_subjectName = itemView.findViewById(R.id.tv_subjectName);
        this.circularProgressView = itemView.findViewById(R.id.circularProgressView);
        this.tv_attn_percentage_value = itemView.findViewById(R.id.tv_attn_percentage_value);
    }

    public void bindView(StudCourseAttnDetailsCourseData course){
        float percentage = course.getC_attendance_percentage();
        // A whole value drops the decimal; any other keeps one place. So 75.0 shows as "75 %" and
        // 66.67 as "66.7 %". 99.96 is not whole before rounding, so it shows as "100.0 %". %%
        // writes a literal percent sign, and String.format uses the default locale's decimal
        // separator.
        if(percentage==Math.round(percentage)){
           tv_attn_percentage_value.setText(String.format("%.0f %%",percentage));
        }else {
            tv_attn_percentage_value.setText(String.format("%.1f %%",percentage));
        }
        this.tv_courseID.setText(course.getC_course_code());
        this.tv_subjectName.setText(course.getC_course_name());
        // The progress view gets the raw float, not the rounded value shown in the text.
        this.circularProgressView.setProgress(course.getC_attendance_percentage(),true);
    }
}
