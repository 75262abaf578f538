/*
 * Shows a list of syllabus entries in a RecyclerView, one row per entry displaying its syllabus
 * name, and reports row taps to a click listener by position. The list passed to the constructor
 * or to onDataSetChanged is held by reference and indexed directly by onBindViewHolder and
 * getItemCount, so the caller must resolve a tapped position against that same list.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.Syllabus;
import com.selrovik.creatrix.support.ui.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class SyllabusListAdapter extends RecyclerView.Adapter<SyllabusListAdapter.MyViewHolder> {

    private List<Syllabus> data = new ArrayList<>();
    private RecyclerViewClickListener listener;

    public SyllabusListAdapter(List<Syllabus> data, RecyclerViewClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    /**
     * Swaps in a new list and redraws every row; the caller's list itself is kept, not copied.
     */
    public void onDataSetChanged(List<Syllabus> data){
        this.data = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.syllabus_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView tvSyllabusName;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);

            tvSyllabusName = itemView.findViewById(R.id.tvSyllabusName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the layout
                    // is being updated, and that value is passed through unchanged.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }

        public void bind(Syllabus syllabus){
            tvSyllabusName.setText(syllabus.getC_syllabus_name());
        }
    }
}
