/*
 * Lists a student's assessments in a RecyclerView, each row showing course, name, start and end
 * times in the given time zone, the student's score and the pass and max marks. Rows come from the
 * list handed to the constructor, which addList extends. A tap on a row reports its current
 * position to AssignmentClickListener.
 */
package com.selrovik.creatrix.assessment.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.model.AssignmentModel;
import com.selrovik.creatrix.assessment.model.StudentDetailsModel;
import com.selrovik.creatrix.support.apputility.DateManager;

import java.util.ArrayList;
import java.util.List;

public class AssessmentStudentHomeAdapter extends RecyclerView.Adapter<AssessmentStudentHomeAdapter.ContentViewHolder> {
    /**
     * The constructor replaces this with the caller's list, so the adapter shares that list and
     * addList appends to it.
     */
    private List<AssignmentModel> data = new ArrayList<>();

    /**
     * Inflated directly in onCreateViewHolder; getItemViewType is not overridden, so every row has
     * the same view type.
     */
    private int template = R.layout.assessment_student_home_item;
    private AssignmentClickListener listener;
    private String timeZone;

    public void addList(List<AssignmentModel> assignmentModels) {
        data.addAll(assignmentModels);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(template, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        AssignmentModel mData = data.get(position);
        holder.courseName.setText(mData.getC_course_id());
        holder.assignmentName.setText(mData.getName());
        // Formats the date and then the time, both in timeZone, joined by " - "; the end time
        // below follows the same pattern.
        String startTime = DateManager.getUIDate(DateManager.convert_date(mData.getC_test_start_date_time()), timeZone) + " - " + DateManager.getUITime(mData.getC_test_start_date_time(), timeZone);
        holder.tv_startdate.setText(startTime);
        String endTime = DateManager.getUIDate(DateManager.convert_date(mData.getC_test_end_date_time()), timeZone) + " - " + DateManager.getUITime(mData.getC_test_end_date_time(), timeZone);
        holder.tv_expirydate.setText(endTime);
        if(mData.getC_student_details() != null){
            StudentDetailsModel studentDetailsModel = mData.getC_student_details();
            String score = "";
            // Marks arrive as a string and must parse as an integer, otherwise parseInt throws
            // NumberFormatException. Example: "17" shows "Score - 17", while "0" and a missing
            // value both show "Score - N/A".
            if(studentDetailsModel.getC_marks_obtained() != null){
                int gradingScore = Integer.parseInt(studentDetailsModel.getC_marks_obtained());
                if(gradingScore != 0){
                    score ="Score - " + gradingScore;
                }else {
                    score ="Score - " + "N/A";
                }
            }else {
                score ="Score - " + "N/A";
            }
            holder.score.setText(score);
        } else {
            // Rows without student details show no score at all.
            holder.score.setText("");
        }
        // For example, pass 40 and max 100 give "Marks (Pass / Max) 40 / 100".
        String marks ="Marks (Pass / Max) " + mData.getC_pass_min_mark() +" / "+mData.getC_max_marks();
        holder.marks.setText(marks);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Only holders inflated after the change use the new layout, because the view type stays the
     * same and notifyDataSetChanged rebinds existing holders without reinflating them.
     */
    public void setTemplate(int template) {
        this.template = template;
        notifyDataSetChanged();
    }

    public AssessmentStudentHomeAdapter(List<AssignmentModel> data, AssignmentClickListener listener, String timeZone) {
        this.data = data;
        this.listener = listener;
        this.timeZone = timeZone;
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        private TextView courseName, tv_startdate,tv_expirydate,assignmentName,marks,score;

        public ContentViewHolder(View itemView) {
            super(itemView);
            courseName = itemView.findViewById(R.id.coursename);
            marks = itemView.findViewById(R.id.marks);
            tv_startdate = itemView.findViewById(R.id.tv_startdate);
            tv_expirydate = itemView.findViewById(R.id.tv_expirydate);
            assignmentName = itemView.findViewById(R.id.assignmentname);
            score = itemView.findViewById(R.id.score);
            // Set once per holder. getAdapterPosition reads the position at tap time, which can be
            // RecyclerView.NO_POSITION while the adapter's data is changing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
    public interface AssignmentClickListener {
        void onItemClick(int itemPosition);
    }
}
