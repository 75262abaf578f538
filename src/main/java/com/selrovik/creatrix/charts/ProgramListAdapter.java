/*
 * Shows programs as text rows and highlights the one whose id matches the selected id given at
 * construction. getItemViewType marks that row as type 1, and onCreateViewHolder passes the type
 * on to the holder. The holder applies black text and a stroked rounded background only for type
 * 1, and binding then just sets the name.
 */
package com.selrovik.creatrix.charts;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.model.ProgramResponse;

import java.util.ArrayList;

@SuppressLint("RestrictedApi")
public class ProgramListAdapter extends RecyclerView.Adapter<ProgramListAdapter.ViewHolder> {

    private String selectedId;

    /**
     * The constructor replaces this with the caller's list, kept by reference, so the caller's
     * later changes to that list are seen by this adapter.
     */
    private ArrayList<ProgramResponse> programs = new ArrayList<>();

    public ProgramListAdapter(String selectedId, ArrayList<ProgramResponse> programs) {
        this.selectedId = selectedId;
        this.programs = programs;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_privacy_text;

        /**
         * Styling is decided once, when the holder is created. RecyclerView only reuses a holder
         * for the same view type, so a type 0 holder never needs the highlight undone.
         */
        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            tv_privacy_text = itemView.findViewById(R.id.tv_privacy_text);
            if (viewType == 1) {
                tv_privacy_text.setTextColor(Color.BLACK);
                itemView.setBackgroundResource(R.drawable.round_corner_stroke);
            }
        }

        public void bindViews(ProgramResponse program) {
            tv_privacy_text.setText(program.getName());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("RestrictedApi") View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cl_privacy_view, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindViews(programs.get(position));
    }

    // The selected program gets its own view type so it can be highlighted
    @Override
    public int getItemViewType(int position) {
        // The match ignores case: with selectedId "ab12", a program whose id is "AB12" gets type 1
        // and is highlighted.
        return programs.get(position).getId().equalsIgnoreCase(selectedId) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }
}
