/*
 * Binds a list of AdmissionCycle objects into RecyclerView rows, showing name, program, date
 * range, total, accepted and not-yet-accepted counts for each row. The adapter keeps and changes
 * the list it was constructed with, so refreshList and clear alter that same list object before
 * notifying the view. Taps on a row, and taps on its more-info image, are turned back into the
 * AdmissionCycle at the tapped position and passed to the contract given through setContract. That
 * contract has to be set before the user can tap a row.
 */
package com.selrovik.creatrix.admission.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.model.AdmissionCycle;
import com.selrovik.creatrix.admission.presenter.AdmissionCyclesContract;

import java.util.ArrayList;
import java.util.List;

public class AdmissionCyclesAdapter extends RecyclerView.Adapter<AdmissionCyclesAdapter.CAViewHolder> {

    /**
     * Holds the caller's list after construction; the constructor replaces this initial empty list
     * right away.
     */
    private List<AdmissionCycle> data = new ArrayList<>();
    private int template;
    private AdmissionCyclesContract listener;

    public AdmissionCyclesAdapter(List<AdmissionCycle> data) {
        this.data = data;
        // Default row layout. setTemplate can swap it, and only holders created after that notify
        // inflate the new layout.
        template = R.layout.admission_cycles_list_item_new;
    }

    public void setContract(AdmissionCyclesContract listener) {
        this.listener = listener;
    }

    /**
     * Copies the new items into the existing list rather than keeping the argument, so the list
     * reference shared with the constructor's caller stays in place.
     */
    public void refreshList(List<AdmissionCycle> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public CAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(template, parent, false);
        return new CAViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CAViewHolder holder, int position) {
        holder.setData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setTemplate(int template) {
        this.template = template;
        notifyDataSetChanged();
    }

    public class CAViewHolder extends RecyclerView.ViewHolder {
        private TextView acTitle;
        private TextView acSubTitle;
        private TextView acTotal;
        private TextView acDate;
        private TextView acRejected;
        private TextView acAccepted;
        private ImageView ib_MoreInfo;

        public CAViewHolder(View itemView) {
            super(itemView);
            acTitle =                           itemView.findViewById(R.id.acTitle);
            acSubTitle =                        itemView.findViewById(R.id.acSubTitle);
            acTotal =                           itemView.findViewById(R.id.acTotal);
            acDate =                            itemView.findViewById(R.id.acDate);
            acRejected =                        itemView.findViewById(R.id.acRejected);
            ib_MoreInfo =                       itemView.findViewById(R.id.ib_MoreInfo);
            ib_MoreInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the holder is detached or the
                    // data set is being rebuilt. The early return avoids indexing data with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onClickMoreInfo(data.get(position));
                }
            });
            acAccepted =                        itemView.findViewById(R.id.acAccepted);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onClickAdmissionCycleItem(data.get(position));
                }
            });
        }

        /**
         * Called from onBindViewHolder for each recycled holder, so every text field is
         * overwritten on every bind and nothing from a previous row remains.
         */
        public void setData(AdmissionCycle object) {
            acTitle.setText(object.getC_admission_cycle_name());
            acSubTitle.setText(object.getC_program());
            acDate.setText(object.getStartEndDate());
            acTotal.setText(object.getC_total_registration());
            acAccepted.setText(object.getC_accepted());
            acRejected.setText(object.getC_not_yet_accepeted());
        }
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
