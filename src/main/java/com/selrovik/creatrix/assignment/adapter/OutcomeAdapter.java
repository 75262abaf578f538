/*
 * Lists assessment outcomes in one of two modes fixed at construction. When the mode flag is 1,
 * each row shows a course outcome's id, maximum mark and description from the response array.
 * Otherwise each row shows only a criterion string from the exam array, with the marks text left
 * empty. The item count follows whichever source the mode selects.
 */
package com.selrovik.creatrix.assignment.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assignment.model.CourseOutcomeResponse;

public class OutcomeAdapter extends RecyclerView.Adapter<OutcomeAdapter.ContentViewHolder> {

    private CourseOutcomeResponse[] data;
    private String[] examOutcome;
    private int isCourse;

    /**
     * An isCourseExamOutcome of 1 selects the course array; any other value selects exams.
     */
    public OutcomeAdapter(CourseOutcomeResponse[] data, int isCourseExamOutcome, String[] exams) {
        this.data = data;
        this.examOutcome = exams;
        isCourse = isCourseExamOutcome;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.assignment_outcome_mark_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, int position) {
        // Both texts start empty on every bind so a recycled row never keeps the previous row's
        // values; with a null course array both stay empty.
        String criteria = "";
        String marks = "";
        if (isCourse == 1) {
            // Description visibility is set only in course mode; in exam mode it stays as the
            // layout inflated it.
            holder.description.setVisibility(View.VISIBLE);
            if (data != null) {
                criteria = data[position].getCourse_outcome_id();
                marks = data[position].getMax_mark();
                String description = data[position].getCourse_outcome_description();
                holder.description.setText(description);
            }
        } else {
            if (examOutcome != null) {
                criteria = examOutcome[position];
            }
        }

        holder.criteria.setText(criteria);
        holder.marks.setText(marks);
    }


    @Override
    public int getItemCount() {
        // In course mode a null array counts as zero rows; in exam mode the exam array is read
        // directly, so it must be non-null.
        return isCourse == 1 ? (data != null ? data.length : 0) : examOutcome.length;
    }


    public class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView criteria;
        TextView description;
        TextView marks;

        public ContentViewHolder(View itemView) {
            super(itemView);
            criteria = itemView.findViewById(R.id.assignment_criteria);
            description = itemView.findViewById(R.id.assignment_description);
            marks = itemView.findViewById(R.id.assignment_marks);
        }

    }

    /**
     * Joins header and rest with a single space and bolds the header's characters. For example,
     * "CO1" and "Analyse" give "CO1 Analyse" with the first three characters bold.
     */
    private SpannableString generateSpannableText(String header, String rest) {
        String both = header + " " + rest;
        SpannableString spannable = new SpannableString(both);
        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                header.length(),
                0
        );
        spannable.setSpan(
                new StyleSpan(Typeface.NORMAL),
                0,
                rest.length(),
                0
        );
        return spannable;
    }

    public interface AssignmentClickListener {
        void onItemClick(int position);
    }
}
