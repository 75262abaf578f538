/*
 * Shows slots in one RecyclerView made of two sections: registered slots first, then available
 * sub-slots. Both sections use the cl_slots layout but are bound by different holders. setData
 * loads both lists and the save flag from one SlotData. getItemViewType splits positions at the
 * size of the registered list, and onBindViewHolder subtracts that size to index the second list.
 * Available rows show a status view only when saving is enabled, and tapping it sends the slot's
 * id to the AdmissionSlotsContract, so setViewContract must be called before such taps. All dates
 * are formatted with the timeZone given to the constructor.
 */
package com.selrovik.creatrix.admission.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.model.RegisteredSlotData;
import com.selrovik.creatrix.admission.model.SlotData;
import com.selrovik.creatrix.admission.model.SlotData_Sub_Slots;
import com.selrovik.creatrix.admission.presenter.AdmissionSlotsContract;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.DateManager;

import java.util.ArrayList;
import java.util.List;

public class SlotsListAdapter extends RecyclerView.Adapter {

    /**
     * View type ids. Their values only need to differ from each other.
     */
    private static final int REGISTERED_SLOTS = 1;
    private static final int SLOTS = 2;

    private List<RegisteredSlotData> registeredSlotData = new ArrayList<>();
    private List<SlotData_Sub_Slots> slotDataList = new ArrayList<>();
    private boolean isRegSlotPresent = false;
    /**
     * Boxed flag that only setData sets. Before setData both lists are empty and the item count is
     * zero, so no slot row is bound while this flag is still null.
     */
    private Boolean is_save_enabled;
    private AdmissionSlotsContract viewContract;
    /**
     * Passed to every DateManager.getUIDate call, so both sections show dates in the same zone.
     */
    private String timeZone;

    public SlotsListAdapter(String timeZone) {
        this.timeZone = timeZone;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Both branches inflate the same layout. Only the holder class differs, and it decides
        // which data fills each field.
        if (viewType == REGISTERED_SLOTS){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_slots, parent, false);
            return new RegisteredSlotViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_slots, parent, false);
            return new SlotsViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Example: with 2 registered slots and 3 available ones, positions 0 and 1 bind
        // registeredSlotData 0 and 1, and positions 2 to 4 bind slotDataList entries 0 to 2, at
        // position minus 2.
        int type = getItemViewType(position);
        if (type == REGISTERED_SLOTS) {
                ((RegisteredSlotViewHolder) holder).bindView(registeredSlotData.get(position),position);
        }
        else if(type == SLOTS){
            ((SlotsViewHolder) holder).bindView(slotDataList.get(position-registeredSlotData.size()), position);
        }
    }

    @Override
    public int getItemCount() {
        // The two sections are stacked, so the total is the sum of both sizes.
        return registeredSlotData.size() + slotDataList.size();
    }

    public class RegisteredSlotViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_slot_id,tv_quiz_name,tv_status,tv_from_date,tv_batch,tv_to_date,tv_status_view;
        private ImageView iv_reg;
        private Context mContext;

        public RegisteredSlotViewHolder(@NonNull View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            tv_slot_id = itemView.findViewById(R.id.tv_slot_id);
            tv_quiz_name = itemView.findViewById(R.id.tv_quiz_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_batch = itemView.findViewById(R.id.tv_batch);
            tv_from_date = itemView.findViewById(R.id.tv_from_date);
            tv_to_date = itemView.findViewById(R.id.tv_to_date);
            iv_reg = itemView.findViewById(R.id.iv_reg);
            tv_status_view = itemView.findViewById(R.id.tv_status_view);

        }

        /**
         * Registered rows show slot, quiz, status and slot item ids, format the start and end
         * dates in timeZone, and always make the iv_reg icon visible.
         */
        public void bindView(RegisteredSlotData data, int position) {
            tv_slot_id.setText(data.getC_slot_id());
            tv_quiz_name.setText(data.getC_quiz_name());
            tv_status.setText(data.getC_status_id());
            tv_batch.setText(data.getC_slot_item_id());
            tv_from_date.setText(DateManager.getUIDate(data.getC_start_date(),timeZone));
            tv_to_date.setText(DateManager.getUIDate(data.getC_end_date(),timeZone));
            AppLog.info("SlotsListAdapter : bindView : ",""+String.valueOf(is_save_enabled));

            iv_reg.setVisibility(View.VISIBLE);
        }
    }

    public class SlotsViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_slot_id,tv_quiz_name,tv_status,tv_from_date,tv_batch,tv_to_date,tv_status_view;
        private ImageView iv_reg;
        private Context mContext;

        public SlotsViewHolder(@NonNull View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            tv_slot_id = itemView.findViewById(R.id.tv_slot_id);
            tv_quiz_name = itemView.findViewById(R.id.tv_quiz_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_batch = itemView.findViewById(R.id.tv_batch);
            tv_from_date = itemView.findViewById(R.id.tv_from_date);
            tv_to_date = itemView.findViewById(R.id.tv_to_date);
            iv_reg = itemView.findViewById(R.id.iv_reg);
            tv_status_view = itemView.findViewById(R.id.tv_status_view);
        }

        public void bindView(SlotData_Sub_Slots slot, int position) {
            tv_slot_id.setText(slot.getC_slot_item_id());
            tv_quiz_name.setText(slot.getC_admission_cycle());
            tv_status.setText(slot.getC_program_id());
            // The batch line reads as the reg label, a colon, then the formatted start and end of
            // the registration window joined by a dash.
            tv_batch.setText(String.format("%s : %s - %s",
                    mContext.getString(R.string.reg),
                    DateManager.getUIDate(slot.getC_registration_start(),timeZone),
                    DateManager.getUIDate(slot.getC_registration_end(),timeZone)));

            tv_from_date.setText(DateManager.getUIDate(slot.getC_start_date_time(),timeZone));
            tv_to_date.setText(DateManager.getUIDate(slot.getC_end_date_time(),timeZone));
            AppLog.info("SlotsListAdapter : bindView : ",""+String.valueOf(is_save_enabled));

            // With saving disabled the status view is hidden. Otherwise it is shown, and each bind
            // replaces its click listener with one tied to the current slot.
            if (!is_save_enabled) {
                tv_status_view.setVisibility(View.GONE);
            }
            else {
                tv_status_view.setVisibility(View.VISIBLE);
                tv_status_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends this row's slot id to the contract, then shows a short toast
                        // naming the slot item id.
                        viewContract.setRegAppId(slot.getId());
                        Toast.makeText(mContext,"Clicked "+slot.getC_slot_item_id(),Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
    /**
     * Keeps the SlotData's own list references rather than copies. Only an is_save_enabled value
     * of exactly 1 enables saving, so 0 or 2 both give false.
     */
    public void setData(SlotData data)
    {
        registeredSlotData = data.getRegisteredslot();
        slotDataList = data.getSlots();
        is_save_enabled = (data.getIs_save_enabled() == 1);
        notifyDataSetChanged();
    }


    // Registered slots come first, followed by the available slots
    @Override
    public int getItemViewType(int position) {
        // The first position equal to the registered count starts the available section. With 2
        // registered slots, position 2 returns SLOTS.
        if(position < registeredSlotData.size()) return REGISTERED_SLOTS;
        else return SLOTS;
    }


    public void setViewContract(AdmissionSlotsContract viewContract)
    {
        this.viewContract = viewContract;
    }
}
