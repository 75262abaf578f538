/*
 * Shows a scrolling list of assignments, one row per Assignment in the list held in data, and
 * passes row taps and options-menu choices to an AssignmentClickListener by adapter position. Each
 * row takes its text from the assignment's fields, formats the due and created dates in the time
 * zone given at construction, works out an incomplete count, and picks a status icon and tint from
 * the attached files and the due date. onDataSetChanged swaps in a new list and rebinds every row.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.Assignment;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.apputility.DateManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AssignmentAdapter extends RecyclerView.Adapter<AssignmentAdapter.MyViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's own list, without copying it, so
     * later edits to that list appear only after onDataSetChanged or another notify call.
     */
    private List<Assignment> data = new ArrayList<>();
    private AssignmentClickListener listener;
    /**
     * Time zone name that DateManager.getUIDate uses to format both dates on every row.
     */
    private String timeZone;

    public AssignmentAdapter(List<Assignment> data, AssignmentClickListener listener, String timeZone) {
        this.data = data;
        this.listener = listener;
        this.timeZone = timeZone;
    }

    /**
     * Swaps the list reference and asks RecyclerView to rebind all rows, without sending per-item
     * change events.
     */
    public void onDataSetChanged(List<Assignment> dataSet) {
        this.data = dataSet;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.assignment_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Both callbacks get the row's adapter position read at tap time, so the receiver must index
     * the same list the adapter is showing.
     */
    public interface AssignmentClickListener {
        void onItemClick(int position);

        /**
         * itemClickedId is the MenuItem id from assignment_option_menu, so the receiver can tell
         * which option was picked.
         */
        void onMenuClick(int itemClickedId, int position);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAssignmentName, tvCourseName, tvDueDate, tvCreatedDate, tvFacultyName;
        private ImageButton ibOptions;
        private ImageView ivStatus;
        private TextView tvCompletedCount, tvIncompleteCount;

        private Context mContext;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The holder keeps the item view's context for string resources in bind and for
            // building the popup menu.
            mContext = itemView.getContext();

            tvAssignmentName = itemView.findViewById(R.id.tvAssignmentName);
            tvCourseName = itemView.findViewById(R.id.tvCourseName);
            tvDueDate = itemView.findViewById(R.id.tvDueDate);
            tvCreatedDate = itemView.findViewById(R.id.tvCreatedDate);
            tvFacultyName = itemView.findViewById(R.id.tvFacultyName);

            ibOptions = itemView.findViewById(R.id.ibOptions);
            ibOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopUpOption();
                }
            });

            ivStatus = itemView.findViewById(R.id.ivStatus);

            tvCompletedCount = itemView.findViewById(R.id.tvCompletedCount);
            tvIncompleteCount = itemView.findViewById(R.id.tvIncompleteCount);

            // getAdapterPosition() is read when the row is tapped, not when it is bound, so it
            // tracks rows that have moved since binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }

        /**
         * Builds a new PopupMenu anchored to the options button on each tap and sends the chosen
         * item's id with the row's current position.
         */
        private void showPopUpOption() {
            PopupMenu popupMenu = new PopupMenu(mContext, ibOptions);
            popupMenu.inflate(R.menu.assignment_option_menu);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    listener.onMenuClick(menuItem.getItemId(), getAdapterPosition());
                    // Returning false reports the click as not consumed by this handler.
                    return false;
                }
            });
            popupMenu.show();
        }

        /**
         * Fills every view in the row from one assignment; both status branches set the image and
         * the tint, so a recycled row keeps nothing from the assignment it showed before.
         */
        public void bind(Assignment assignment) {
            //NAME
            tvAssignmentName.setText(assignment.getName());
            //COURSE NAME
            tvCourseName.setText(assignment.getC_course_id());
            //DUE DATE
            tvDueDate.setText(String.format(mContext.getString(R.string.due_on) + ": %s", DateManager.getUIDate(DateManager.convert_date(assignment.getC_test_end_date_time()), timeZone)));
            //FACULTY
            tvFacultyName.setText(assignment.getC_faculty_id());
            //CREATED DATE
            tvCreatedDate.setText(String.format(mContext.getString(R.string.created_on) + ": %s", DateManager.getUIDate(DateManager.dateStringToLong(assignment.getCreateDate()), timeZone)));
            //COMPLETED / INCOMPLETE COUNT
            tvCompletedCount.setText(TextUtils.isEmpty(assignment.getC_completed()) ? "0" : assignment.getC_completed());

            // The incomplete count is total minus completed after AppUtils.stringToInteger
            // converts both strings, e.g. total "10" and completed "4" give 6; an empty total
            // skips the subtraction and shows "0".
            if (!TextUtils.isEmpty(assignment.getC_total())) {
                int inCompleteCount = AppUtils.stringToInteger(assignment.getC_total()) - AppUtils.stringToInteger(assignment.getC_completed());
                tvIncompleteCount.setText(String.valueOf(inCompleteCount));
            } else {
                tvIncompleteCount.setText("0");
            }

            // A non-empty files list takes priority over the date check and always gives a green
            // checked circle, whatever the due date.
            if (assignment.getC_files().size() > 0) {
                ivStatus.setImageDrawable(ContextCompat.getDrawable(ivStatus.getContext(), R.drawable.ic_checked_circle));
                ivStatus.setColorFilter(ContextCompat.getColor(ivStatus.getContext(), R.color.green), android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                // With no files, the due date string is parsed and passed to
                // DateManager.dateIsForecomming along with the current time; a true result shows
                // the info icon tinted red, otherwise a checked circle tinted viewBg.
                String assignment_date = assignment.getC_test_end_date_time();
                Date assignmentDate = DateManager.dateStringToDate(assignment_date);
                Date currentDate = new Date(System.currentTimeMillis());
                boolean hasExpired = DateManager.dateIsForecomming(assignmentDate, currentDate);
                if (hasExpired) {
                    ivStatus.setImageDrawable(ContextCompat.getDrawable(ivStatus.getContext(), R.drawable.vd_info_24dp_light_grey));
                    ivStatus.setColorFilter(ContextCompat.getColor(ivStatus.getContext(), R.color.red), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    ivStatus.setImageDrawable(ContextCompat.getDrawable(ivStatus.getContext(), R.drawable.ic_checked_circle));
                    ivStatus.setColorFilter(ContextCompat.getColor(ivStatus.getContext(), R.color.viewBg), android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }
}
