/*
 * Renders StatusData entries as labelled switches and reports each toggle to an
 * AdmissionUsersListContract, which adds or removes the status name as a filter id. setData
 * replaces the backing list and redraws. Toggles reach nothing until setViewContract supplies a
 * contract, because a null contract makes the listener do nothing.
 */
package com.selrovik.creatrix.admission.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.model.StatusData;
import com.selrovik.creatrix.admission.presenter.AdmissionUsersListContract;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterSwitchAdapter extends RecyclerView.Adapter<FilterSwitchAdapter.ViewHolder>
{

    private List<StatusData> status_List = new ArrayList<>();
    private AdmissionUsersListContract viewContract;
    private final Set<String> checkedNames = new HashSet<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_filter_switch_item,parent,false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,  int position) {

        holder.data_switch.setOnCheckedChangeListener(null);
        holder.bindView(status_List.get(position));
        holder.data_switch.setChecked(checkedNames.contains(status_List.get(position).getName()));

        // A new listener is attached on every bind and replaces the one left from the holder's
        // previous row. It reports the status name rather than the index, so the contract tracks
        // filters by name.
        holder.data_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButtonChecked, boolean isChecked) {
                if(isChecked) {
                    checkedNames.add(status_List.get(position).getName());
                }
                else{
                    checkedNames.remove(status_List.get(position).getName());
                }
                if(viewContract != null){
                    if(isChecked) {
                        // position is the value captured at bind time and is looked up again in
                        // status_List when the switch flips.
                        viewContract.addFilterId(status_List.get(position).getName());
                    }
                    else{
                        viewContract.removeFilterId(status_List.get(position).getName());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return status_List.size();
    }

   public class ViewHolder extends RecyclerView.ViewHolder
    {
        private Switch data_switch;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            data_switch = itemView.findViewById(R.id.data_switch);
        }

        private void bindView(StatusData data)
        {
            data_switch.setText(data.getName());
        }
    }

    public void setViewContract(AdmissionUsersListContract viewContract)
    {
        this.viewContract = viewContract;
    }

    /**
     * After clearing the old list, the field points at the caller's list, so later changes the
     * caller makes to that list appear in this adapter.
     */
    public void setData(List<StatusData> status_list) {
        this.status_List.clear();
        this.status_List = status_list;
        notifyDataSetChanged();
    }
}
