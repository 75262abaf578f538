/*
 * Shows a row of tabs for T12 answer statuses. Each tab is labelled with its EPA code, coloured by
 * whether all its items are answered, and one selected tab is highlighted. The host passes the
 * list through setData, registers a Callback and may preselect a tab with setSelectedItem. A tap
 * reports the position and item to the Callback, then moves the shared selectedPos there. Every
 * row is then rebound so the old highlight clears.
 */
package com.selrovik.creatrix.assignment.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assignment.model.T12AnswerStatus;

import java.util.ArrayList;
import java.util.List;

public class PharmacySubListAdapter extends RecyclerView.Adapter<PharmacySubListAdapter.ViewHolder> {

    private List<T12AnswerStatus> ansStatusListT12 = new ArrayList<>();
    /**
     * A value of -1 matches no row, so no tab is highlighted until setSelectedItem or a tap sets
     * it.
     */
    private int selectedPos = -1;
    private Callback callBack;
    public interface Callback{
        void onClick(int Pos, T12AnswerStatus t12AnswerStatus);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.assign_tabitem_user_master, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindView(ansStatusListT12.get(position), position);
    }

    @Override
    public int getItemCount() {
        return ansStatusListT12.size();
    }

    public void setData(List<T12AnswerStatus> ansStatusListT12){
        // Keeps the caller's list reference; later changes to it show only after another notify.
        this.ansStatusListT12 = ansStatusListT12;
        notifyDataSetChanged();
    }
    public void setCallBack(Callback callBack){
        this.callBack = callBack;
    }
    public void setSelectedItem(int pos){
        selectedPos = pos;
        // A full refresh is used so both the old and the new selected rows are redrawn.
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private Context mContext;
        private TextView tv_title;
        private View view_selector;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            view_selector = itemView.findViewById(R.id.view_selector_assignment);
            mContext = itemView.getContext();

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // NO_POSITION occurs while the row is being removed or relaid out; returning
                    // keeps -1 out of the list lookup.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The selection moves only when a Callback is registered. It moves after the
                    // Callback returns, so a setSelectedItem call made inside the Callback is
                    // replaced by the tapped position.
                    if (callBack!=null){
                        callBack.onClick(pos, ansStatusListT12.get(pos));
                        setSelectedItem(pos);
                    }
                }
            });
        }
        public void bindView(T12AnswerStatus t12AnswerStatus, int pos){
            // The flag is unboxed by the if below, so getAllAnswered must return non-null.
            Boolean allAnswered = t12AnswerStatus.getAllAnswered();


           tv_title.setText(t12AnswerStatus.getEpaCode());
           // All-answered tabs use primaryUltraDarkColor and all others secondaryDarkColor; no
           // theme is applied in this adapter.
           if (allAnswered){
               tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryUltraDarkColor));
           }
           else{
               tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryDarkColor));
           }

            // Both branches reset visibility and typeface because a recycled holder keeps the last
            // row's state. Bold is added on top of the current typeface, while null returns an
            // unselected title to the default typeface.
            if (pos==selectedPos){
                // Show the selector and bold the title of the selected item
                view_selector.setVisibility(View.VISIBLE);
                tv_title.setTypeface(tv_title.getTypeface(), Typeface.BOLD);
            }
            else{
                // Clear the highlight of items that are not selected
                tv_title.setTypeface(null, Typeface.NORMAL);
                view_selector.setVisibility(View.INVISIBLE);
            }
        }
    }
}
