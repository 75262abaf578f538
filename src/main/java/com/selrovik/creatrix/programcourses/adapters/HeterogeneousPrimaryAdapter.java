package com.selrovik.creatrix.programcourses.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.SectionModel;

import java.util.ArrayList;
import java.util.List;

/** One section per program: its name over the list of its courses (HeterogeneousSecondaryAdapter). */
public class HeterogeneousPrimaryAdapter extends RecyclerView.Adapter<HeterogeneousPrimaryAdapter.SectionHolder> {

    private final Context mContext;
    private final CourseMenuListener listener;
    private List<SectionModel> sections = new ArrayList<>();

    public HeterogeneousPrimaryAdapter(Context context, CourseMenuListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    public void setList(List<SectionModel> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    @Override
    public SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_primary, parent, false));
    }

    @Override
    public void onBindViewHolder(SectionHolder holder, int position) {
        SectionModel section = sections.get(position);
        holder.tvHeader.setText(section.getHeaderTitle());
        holder.rvCourses.setAdapter(new HeterogeneousSecondaryAdapter(mContext, section.getAllItemsInSection(), listener));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    static class SectionHolder extends RecyclerView.ViewHolder {
        final TextView tvHeader;
        final RecyclerView rvCourses;

        SectionHolder(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tvHeader);
            rvCourses = itemView.findViewById(R.id.rvCourses);
            rvCourses.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        }
    }
}
