/*
 * Shows catalog departments as a checkbox list and keeps the chosen department ids as strings.
 * Each bind ticks a box when its id is in the selection list. A tap only reports the position to
 * the listener; the selection changes only through toggleSelection and clearSelections. The
 * selection list is the one passed in, so the caller sees every change made here.
 */
package com.selrovik.creatrix.library.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.library.model.CatalogDepartments;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.MyViewHolder> {

    private List<CatalogDepartments> catalogDepartments = new ArrayList<>();
    private List<String> selectedItems = new ArrayList<>();
    private FilterClickListener listener;
    public FilterAdapter(List<CatalogDepartments> data, FilterClickListener listener, List<String> selectedFilters) {
        this.catalogDepartments = data;
        this.listener = listener;
        this.selectedItems = selectedFilters;
    }

    public void FilterDataChanged(List<CatalogDepartments> myFilters) {
        this.catalogDepartments = myFilters;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_filter_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        CatalogDepartments displayFilter = catalogDepartments.get(position);
        holder.cbFilterName.setText(displayFilter.getValue());

        // The check state is set on every bind so a recycled checkbox never keeps another
        // department's tick; matching uses the department id, not the shown value.
        holder.cbFilterName.setChecked(selectedItems.contains(displayFilter.getId()));

    }

    @Override
    public int getItemCount() {
        return catalogDepartments.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbFilterName;

        public MyViewHolder(View itemView) {
            super(itemView);
            cbFilterName = itemView.findViewById(R.id.cbFilterName);

            cbFilterName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFilterClick(getAdapterPosition());
                }
            });
        }
    }

    public interface FilterClickListener {
        void onFilterClick(int position);
    }

    /**
     * Adds the id if absent and removes it if present, so two calls with the same id restore the
     * selection; rows on screen update only on their next bind or a notify call.
     */
    public void toggleSelection(String value) {
        if (selectedItems.contains(value)) {
            selectedItems.remove(value);
        } else {
            selectedItems.add(value);
        }
    }

    public void clearSelections() {
        // Unlike toggleSelection, this notifies, so every visible box is unticked at once.
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public List<String> getSelectedItems() {
        // Returns the live selection list itself, not a copy.
        return selectedItems;
    }
}
