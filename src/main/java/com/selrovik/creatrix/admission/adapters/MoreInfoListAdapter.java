/*
 * Shows Statistics items as name and count pairs, using two text views in each row. The adapter
 * owns its list: setData clears it and copies the given items in, clear empties it, and both then
 * redraw every row.
 */
package com.selrovik.creatrix.admission.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.model.Statistics;

import java.util.ArrayList;
import java.util.List;

public class MoreInfoListAdapter extends RecyclerView.Adapter<MoreInfoListAdapter.ViewHolder> {
    private List<Statistics> statistics = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_item_more_option, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindView(statistics.get(position));
    }

    @Override
    public int getItemCount() {
        return statistics.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_text1, tv_text2;

        /**
         * The constructor is private, so holders are created only by onCreateViewHolder.
         */
        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_text1 = itemView.findViewById(R.id.tv_text1);
            tv_text2 = itemView.findViewById(R.id.tv_text2);
        }

        private void bindView(Statistics item) {

            tv_text1.setText(item.getName());
            tv_text2.setText(item.getC_count());

        }
    }

    public void clear() {
        statistics.clear();
        notifyDataSetChanged();
    }

    public void setData(List<Statistics> data) {
        // Copying rather than keeping the reference means later changes to the caller's list do
        // not affect the rows.
        statistics.clear();
        statistics.addAll(data);
        notifyDataSetChanged();
    }
}
