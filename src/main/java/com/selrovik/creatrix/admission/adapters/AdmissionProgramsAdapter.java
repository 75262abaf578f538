/*
 * Binds AdmissionProgram objects into RecyclerView rows, with a third count and its label chosen
 * by the menu currently selected in Menus. The adapter changes the list passed to its constructor
 * on refreshList and clear. The pending and enquiry label strings are loaded from resources when a
 * holder is created, so they are ready before any bind uses them. Taps on a row or on its
 * more-info image resolve the adapter position to an AdmissionProgram and go to the contract set
 * through setContract.
 */
package com.selrovik.creatrix.admission.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.model.AdmissionProgram;
import com.selrovik.creatrix.admission.presenter.AdmissionProgramsFragmentContract;
import com.selrovik.creatrix.support.apputility.Menus;

import java.util.ArrayList;
import java.util.List;

public class AdmissionProgramsAdapter extends RecyclerView.Adapter<AdmissionProgramsAdapter.CAViewHolder> {

    private List<AdmissionProgram> data = new ArrayList<>();
    private int template;
    private AdmissionProgramsFragmentContract listener;

    /**
     * Localised labels for the flag text. They are filled in onCreateViewHolder and shared by all
     * holders.
     */
    private String pending, enquiry;

    public AdmissionProgramsAdapter(List<AdmissionProgram> data) {
        this.data = data;
        template = R.layout.admission_program_list_item_new;
    }

    public void setContract(AdmissionProgramsFragmentContract listener) {
        this.listener = listener;
    }

    public void refreshList(List<AdmissionProgram> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public CAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Reloaded each time a holder is created. The strings are the same every time, so this
        // only guarantees they are set before the first setData.
        pending = parent.getContext().getResources().getString(R.string.pending);
        enquiry = parent.getContext().getResources().getString(R.string.enquiry);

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
        private TextView acTotal;
        private TextView acDate;
        private TextView acAccepted;
        private TextView acPending;
        private TextView textFlag;
        private ImageView iv_more_info;

        public CAViewHolder(View itemView) {
            super(itemView);
            acTitle =                           itemView.findViewById(R.id.acTitle);
            acTotal =                           itemView.findViewById(R.id.acTotal);
            acDate =                            itemView.findViewById(R.id.acDate);
            acAccepted =                        itemView.findViewById(R.id.acAccepted);
            acPending =                         itemView.findViewById(R.id.acPending);
            textFlag =                          itemView.findViewById(R.id.textFlag);

            iv_more_info =                      itemView.findViewById(R.id.iv_more_info);
            iv_more_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps that arrive while the holder has no adapter position, for example
                    // during removal, instead of reading data at -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onClickmoreInfo(data.get(position));
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onClickProgramItem(data.get(position));
                }
            });
        }

        public void setData(AdmissionProgram object) {
            acTitle.setText(object.getC_program());
            acTotal.setText(object.getC_total_registration());
            acAccepted.setText(object.getC_accepted());

            // The selection is compared case-insensitively. APPLICATION shows the pending label
            // with the not-yet-accepted count, and INQUIRY shows the enquiry label with the
            // enquiry count. Any other value leaves textFlag and acPending as the layout or a
            // previous bind left them, because holders are recycled.
            if(Menus.getSelected()
                    .equalsIgnoreCase("APPLICATION")) {
                textFlag.setText(pending);
                acPending.setText(object.getC_not_yet_accepeted());
            } else if(Menus.getSelected()
                    .equalsIgnoreCase("INQUIRY")) {
                textFlag.setText(enquiry);
                acPending.setText(object.getC_enquiry());
            }
        }
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
