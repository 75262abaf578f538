/*
 * Shows a faculty member's assignments as rows, with the name, end date, author, publish state and
 * three student counts. Text colours follow a theme string given at construction. Rows whose start
 * time is still in the future are greyed out and get no click handlers. Rows that have started
 * report taps on a count area or on the outcome button back through AssignmentClickListener, using
 * the row's current adapter position.
 */
package com.selrovik.creatrix.assignment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assignment.model.AssignmentFacultyResponse;
import com.selrovik.creatrix.support.apputility.DateManager;

import java.util.ArrayList;
import java.util.Date;

public class AssignmentFacultyListAdapter extends RecyclerView.Adapter<AssignmentFacultyListAdapter.ContentViewHolder> {
     private ArrayList<AssignmentFacultyResponse> assignmentList;
     private AssignmentClickListener listener;
    /**
     * Layout inflated for each new holder; setTemplate swaps it and rebinds.
     */
    private int template= R.layout.assignment_faculty_list_item;
    /**
     * Zone passed to DateManager when the end date is formatted for display.
     */
    private String timeZone;
    /**
     * Matched case-insensitively against "white", "pink" and "purple", and any other value uses
     * primaryUltraDarkColor. It must not be null, because onBindViewHolder calls toLowerCase on
     * it.
     */
    private String theme;

    public AssignmentFacultyListAdapter(ArrayList<AssignmentFacultyResponse> assignmentList, AssignmentClickListener listener,String timeZone,String theme) {
        this.assignmentList = assignmentList;
        this.listener = listener;
        this.timeZone=timeZone;
        this.theme=theme;
    }


    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(template, parent, false);

        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        AssignmentFacultyResponse assignmentResponse = assignmentList.get(position);
        holder.assignmentName.setText(assignmentResponse.getName());

        // The name, the three counts and the outcome button all get the same theme colour. The
        // outcome colour is replaced with gray further down when the assignment has not started
        // yet.
        if(theme.toLowerCase().equalsIgnoreCase("white")){
            holder.assignmentName.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_white));
            holder.submittedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_white));
            holder.notSubmittedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_white));
            holder.notGradedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_white));
            holder.outcomeResponse.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_white));
        }else if(theme.toLowerCase().equalsIgnoreCase("pink")){
            holder.assignmentName.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_pink));
            holder.submittedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_pink));
            holder.notSubmittedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_pink));
            holder.notGradedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_pink));
            holder.outcomeResponse.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_pink));
        }else if(theme.toLowerCase().equalsIgnoreCase("purple")){
            holder.assignmentName.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_purple));
            holder.submittedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_purple));
            holder.notSubmittedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_purple));
            holder.notGradedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_purple));
            holder.outcomeResponse.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.title_label_dark_purple));
        }else {
            holder.assignmentName.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
            holder.submittedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
            holder.notSubmittedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
            holder.notGradedCount.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
            holder.outcomeResponse.setTextColor(holder.assignmentName.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
        }

        // The end date is formatted only when it is present and non-empty. Otherwise
        // assignmentDate keeps whatever text the layout or an earlier bind left in it.
        if(assignmentResponse.getC_test_end_date_time() != null && !assignmentResponse.getC_test_end_date_time().equalsIgnoreCase("")){
            Date date = DateManager.convert_date(assignmentResponse.getC_test_end_date_time());
            holder.assignmentDate.setText(DateManager.getUIDateWithTime(date,timeZone));
        }
        // Each count is concatenated with "" so that the String overload of setText is used;
        // passing a bare int would be read as a string resource id. The submitted column shows the
        // graded-student count.
        holder.createdBy.setText("Created By "+assignmentResponse.getCreatedBy());
        holder.submittedCount.setText(""+assignmentResponse.getC_graded_student());
        holder.notSubmittedCount.setText(""+assignmentResponse.getC_uncompleted_student());
        holder.notGradedCount.setText(""+assignmentResponse.getC_not_graded_student());

        // The divider and outcome button are hidden first and then shown only for evaluation types
        // TYPE10 and TYPE3, so a rebind never keeps them visible by mistake. The evaluation type
        // must be non-null.
        holder.line.setVisibility(View.GONE);
        holder.outcomeResponse.setVisibility(View.GONE);
        if(assignmentResponse.getC_evaluation_type().equalsIgnoreCase("TYPE10") || assignmentResponse.getC_evaluation_type().equalsIgnoreCase("TYPE3") ){
            holder.line.setVisibility(View.VISIBLE);
            holder.outcomeResponse.setVisibility(View.VISIBLE);
        }
        // Only a value of 0 reads "Not Published"; any other number, such as 1 or 2, reads
        // "Published".
        if(assignmentResponse.getC_publish() == 0){
            holder.published.setText("Not Published");
        }else {
            holder.published.setText("Published");
        }

        // start means "not started yet". It stays true when there is no start date, so such rows
        // are treated as not started. For example, a start time of tomorrow gives after(now) ==
        // true, and the row is greyed with no handlers. A start time of yesterday gives false, and
        // the handlers are attached.
        boolean start = true;
        if(assignmentResponse.getC_test_start_date_time() != null && !assignmentResponse.getC_test_start_date_time().equalsIgnoreCase("")){
            Date startDate = DateManager.convert_date(assignmentResponse.getC_test_start_date_time());
            start = startDate.after(new Date());
        }
        if(start) {
            holder.submittedCount.setBackground(ContextCompat.getDrawable(holder.submittedCount.getContext(), R.drawable.circle_gray));
            holder.notSubmittedCount.setBackground(ContextCompat.getDrawable(holder.notSubmittedCount.getContext(), R.drawable.circle_gray));
            holder.notGradedCount.setBackground(ContextCompat.getDrawable(holder.notGradedCount.getContext(), R.drawable.circle_gray));
            holder.outcomeResponse.setTextColor(ContextCompat.getColor(holder.outcomeResponse.getContext(), R.color.gray));
        }
        // Status codes sent to onItemClick: 0 for the graded area, 1 for not submitted, 2 for not
        // graded. The position is read when the tap happens, not captured at bind time, so it
        // follows later inserts and removals. RecyclerView gives -1 (NO_POSITION) if the row has
        // already been removed.
        if(!start) {
            holder.graded_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(holder.getAdapterPosition(),0);
                }
            });
            holder.not_submitted_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(holder.getAdapterPosition(),1);
                }
            });
            holder.not_graded_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(holder.getAdapterPosition(),2);
                }
            });
            holder.outcomeResponse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onOutcomeClick(holder.getAdapterPosition());
                }
            });
        }
    }

    /**
     * Using the position as the view type gives every row its own type. RecyclerView therefore
     * creates a separate holder per row and only rebinds a holder at the position it was made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return assignmentList.size();
    }

    /**
     * Appends to the same list object passed to the constructor, so the caller's list grows too,
     * then rebinds every row.
     */
    public void addList(ArrayList<AssignmentFacultyResponse> list){
        assignmentList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holders that already exist were inflated from the old layout. The new template applies to
     * holders created after this call.
     */
    public void setTemplate(int template) {
        this.template = template;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views once at creation so binding does no lookups. The three LinearLayouts
     * are the tap targets for the count columns.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
         TextView assignmentName,assignmentDate,createdBy,submittedCount,notSubmittedCount,notGradedCount,published;
         Button outcomeResponse;
         View line;
         LinearLayout graded_layout, not_submitted_layout, not_graded_layout;
        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            assignmentName = itemView.findViewById(R.id.assignmentname);
            assignmentDate = itemView.findViewById(R.id.expirydate);
            createdBy = itemView.findViewById(R.id.createdby);
            submittedCount = itemView.findViewById(R.id.submittedcount);
            notSubmittedCount = itemView.findViewById(R.id.notsubmttedcount);
            notGradedCount = itemView.findViewById(R.id.gradecount);
            line = itemView.findViewById(R.id.line);
            outcomeResponse = itemView.findViewById(R.id.outcomeresponse);
            published = itemView.findViewById(R.id.published);

            graded_layout = itemView.findViewById(R.id.graded_layout);
            not_submitted_layout = itemView.findViewById(R.id.not_submitted_layout);
            not_graded_layout = itemView.findViewById(R.id.not_graded_layout);
        }
    }
    /**
     * onItemClick receives the status codes 0 to 2 set up in onBindViewHolder. onOutcomeClick is
     * only wired for rows whose outcome button is shown and whose assignment has started.
     */
    public interface AssignmentClickListener{
        void onItemClick(int position,int status);
        void onOutcomeClick(int position);
    }
}
