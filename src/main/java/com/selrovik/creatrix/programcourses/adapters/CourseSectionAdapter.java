/*
 * Shows course sections as name-only rows. The constructor keeps the given list by reference and
 * there is no method to replace it, so any change has to be made to that same list and followed by
 * a notify call from outside.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.CourseSection;

import java.util.ArrayList;
import java.util.List;

public class CourseSectionAdapter extends RecyclerView.Adapter<CourseSectionAdapter.MyViewHolder> {

    private List<CourseSection> courseSections = new ArrayList<>();

    public CourseSectionAdapter(List<CourseSection> courseSections) {
        this.courseSections = courseSections;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.selection_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CourseSection courseSection = courseSections.get(position);
        // Each row shows only the section name, written straight into the holder's TextView.
        holder.tvName.setText(courseSection.getName());
    }

    @Override
    public int getItemCount() {
        return courseSections.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
