/*
 * Binds one row per assessment: its name, end date in the given time zone, creator, submitted and
 * graded counts, publish state, and up to two action buttons. The result entry layout code decides
 * which buttons show. Whether they respond depends on the start time: a future or missing start
 * leaves them grey with no click listeners. Taps report the row position and either Grade or
 * Outcome to the listener. Each position is its own view type, so holders are never shared between
 * positions.
 */
package com.selrovik.creatrix.assessment.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.model.AssignmentFacultyResponse;
import com.selrovik.creatrix.support.apputility.DateManager;

import java.util.ArrayList;
import java.util.Date;

public class AssessmentFacultyListAdapter extends RecyclerView.Adapter<AssessmentFacultyListAdapter.ContentViewHolder> {

    private int template = R.layout.assessment_faculty_item;
    private ArrayList<AssignmentFacultyResponse> assignmentList;
    private AssessmentClickListener listener;
    /**
     * Passed to DateManager when the end date is formatted for display.
     */
    private String timeZone;
    /**
     * Compared case-insensitively with white, pink and purple on every bind; it must be non-null.
     */
    private String theme;

    public AssessmentFacultyListAdapter(ArrayList<AssignmentFacultyResponse> assignmentList, AssessmentClickListener listener,String TimeZone,String theme) {
        this.assignmentList = assignmentList;
        this.listener = listener;
        this.timeZone = TimeZone;
        this.theme = theme;
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(template, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ContentViewHolder holder, int position) {
        AssignmentFacultyResponse assignmentFacultyResponse = assignmentList.get(position);

        holder.assignmentName.setText(assignmentFacultyResponse.getName());


        // The theme colour is set on every bind and before the disabled check, so the grey applied
        // later wins for disabled buttons.
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            holder.assignmentName.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_white));
            holder.submittedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_white));
            holder.gradedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_white));
            holder.gradeEntry.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_white));
            holder.outcomeResponse.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_white));
        }
        else if (theme.toLowerCase().equalsIgnoreCase("pink"))
        {
            holder.assignmentName.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_pink));
            holder.submittedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_pink));
            holder.gradedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_pink));
            holder.gradeEntry.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_pink));
            holder.outcomeResponse.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_pink));
        }
        else if (theme.toLowerCase().equalsIgnoreCase("purple"))
        {
            holder.assignmentName.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_purple));
            holder.submittedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_purple));
            holder.gradedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_purple));
            holder.gradeEntry.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_purple));
            holder.outcomeResponse.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_purple));
        }
        else
        {
            holder.assignmentName.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
            holder.submittedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
            holder.gradedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
            holder.gradeEntry.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
            holder.outcomeResponse.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
        }


        // Only a non-empty end date is formatted. Otherwise the date view keeps whatever text it
        // already shows.
        if (assignmentFacultyResponse.getC_test_end_date_time()!=null && !(assignmentFacultyResponse.getC_test_end_date_time().equalsIgnoreCase("")))
        {
            holder.assignmentDate.setText(DateManager.getUIDateWithTime(DateManager.convert_date(assignmentFacultyResponse.getC_test_end_date_time()),timeZone));
        }

        // String concatenation turns a null creator into the text null, so the row then reads
        // Created By null.
        holder.createdBy.setText("Created By " + assignmentFacultyResponse.getCreatedBy());
        // Concatenating with an empty string turns the value into text before it reaches setText.
        holder.submittedCount.setText(assignmentFacultyResponse.getC_total_student() + "");
        holder.gradedCount.setText(assignmentFacultyResponse.getC_graded_student() + "");

        // Only a value of exactly 1 counts as published; 0, 2 or anything else shows NOT
        // PUBLISHED.
        if (assignmentFacultyResponse.getC_publish() == 1) {
            holder.publishText.setText("PUBLISHED");
        } else {
            holder.publishText.setText("NOT PUBLISHED");
        }

        // Both buttons are hidden first, so each bind starts from a known state before the layout
        // code reveals them.
        holder.gradeEntry.setVisibility(View.GONE);
        holder.outcomeResponse.setVisibility(View.GONE);

        // Codes are compared case-insensitively. TYPE1, TYPE3, TYPE5, TYPE10 and TYPE12 show grade
        // entry, while a null or any other code keeps both buttons hidden. The divider is only
        // ever made visible here, never hidden.
        if (assignmentFacultyResponse.getC_result_entry_layout()!=null && (assignmentFacultyResponse.getC_result_entry_layout().equalsIgnoreCase("TYPE3")||
        assignmentFacultyResponse.getC_result_entry_layout().equalsIgnoreCase("TYPE1")||assignmentFacultyResponse.getC_result_entry_layout().equalsIgnoreCase("TYPE10")||assignmentFacultyResponse.getC_result_entry_layout().equalsIgnoreCase("TYPE5")
        ||assignmentFacultyResponse.getC_result_entry_layout().equalsIgnoreCase("TYPE12"))) {
            holder.line.setVisibility(View.VISIBLE);
            holder.gradeEntry.setVisibility(View.VISIBLE);

            // TYPE3 and TYPE10 also show the outcome button, so TYPE5, for example, gets grade
            // entry alone.
            if (assignmentFacultyResponse.getC_result_entry_layout().equalsIgnoreCase("TYPE10") || assignmentFacultyResponse.getC_result_entry_layout().equalsIgnoreCase("TYPE3")) {
                holder.line.setVisibility(View.VISIBLE);
                holder.outcomeResponse.setVisibility(View.VISIBLE);
            }
        }

        // Starts as disabled, so an assessment with a null or empty start time never enables its
        // buttons.
        boolean isDisabled = true;
        if (assignmentFacultyResponse.getC_test_start_date_time()!=null && !(assignmentFacultyResponse.getC_test_start_date_time().equalsIgnoreCase("")))
        {
            // Disabled while the parsed start lies after now. Once the start has passed, after
            // returns false and the buttons enable. convert_date must return a non-null Date here.
            isDisabled = DateManager.convert_date(assignmentFacultyResponse.getC_test_start_date_time()).after(new Date());
        }

        if (isDisabled)
        {
            holder.gradeEntry.setTextColor(ContextCompat.getColor(holder.gradeEntry.getContext(), R.color.gray));
            holder.outcomeResponse.setTextColor(ContextCompat.getColor(holder.outcomeResponse.getContext(), R.color.gray));
        }

        // Listeners are attached only when enabled. They read the holder's position at tap time
        // rather than the bound position, so they follow the row if it moves.
        if (!isDisabled) {
            holder.gradeEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder.getAdapterPosition(), "Grade");
                }
            });
            holder.outcomeResponse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder.getAdapterPosition(), "Outcome");
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return assignmentList.size();
    }

    /**
     * Only holders inflated after this call use the new layout. notifyDataSetChanged makes every
     * row rebind.
     */
    public void setTemplate(int newTemplate) {
        template = newTemplate;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * action is Grade or Outcome, matching the button tapped.
     */
    public interface AssessmentClickListener {
        void onItemClick(int position, String action);
    }

    /**
     * Views are looked up once per holder. Every id must exist in the layout setTemplate
     * installed, or findViewById returns null and binding throws.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView assignmentName, createdBy, assignmentDate, submittedCount, gradedCount, publishText;
        View line;
        Button outcomeResponse, gradeEntry;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            assignmentName = itemView.findViewById(R.id.assignmentname);
            assignmentDate = itemView.findViewById(R.id.expirydate);
            createdBy = itemView.findViewById(R.id.createdby);
            submittedCount = itemView.findViewById(R.id.assignedCount);
            gradedCount = itemView.findViewById(R.id.gradedCount);
            publishText = itemView.findViewById(R.id.published);
            line = itemView.findViewById(R.id.line);
            gradeEntry = itemView.findViewById(R.id.gradeentry);
            outcomeResponse = itemView.findViewById(R.id.outcomeresponse);
        }
    }
}
