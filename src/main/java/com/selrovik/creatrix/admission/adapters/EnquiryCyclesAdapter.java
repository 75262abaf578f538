/*
 * Lists AdmissionCycle items in a RecyclerView and reports row taps through an
 * AdmissionCyclesContract. The adapter keeps a single list field: refreshList and clear change
 * that list in place and redraw, while setTemplate changes the layout that rows are inflated from.
 * Taps on the whole row and taps on the more-info icon both look up the current item by adapter
 * position and pass it to the listener, so setContract must be called before the user can tap a
 * row.
 */
package com.selrovik.creatrix.admission.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.model.AdmissionCycle;
import com.selrovik.creatrix.admission.presenter.AdmissionCyclesContract;

import java.util.ArrayList;
import java.util.List;

public class EnquiryCyclesAdapter extends RecyclerView.Adapter<EnquiryCyclesAdapter.CAViewHolder> {

    /**
     * The constructor stores the caller's list, so refreshList and clear modify that same list
     * object.
     */
    private List<AdmissionCycle> data = new ArrayList<>();
    private int template;
    private AdmissionCyclesContract listener;

    public EnquiryCyclesAdapter(List<AdmissionCycle> data) {
        this.data = data;
        // Default row layout. setTemplate can replace it.
        template = R.layout.enquiry_cycles_list_item_new;
    }

    public void setContract(AdmissionCyclesContract listener) {
        this.listener = listener;
    }

    /**
     * Clears the held list and then adds the new items to it, so the adapter keeps its own list
     * object rather than the reference passed in.
     */
    public void refreshList(List<AdmissionCycle> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CAViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(template, parent, false);
        return new CAViewHolder(view);
    }

    @Override
    public void onBindViewHolder( CAViewHolder holder, int position) {
        holder.setData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * All rows share one view type, so holders created earlier keep the layout they were inflated
     * from. Only newly inflated rows use the new template.
     */
    public void setTemplate(int template) {
        this.template = template;
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public class CAViewHolder extends RecyclerView.ViewHolder {
        private TextView acTitle,  acSubTitle, acDate, acTotal, acAccepted, acRejected;
        private ImageView ib_MoreInfo;

        public CAViewHolder( View view) {
            super(view);
            acTitle = view.findViewById(R.id.acTitle);
            acSubTitle = view.findViewById(R.id.acSubTitle);
            acTotal = view.findViewById(R.id.acTotal);
            acDate = view.findViewById(R.id.acDate);
            acRejected = view.findViewById(R.id.acRejected);

            ib_MoreInfo = view.findViewById(R.id.ib_MoreInfo);
            ib_MoreInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current position, so the item passed
                    // matches what the row shows now, even after the list has changed.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onClickMoreInfo(data.get(position));
                }
            });
            acAccepted = view.findViewById(R.id.acAccepted);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onClickAdmissionCycleItem(data.get(position));
                }
            });
        }

        /**
         * acRejected is filled from getC_enquiry, not from a rejected count.
         */
        public void setData(AdmissionCycle data) {
            acTitle.setText(data.getC_admission_cycle_name());
            acSubTitle.setText(data.getC_program());
            acDate.setText(data.getStartEndDate());
            acTotal.setText(data.getC_total_registration());
            acAccepted.setText(data.getC_accepted());
            acRejected.setText(data.getC_enquiry());
        }
    }
}
