/*
 * Lists filter options as tappable labels and keeps track of the ids of the selected options. Each
 * tap toggles the label view's selected state, adds or removes that option's id in
 * selectedFilters, and then tells the contract the filters changed. The caller reads the selection
 * through getValues, under the name returned by getKey.
 */
package com.selrovik.creatrix.directory.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.directory.model.DirectoryFilter;
import com.selrovik.creatrix.directory.presenter.DirectoryFilterContract;
import com.selrovik.creatrix.support.apputility.AppLog;

import java.util.ArrayList;
import java.util.List;

public class DirectoryFilterAdapter  extends RecyclerView.Adapter<DirectoryFilterAdapter.MyHolder> {

    private List<DirectoryFilter> filters = new ArrayList<>();

    private List<String> selectedFilters = new ArrayList<>();

    private DirectoryFilterContract contract;


    private boolean isMultiSelectable = true;

    private final String key;

    public DirectoryFilterAdapter(DirectoryFilterContract contract, List<DirectoryFilter> filters, String key) {
        this.contract = contract;
        // Copies the given filters into this adapter's own list, so later changes to the caller's
        // list have no effect here.
        this.filters.clear();
        this.filters.addAll(filters);
        this.key = key;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.directory_filter_rounded_textview_label, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.label_text.setText(filters.get(position).getName());
    }



    @Override
    public int getItemCount() {
        return filters.size();
    }

    public String getKey() {
        return key;
    }

    /**
     * Joins the selected ids in the order they were tapped, each followed by a comma. With "3" and
     * then "7" selected it returns "3,7,", and with nothing selected it returns an empty string.
     */
    public  String getValues(){
        StringBuilder s = new StringBuilder();
        AppLog.info("getValues", "getValues");
        for(int i=0;i<selectedFilters.size();i++){
            s.append(selectedFilters.get(i));
            s.append(",");
        }
        return s.toString();

    }

    class MyHolder extends RecyclerView.ViewHolder{

        TextView label_text;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            label_text = (TextView) itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view's selected flag drives the toggle: becoming selected adds the
                    // option's id, and becoming unselected removes the first matching id.
                    view.setSelected(!view.isSelected());
                    if(isMultiSelectable){
                        if(view.isSelected()){
                            selectedFilters.add(filters.get(getAdapterPosition()).getId());
                        }else
                        selectedFilters.remove(filters.get(getAdapterPosition()).getId());
                    }

                    // Called after the list has been updated, so the contract sees the new
                    // selection.
                    DirectoryFilterAdapter.this.contract.onFilterUpdated();
                }
            });
        }
    }
}
