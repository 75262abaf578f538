/*
 * Shows one row per course with its assessment, assignment and quiz counts. A tap on any of the
 * three count areas is forwarded to the listener with the row's adapter position. Text colour is
 * fixed once per view holder from the theme string passed to the constructor, so a different theme
 * needs a new adapter. setTemplate swaps the row layout, and the new layout must still contain
 * every view id the holder looks up.
 */
package com.selrovik.creatrix.assessment.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.model.AssessmentFacultyCustomResponse;

import java.util.ArrayList;

public class AssessmentFacultyDashboardAdapter extends RecyclerView.Adapter<AssessmentFacultyDashboardAdapter.CAViewHolder> {

    /**
     * Layout inflated for new rows; setTemplate replaces it.
     */
    private int template = R.layout.assignment_faculty_dashboard_item;

    /**
     * Kept by reference, not copied, so a caller that changes the list must notify the adapter
     * itself.
     */
    private ArrayList<AssessmentFacultyCustomResponse> data;
    private AssignmentClickListener listener;
    /**
     * Compared case-insensitively with white, pink and purple. It must be non-null, because every
     * view holder calls toLowerCase on it.
     */
    private String theme;


    public AssessmentFacultyDashboardAdapter(ArrayList<AssessmentFacultyCustomResponse> data, AssignmentClickListener listener, String theme) {
        this.data = data;
        this.listener = listener;
        this.theme = theme;
    }

    @NonNull
    @Override
    public CAViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(template, parent, false);
        return new CAViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CAViewHolder holder, int position) {

        AssessmentFacultyCustomResponse assignmentListItem = data.get(position);

        holder.courseName.setText(assignmentListItem.getCourseName());
        holder.assessmentCount.setText(assignmentListItem.getAssessmentCount());
        holder.assignmentCount.setText(assignmentListItem.getAssignmentCount());
        holder.quizCount.setText(assignmentListItem.getQuizCount());
        // The quiz area is made visible on every bind, overriding any hidden state the layout
        // starts with.
        holder.quizLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Only holders inflated after this call use the new layout. notifyDataSetChanged makes every
     * visible row rebind.
     */
    public void setTemplate(int newTemplate) {
        template = newTemplate;
        notifyDataSetChanged();
    }

    /**
     * Each callback receives the adapter position of the tapped row.
     */
    public interface AssignmentClickListener {
        void onAssessmentClick(int position);
        void onAssignmentClick(int position);
        void onQuizClick(int position);
    }

    public class CAViewHolder extends RecyclerView.ViewHolder {

        TextView courseName, assessmentCount, assignmentCount, quizCount;
        LinearLayout assessmentLayout, assignmentLayout, quizLayout;

        public CAViewHolder(@NonNull View itemView) {
            super(itemView);

            courseName = itemView.findViewById(R.id.programname);
            assessmentCount = itemView.findViewById(R.id.assesstmentcount);
            assignmentCount = itemView.findViewById(R.id.assignmentcount);
            quizCount = itemView.findViewById(R.id.quizcount);

            assessmentLayout = itemView.findViewById(R.id.assessmentLayout);
            assignmentLayout = itemView.findViewById(R.id.assignmentLayout);
            quizLayout = itemView.findViewById(R.id.quizLayout);

            // This runs in the holder constructor, not in bind, so each holder gets its colour
            // once. Any other theme, for example dark, falls through to primaryUltraDarkColor.
            if (theme.toLowerCase().equalsIgnoreCase("white")) {
                courseName.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_white));
                assignmentCount.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_white));
                assessmentCount.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_white));
                quizCount.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_white));
            } else if (theme.toLowerCase().equalsIgnoreCase("pink"))
            {
                courseName.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_pink));
                assignmentCount.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_pink));
                assessmentCount.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_pink));
                quizCount.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_pink));
            }
            else if (theme.toLowerCase().equalsIgnoreCase("purple"))
            {
                courseName.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_purple));
                assignmentCount.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_purple));
                assessmentCount.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_purple));
                quizCount.setTextColor(itemView.getContext().getResources().getColor(R.color.title_label_dark_purple));
            }
            else
            {
                courseName.setTextColor(itemView.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
                assignmentCount.setTextColor(itemView.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
                assessmentCount.setTextColor(itemView.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
                quizCount.setTextColor(itemView.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
            }


            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) when a row is tapped
            // while its position is pending an update. The listener receives that value as it is.
            assessmentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAssessmentClick(getAdapterPosition());
                }
            });

            assignmentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAssignmentClick(getAdapterPosition());
                }
            });

            quizLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onQuizClick(getAdapterPosition());
                }
            });
        }
    }
}
