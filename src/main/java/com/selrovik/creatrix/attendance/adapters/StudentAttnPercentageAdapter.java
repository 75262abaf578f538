/*
 * Shows one card per course with its code, its section name and its attendance percentage, both as
 * text and on a circular progress view. setAdapter copies the given items into the adapter's own
 * list, so later changes to the caller's list do not reach the screen until setAdapter is called
 * again. Each bind reads one entry by position, and the view holder fills its four views from it.
 */
package com.selrovik.creatrix.attendance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.model.StudCourseAttnDetailsCourseData;
import com.selrovik.creatrix.support.ui.CircularProgressView;

import java.util.ArrayList;
import java.util.List;

public class StudentAttnPercentageAdapter extends RecyclerView.Adapter<StudentAttnPercentageAdapter.ViewHolder> {

    private List<StudCourseAttnDetailsCourseData> courseDataList = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cl_item_child_student_attn_percentage, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(courseDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return courseDataList.size();
    }

    /**
     * Clearing first makes the new items replace the old ones instead of being appended after
     * them; an empty list leaves no cards.
     */
    public void setAdapter(List<StudCourseAttnDetailsCourseData> courseDataList) {
        this.courseDataList.clear();
        this.courseDataList.addAll(courseDataList);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView           tv_courseID, tv_subjectName, tv_attn_percentage_value;
        private CircularProgressView circularProgressView;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_courseID = itemView.findViewById(R.id.tv_courseID);
            tv_subjectName = itemView.findViewById(R.id.tv_subjectName);
            circularProgressView = itemView.findViewById(R.id.circularProgressView);
            tv_attn_percentage_value = itemView.findViewById(R.id.tv_attn_percentage_value);
        }

        public void bindView(StudCourseAttnDetailsCourseData courseData) {

            // One decimal place and then a literal percent sign, so 92.36 shows as "92.4 %".
            tv_attn_percentage_value.setText(String.format("%.1f %%", courseData.getC_attendance_percentage()));
            tv_courseID.setText(courseData.getC_course_code());
            tv_subjectName.setText(courseData.getC_course_section_name());
            // The ring is driven by the same percentage that the text shows.
            circularProgressView.setProgress(courseData.getC_attendance_percentage(), true);
        }
    }
}
