/*
 * Lists a student's assignments with program, course, name, end date, score, an icon for the
 * answer type and a status word. The status is worked out from the publish flag, the end date and
 * the completion flag. Rows that have not started yet are greyed and not clickable, and other rows
 * report taps through AssignmentClickListener. setList replaces the contents of the adapter's own
 * list.
 */
package com.selrovik.creatrix.assignment.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assignment.model.AssignmentNModel;
import com.selrovik.creatrix.assignment.model.StudentDetailsModel;
import com.selrovik.creatrix.support.apputility.DateManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AssignmentStudentHomeAdapter extends RecyclerView.Adapter<AssignmentStudentHomeAdapter.ContentViewHolder> {
          /**
           * Owned by the adapter; setList copies entries into it rather than keeping the caller's
           * list.
           */
          private List<AssignmentNModel> data=new ArrayList<>();
          private AssignmentClickListener listener;
          private String timeZone;
    public AssignmentStudentHomeAdapter(AssignmentClickListener listener,String timeZone) {
        this.listener = listener;
        this.timeZone=timeZone;
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.assignment_student_home_item,parent,false);
        return  new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        // The row is looked up by the holder's current adapter position rather than the position
        // argument.
        AssignmentNModel li=data.get(holder.getAdapterPosition());
        holder.programName.setText(li.getC_program_id());
        holder.courseName.setText(li.getC_course_id());
        holder.assignmentName.setText(li.getName());
        holder.expiryDate.setText(DateManager.getUIDateWithTime(DateManager.convert_date(li.getC_test_end_date_time()),timeZone));
        // The score is written only when student details exist. The marks string must hold an
        // integer, so text like "7.5" throws NumberFormatException. A score of 0 shows as NA, the
        // same as missing marks: "12" gives "Score - 12" and "0" gives "Score - NA".
        if (li.getC_student_details()!=null) {
            StudentDetailsModel m=li.getC_student_details();
            String score;
            if (m.getC_marks_obtained()!=null) {
                int a=Integer.parseInt(m.getC_marks_obtained());
                if (a==0) {
                    score="Score - NA";
                }else {
                    score="Score - "+a;
                }
            }else {
                score="Score - NA";
            }
            holder.score.setText(score);
        }
        // Any evaluation type other than "Text entry" (ignoring case) gets the attachment icon.
        if (li.getC_evaluate_by().equalsIgnoreCase("Text entry")) {
            holder.attachmentIcon.setImageDrawable(ContextCompat.getDrawable(holder.attachmentIcon.getContext(), R.drawable.vd_text_ques));
        }else {
            holder.attachmentIcon.setImageDrawable(ContextCompat.getDrawable(holder.attachmentIcon.getContext(), R.drawable.ic_attachment_enable));

        }
        String status;
        // A publish value of "1" wins over everything else. Otherwise, when the end date is not
        // found expired against now, the status is "Submit" if c_completed is 0 and "Update" for
        // any other value. When it is found expired, the status is "Expired".
        if (li.getC_publish().equalsIgnoreCase("1")) {
            status="Published";
        }else {
            boolean isExpired= DateManager.dateIsForecomming(DateManager.dateStringToDate(li.getC_test_end_date_time())
                    ,new Date(System.currentTimeMillis()));
            if (!isExpired) {
                if (li.getC_completed() == 0) {
                    status = "Submit";
                } else {
                    status = "Update";
                }
            }else {
                status="Expired";
            }
        }
        holder.status.setText(status);
        // A start time after now greys the status and removes the tap handler. Any other start
        // time restores the layout's original status colours and sets the handler. Both branches
        // reset these, so a rebound holder never keeps the other state.
        boolean start=false;
        if(DateManager.convert_date(li.getC_test_start_date_time()).after(new Date())) {
            holder.status.setTextColor(ContextCompat.getColor(holder.status.getContext(), R.color.gray_dark));
            start = true;
        } else {
            holder.status.setTextColor(holder.defaultStatusColors);
        }
        if (!start) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }

    }

    /**
     * Each position is its own view type, so every row gets a dedicated holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * A null list is ignored and the current rows stay. An empty list clears every row.
     */
    public void setList(List<AssignmentNModel> list) {
        if (list==null) return;
        this.data.clear();
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder{
          TextView programName,courseName,assignmentName,status,expiryDate,score;
          ImageView attachmentIcon;
          ColorStateList defaultStatusColors;
        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            programName=itemView.findViewById(R.id.programname);
            courseName=itemView.findViewById(R.id.coursename);
            status=itemView.findViewById(R.id.status);
            // Read right after lookup, before any bind changes the colour, so onBindViewHolder can
            // undo the gray.
            defaultStatusColors=status.getTextColors();
            expiryDate=itemView.findViewById(R.id.expirydate);
            assignmentName=itemView.findViewById(R.id.assignmentname);
            score=itemView.findViewById(R.id.score);
            attachmentIcon=itemView.findViewById(R.id.attachmentIc);
        }
    }
    public interface AssignmentClickListener {
        void onItemClick(int position);
    }
}
