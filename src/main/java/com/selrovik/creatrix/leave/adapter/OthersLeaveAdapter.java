/*
 * Shows leave requests as swipeable rows whose approve and reject buttons sit behind a right-edge
 * drag. The adapter holds the list, a callback listener and a time zone. Each view holder binds
 * one LeaveRequestData, formats its dates in that time zone and colours its status. Approve and
 * reject taps open a confirmation dialog, and only YES reaches the listener, with the holder's
 * position at that moment; a tap on the data area reports its position at once. A new list takes
 * effect through onDataSetChanged, because the adapter keeps the reference it was given.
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

public class OthersLeaveAdapter extends RecyclerSwipeAdapter<OthersLeaveAdapter.MyViewHolder> {
    /**
     * Replaced by the constructor argument; it must be non-null from then on, since getItemCount
     * calls size() on it.
     */
    private List<LeaveRequestData> list = new ArrayList<>();
    private LeaveApprovalListener listener;
    private String timeZone;

    /**
     * Keeps the caller's list object itself, so later edits to that list reach the screen only
     * after a notify call such as onDataSetChanged.
     */
    public OthersLeaveAdapter(List<LeaveRequestData> list, LeaveApprovalListener listener, String timeZone) {
        this.list = list;
        this.listener = listener;
        this.timeZone = timeZone;
    }

    /**
     * Swaps the backing list and rebinds every row, since no item-level change is reported.
     */
    public void onDataSetChanged(List<LeaveRequestData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_request_view, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
        viewHolder.bind(list.get(position));

        // Registers this row's swipe layout, found through getSwipeLayoutResourceId, with the base
        // class's item manager for this position.
        mItemManger.bindView(viewHolder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * Non-static, so its handlers can reach the adapter's listener and time zone; one holder is
     * reused for many rows as the list scrolls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView tvApprove, tvReject, tvApplicantName, tvLeaveCount, tvLeaveType, tvLeaveDays, tvLeaveStatus;
        private LinearLayout ll_data_root;

        private Context mContext;
        /**
         * Lets bind add the swipe listener once per holder instead of once per rebind.
         */
        private boolean swipeListenerAdded;

        public MyViewHolder(View view) {
            super(view);
            mContext = view.getContext();
            initControls(view);

        }

        private void initControls(View view) {
            swipeLayout = view.findViewById(R.id.swipe);
            tvApprove = view.findViewById(R.id.tvApprove);
            tvReject = view.findViewById(R.id.tvReject);
            tvApplicantName = view.findViewById(R.id.tvApplicantName);
            tvLeaveType = view.findViewById(R.id.tvLeaveType);
            tvLeaveCount = view.findViewById(R.id.tvLeaveCount);
            tvLeaveDays = view.findViewById(R.id.tvLeaveDays);
            tvLeaveStatus = view.findViewById(R.id.tvLeaveStatus);
            ll_data_root = view.findViewById(R.id.ll_data_root);

            // Click handlers are attached once per holder here, not in bind, so they read the
            // row's position at click time through getAdapterPosition rather than keeping one.
            tvApprove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button's own label becomes the verb in the dialog question.
                    showApproveConfirmationAlert(view.getContext(), tvApprove.getText().toString(),
                            getAdapterPosition());
                }
            });

            tvReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRejectConfirmationAlert(view.getContext(), tvReject.getText().toString(),
                            getAdapterPosition());
                }
            });

            // A tap on the data area goes to the listener without any dialog.
            ll_data_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(getAdapterPosition());
                }
            });

        }

        public void bind(LeaveRequestData data) {
            tvApplicantName.setText(data.getC_applicant_name());
            tvLeaveType.setText(data.getC_leave_type_name());
            tvLeaveCount.setText(data.getC_tot_days_hours());
            String uiDateStart = DateManager.getUIDate(
                    DateManager.dateStringToLong(data.getC_from_date()),
                    OthersLeaveAdapter.this.timeZone);
            // The start date is always shown; the end date is appended after " - " only when
            // c_to_date is neither null nor empty, so dates A and B show as "A - B" and a missing
            // end date shows just "A".
            String finalDateString;
            if (!TextUtils.isEmpty(data.getC_to_date())) {
                String uiDateEnd = DateManager.getUIDate(
                        DateManager.dateStringToLong(data.getC_to_date()),
                        OthersLeaveAdapter.this.timeZone);
                finalDateString = uiDateStart + " - " + uiDateEnd;
            } else {
                finalDateString = uiDateStart;
            }
            tvLeaveDays.setText(finalDateString);
            // The status name is shown as given, then coloured from c_status: "1" gets the primary
            // text colour, "2" the accept colour, and both "3" and "6" the reject colour.
            tvLeaveStatus.setText(data.getC_leave_status_name());

            //colour the status text by status code
            if (data.getC_status().equalsIgnoreCase("1")) {
                tvLeaveStatus.setTextColor(ContextCompat.getColor(mContext, R.color.textColorPrimary));
            } else if (data.getC_status().equalsIgnoreCase("2")) {
                tvLeaveStatus.setTextColor(ContextCompat.getColor(mContext, R.color.accept));
            } else if (data.getC_status().equalsIgnoreCase("3")) {
                tvLeaveStatus.setTextColor(ContextCompat.getColor(mContext, R.color.reject));
            } else if (data.getC_status().equalsIgnoreCase("6")) {
                tvLeaveStatus.setTextColor(ContextCompat.getColor(mContext, R.color.reject));
            }

            //set show mode.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

            //add drag edge.
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeLayout.findViewById(R.id.bottom_wrapper));

            // The first bind of a holder sets the flag and adds the listener; later binds of that
            // holder skip this block.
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

        }

        /**
         * Builds a dialog titled with the app's label and a question made from actionType; a label
         * of "Approve" gives "Are you sure want to Approve this leave request?". Either button
         * closes the row's swipe layout, and only YES calls onApprove.
         */
        void showApproveConfirmationAlert(Context context, String actionType, int pos) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
            builder.setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
            builder.setMessage("Are you sure want to " + actionType + " this leave request?");
            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The row is slid shut before the listener is told, so it is back in its
                    // closed state whatever the listener does next.
                    swipeLayout.close();
                    // The position is read when YES is tapped; if the row has left the list by
                    // then, getAdapterPosition returns RecyclerView.NO_POSITION (-1), and the
                    // listener receives that value.
                    listener.onApprove(getAdapterPosition());
                }
            });
            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling dismisses the dialog, and closing the swipe layout returns the
                    // row to how it looked before the swipe.
                    dialog.cancel();
                    swipeLayout.close();
                }
            });
            builder.show();
        }

        /**
         * Follows the same dialog flow as the approve alert, but YES calls onReject.
         */
        void showRejectConfirmationAlert(Context context, String actionType, int pos) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
            builder.setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
            builder.setMessage("Are you sure want to " + actionType + " this leave request?");
            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    swipeLayout.close();
                    listener.onReject(getAdapterPosition());

                }
            });
            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    swipeLayout.close();
                }
            });
            builder.show();
        }
    }

    /**
     * Callbacks to the adapter's owner, each given a row position in the current list; onApprove
     * and onReject fire only after YES in the confirmation dialog, and onClick fires on a plain
     * tap of the data area.
     */
    public interface LeaveApprovalListener {
        void onApprove(int position);

        void onReject(int position);

        void onClick(int position);
    }
}
