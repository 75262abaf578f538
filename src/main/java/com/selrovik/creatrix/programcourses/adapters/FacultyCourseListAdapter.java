/*
 * Declares a RecyclerView adapter with its own holder class that reports zero items, so a list
 * using it shows no rows and RecyclerView never asks it to create or bind a holder.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FacultyCourseListAdapter extends RecyclerView.Adapter<FacultyCourseListAdapter.FCLA_ViewHolder> {

    @NonNull
    @Override
    public FCLA_ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull FCLA_ViewHolder fcla_viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class FCLA_ViewHolder extends RecyclerView.ViewHolder {

        public FCLA_ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
