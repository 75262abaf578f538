/*
 * Lists course resources using two view types over the same row layout, one for quiz entries and
 * one for other resources. A tapped row is reported to a RecyclerViewClickListener by its adapter
 * position. The type from getItemViewType decides both which holder onCreateViewHolder builds and
 * which cast onBindViewHolder uses, so the two must stay in step. Both holders format the creation
 * date with the adapter's timeZone and reach the shared listener through the enclosing adapter.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.LMS_Resources;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.support.ui.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class LMS_ResourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LMS_Resources> data = new ArrayList<>();
    private RecyclerViewClickListener listener;
    private String timeZone;

    /**
     * Starts with an empty list that OnDataSetChanged later replaces, and sets the time zone used
     * for dates.
     */
    public LMS_ResourceAdapter(RecyclerViewClickListener listener, String timeZone) {
        this.listener = listener;
        this.timeZone = timeZone;
    }

    /**
     * Takes the list directly and leaves timeZone null for the date formatting in both holders.
     */
    public LMS_ResourceAdapter(List<LMS_Resources> data, RecyclerViewClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    public void OnDataSetChanged(List<LMS_Resources> resourcesList) {
        this.data = resourcesList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.resource_item_layout, parent, false);
        // Both view types inflate the same layout and differ only in how bind decorates it.
        // Because RecyclerView pools holders by view type, the quiz icon background set by
        // QuizHolder never reaches a resource row.
        if (viewType == 0) {
            return new ResourceHolder(view);
        }
        return new QuizHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Resource type id "4", compared ignoring case, selects the quiz holder; any other id
        // selects the resource holder.
        if (!data.get(position).getC_resource_type_id().equalsIgnoreCase("4")) {
            return 0;//resource holder
        }
        return 1;// quiz holder
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            ((ResourceHolder) holder).bind(data.get(position));
        } else {
            ((QuizHolder) holder).bind(data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ResourceHolder extends RecyclerView.ViewHolder {

        private TextView tvFileType, tvResourceName, tvCreatedDate;
        private LinearLayout layoutResource;
        private final Context mContext;


        public ResourceHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            tvFileType = itemView.findViewById(R.id.tvFileType);
            tvResourceName = itemView.findViewById(R.id.tvFileName);
            tvCreatedDate = itemView.findViewById(R.id.tvCreatedDate);
            layoutResource = itemView.findViewById(R.id.layout_resource);
            layoutResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes only the current adapter position, not the resource.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }

        public void bind(LMS_Resources resource) {
            String extension;
            // Derives the label from the source file name: "notes.pdf" gives "pdf"; "readme" has
            // no dot, so lastIndexOf returns -1 and the whole name is kept; a null source becomes
            // ".", which leaves the label empty.
            String name = resource.getC_source() == null ? "." : resource.getC_source();
            extension = name.substring(name.lastIndexOf(".") + 1);
            // An embedded-video resource, found by comparing its type name with the string
            // resource ignoring case, shows the video label instead of an extension.
            String resource_type = resource.getC_resource_type_name().equalsIgnoreCase(mContext.getString(R.string.embeded_video))
                    ? mContext.getString(R.string.video) : extension;
            tvResourceName.setText(resource.getC_resource_name());
            tvFileType.setText(resource_type);
            // show the created date in the adapter's time zone
            tvCreatedDate.setText(DateManager.getUIDate(resource.getC_resource_created_date(), timeZone));
        }
    }

    public class QuizHolder extends RecyclerView.ViewHolder {

        private TextView tvFileType, tvResourceName, tvCreatedDate;
        private LinearLayout layoutResource;
        private RelativeLayout rl_icon_view;
        private final Context mContext;

        public QuizHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            tvFileType = itemView.findViewById(R.id.tvFileType);
            tvResourceName = itemView.findViewById(R.id.tvFileName);
            tvCreatedDate = itemView.findViewById(R.id.tvCreatedDate);
            rl_icon_view = itemView.findViewById(R.id.rl_icon_view);
            layoutResource = itemView.findViewById(R.id.layout_resource);
            layoutResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }

        public void bind(LMS_Resources resource) {
            rl_icon_view.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.vd_quiz_01));
            tvResourceName.setText(resource.getC_resource_name());
            // Quiz rows drop the file-type background, and their label text is never set by bind,
            // so it stays as the layout provides it.
            tvFileType.setBackground(null);
            tvCreatedDate.setText(DateManager.getUIDate(resource.getC_resource_created_date(), timeZone));
        }
    }
}
