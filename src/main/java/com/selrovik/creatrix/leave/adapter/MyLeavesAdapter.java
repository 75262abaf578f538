/*
 * Shows the user's own leave requests in a RecyclerView whose rows can swipe open to reveal a
 * cancel action. Each row shows applicant, leave type, total days or hours, a date range formatted
 * in the given time zone, and a status. The status code sets the status colour and whether swiping
 * is allowed. Tapping a row reports its position to the listener's onClick. Confirming the cancel
 * dialog closes the swipe and reports the position to onReject. onDataSetChanged replaces the
 * whole list.
 */
package com.selrovik.creatrix.leave.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.leave.model.LeaveRequestData;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyLeavesAdapter extends RecyclerSwipeAdapter<MyLeavesAdapter.MyViewHolder> {
    private List<LeaveRequestData> list = new ArrayList<>();
    /**
     * Listener type shared with OthersLeaveAdapter; this adapter uses only its onClick and
     * onReject callbacks.
     */
    private OthersLeaveAdapter.LeaveApprovalListener listener;
    private String timeZone;

    public MyLeavesAdapter(List<LeaveRequestData> list, OthersLeaveAdapter.LeaveApprovalListener listener, String timeZone) {
        this.list = list;
        this.listener = listener;
        this.timeZone = timeZone;
    }

    /**
     * Swaps the list reference and redraws every row; there is no item-level diffing.
     */
    public void onDataSetChanged(List<LeaveRequestData> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyLeavesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_leave_view, parent, false);
        return new MyLeavesAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyLeavesAdapter.MyViewHolder holder, final int parentPosition) {
        holder.bind(list.get(parentPosition));
        // Lets the swipe library's item manager track which positions are open, so recycled
        // holders do not keep another row's open state.
        mItemManger.bindView(holder.itemView, parentPosition);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView tvCancel;
        TextView tvApplicantName;
        TextView tvLeaveType;
        TextView tvLeaveCount;
        TextView tvLeaveDays;
        TextView tvLeaveStatus;
        private LinearLayout ll_data_root;

        private Context mContext;
        /**
         * bind runs on every recycle, so this per-holder flag keeps addSwipeListener to one
         * listener per holder instead of one per bind.
         */
        private boolean swipeListenerAdded;

        public MyViewHolder(View view) {
            super(view);
            mContext = view.getContext();
            initControls(view);
        }

        private void initControls(View view){
            swipeLayout = view.findViewById(R.id.swipe);
            tvCancel = view.findViewById(R.id.tvCancel);
            ll_data_root = view.findViewById(R.id.ll_data_root);
            tvApplicantName = view.findViewById(R.id.tvApplicantName);
            tvLeaveType = view.findViewById(R.id.tvLeaveType);
            tvLeaveCount = view.findViewById(R.id.tvLeaveCount);
            tvLeaveDays = view.findViewById(R.id.tvLeaveDays);
            tvLeaveStatus = view.findViewById(R.id.tvLeaveStatus);

            // Set once per holder. The position is read with getAdapterPosition at click time, so
            // it reports the row's current position rather than the one it was bound at.
            ll_data_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(getAdapterPosition());
                }
            });
        }

        public void bind(LeaveRequestData leaveRequestData) {
            tvApplicantName.setText(leaveRequestData.getC_applicant_name());
            tvLeaveType.setText(leaveRequestData.getC_leave_type_name());
            tvLeaveCount.setText(leaveRequestData.getC_tot_days_hours());

            // The from date is always shown, and the to date is appended only when non-empty,
            // giving "from - to"; both are converted from the date string to a long and formatted
            // in timeZone.
            String fromDate = DateManager.getUIDateFormat(DateManager.dateStringToLong(leaveRequestData.getC_from_date()),timeZone);
            if (!TextUtils.isEmpty(leaveRequestData.getC_to_date())) {
                String toDate = DateManager.getUIDateFormat(DateManager.dateStringToLong(leaveRequestData.getC_to_date()),timeZone);
                fromDate = fromDate + " - " + toDate;
            }
            tvLeaveDays.setText(fromDate);
            tvLeaveStatus.setText(leaveRequestData.getC_leave_status_name());

            // Only status "1" allows swiping, and so the cancel action, and it uses the primary
            // text colour. "2" uses the accept colour, "3" and "6" the reject colour, and any
            // other code the primary colour with swiping disabled.
            if (leaveRequestData.getC_status().equalsIgnoreCase("1")) {
                swipeLayout.setSwipeEnabled(true);
                tvLeaveStatus.setTextColor(ContextCompat.getColor
                        (mContext, R.color.textColorPrimary));
            } else if (leaveRequestData.getC_status().equalsIgnoreCase("2")) {
                swipeLayout.setSwipeEnabled(false);
                tvLeaveStatus.setTextColor(ContextCompat.getColor
                        (mContext, R.color.accept));
            } else if (leaveRequestData.getC_status().equalsIgnoreCase("3")) {
                swipeLayout.setSwipeEnabled(false);
                tvLeaveStatus.setTextColor(ContextCompat.getColor
                        (mContext, R.color.reject));
            } else if (leaveRequestData.getC_status().equalsIgnoreCase("6")) {
                swipeLayout.setSwipeEnabled(false);
                tvLeaveStatus.setTextColor(ContextCompat.getColor
                        (mContext, R.color.reject));
            } else {
                swipeLayout.setSwipeEnabled(false);
                tvLeaveStatus.setTextColor(ContextCompat.getColor
                        (mContext, R.color.textColorPrimary));
            }

            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // The right-edge drag reveals bottom_wrapper, which holds the cancel text, using the
            // pull-out mode set above.
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeLayout.findViewById(R.id.bottom_wrapper));
            if (!swipeListenerAdded) {
            swipeListenerAdded = true;
            swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {

                }

                @Override
                public void onOpen(SwipeLayout layout) {

                }

                @Override
                public void onStartClose(SwipeLayout layout) {

                }

                @Override
                public void onClose(SwipeLayout layout) {
                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                }
            });
            }

            // The cancel text itself becomes the action word in the dialog message. The position
            // is taken when the user taps, not when the row was bound.
            tvCancel
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showConfirmationAlert(v.getContext(), tvCancel.getText().toString()
                                    , getAdapterPosition());
                        }
                    });
        }

        /**
         * Titles the dialog with the app label. YES closes the swipe and calls onReject with the
         * position captured at tap time. NO cancels the dialog and closes the swipe without
         * notifying the listener.
         */
        void showConfirmationAlert(Context context, String actionType, final int position) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
            alertDialogBuilder.setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
            alertDialogBuilder.setMessage("Are you sure want to " + actionType + " this leave request?");

            alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    swipeLayout.close();
                    listener.onReject(position);
                }
            });

            alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    dialog.cancel();
                    swipeLayout.close();
                }
            });
            alertDialogBuilder.show();
        }
    }
}
