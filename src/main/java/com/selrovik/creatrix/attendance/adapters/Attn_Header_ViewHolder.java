/*
 * Header view holder for a sticky-header section; bindView sets the section's title to a student's
 * name.
 */
package com.selrovik.creatrix.attendance.adapters;

import android.view.View;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.model.StudCourseAttnDetailsStudentData;
import com.selrovik.creatrix.support.ui.stickyheaders.SectioningAdapter;

public class Attn_Header_ViewHolder extends SectioningAdapter.HeaderViewHolder {
    private TextView tv_stud_name;

    public Attn_Header_ViewHolder(View itemView) {
        super(itemView);
        this.tv_stud_name=itemView.findViewById(R.id.tv_stud_name);
    }

    public void bindView(StudCourseAttnDetailsStudentData stu){
        this.tv_stud_name.setText(stu.getC_student_name());
    }
}
