/*
 * Lists course resources in a RecyclerView. Each row shows the topic name, a short file-type label
 * and the creation date rendered for the adapter's time zone. bind derives the file-type label
 * from the extension of the resource's source path and relabels embedded videos as video. Taps go
 * to a RecyclerViewClickListener as adapter positions, and OnDataSetChanged replaces the list and
 * redraws all rows.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.CourseResource;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.support.ui.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.MyViewHolder> {

    private List<CourseResource> data = new ArrayList<>();
    private RecyclerViewClickListener listener;
    /**
     * Time-zone string that DateManager.getUIDate uses for every row's creation date.
     */
    private String timeZone;

    public ResourceAdapter(List<CourseResource> data, RecyclerViewClickListener listener, String timeZone) {
        this.data = data;
        this.listener = listener;
        this.timeZone = timeZone;
    }

    public void OnDataSetChanged(List<CourseResource> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.resource_item_layout, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.bind(data.get(i));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that bind can resolve string resources for the file-type label.
         */
        private final Context mContext;
        private TextView tvFileType, tvResourceName, tvCreatedDate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            tvFileType = itemView.findViewById(R.id.tvFileType);
            tvResourceName = itemView.findViewById(R.id.tvFileName);
            tvCreatedDate = itemView.findViewById(R.id.tvCreatedDate);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position may be NO_POSITION (-1) if the row is tapped while it is being
                    // removed.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }

        public void bind(CourseResource courseResource) {
            String fileType;
            if (courseResource.getC_source() == null) {
                fileType = ".";
            } else {
                fileType = courseResource.getC_source();
            }
            // Keeps only the text after the last dot: "docs/week1.pdf" gives "pdf". A null source
            // becomes "." and so yields "". A source with no dot gives lastIndexOf -1 and stays
            // whole.
            fileType = fileType.substring(fileType.lastIndexOf('.') + 1);
            // If the type name equals the embedded-video string, ignoring case, the localized
            // video label replaces the extension. getC_resource_type_name must return non-null
            // here.
            if (courseResource.getC_resource_type_name().equalsIgnoreCase(mContext.getString(R.string.embeded_video))) {
                fileType = mContext.getString(R.string.video);
            }
            tvResourceName.setText(courseResource.getC_topic_name());
            tvFileType.setText(fileType);
            tvCreatedDate.setText(DateManager.getUIDate(courseResource.getC_resource_created_date(), timeZone));
        }
    }
}
