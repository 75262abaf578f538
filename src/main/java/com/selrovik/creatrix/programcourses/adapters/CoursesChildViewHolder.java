/*
 * Binds one program topic inside an expandable list, showing course name, code and semester in the
 * shared course row layout.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.ProgramTopic;
import com.bignerdranch.expandablerecyclerview.ChildViewHolder;

class CoursesChildViewHolder extends ChildViewHolder {

    private TextView tvCourse, tvTopic,tvSemester;

    CoursesChildViewHolder(View itemView) {
        super(itemView);
        tvCourse = itemView.findViewById(R.id.tvCourse);
        tvTopic = itemView.findViewById(R.id.tvTopic);
        tvSemester = itemView.findViewById(R.id.tvSemester);
        ImageView imgShowOptions = itemView.findViewById(R.id.imgShowOptions);
        // The options icon in the shared row layout is hidden, so these child rows offer no menu.
        imgShowOptions.setVisibility(View.GONE);
    }

    void bindView(ProgramTopic prgTopic) {
        tvCourse.setText(prgTopic.getC_course_name());
        tvTopic.setText(prgTopic.getC_course_code());
        tvSemester.setText(prgTopic.getC_semester());
    }
}
