/*
 * Shows courses as rows with title and code and reports a tapped row to a CourseMenuListener as
 * the CourseInfo itself, through onItemClickNew. The list passed in is kept by reference and may
 * be null, in which case the adapter reports no items.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.CourseInfo;

import java.util.List;

public class HeterogeneousSecondaryAdapter extends RecyclerView.Adapter<HeterogeneousSecondaryAdapter.SingleItemRowHolder> {

    private List<CourseInfo> itemsList;
    private Context mContext;
    private CourseMenuListener listener;

    public HeterogeneousSecondaryAdapter(Context context, List<CourseInfo> itemsList, CourseMenuListener listener) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_secondary, null);
        SingleItemRowHolder singleItemRowHolder = new SingleItemRowHolder(view);
        return singleItemRowHolder;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {
        final CourseInfo course = itemsList.get(i);
        holder.tvTitle.setText(course.getName());
        // Long titles are truncated with an ellipsis at the end.
        holder.tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        holder.tvCode.setText(course.getC_code());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items instead of throwing.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView tvTitle, tvCode;
        protected ImageView itemImage;

        public SingleItemRowHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCode = itemView.findViewById(R.id.tvCode);
            itemImage = itemView.findViewById(R.id.itemImage);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns -1 while the row is being removed or before its
                    // data is laid out, and using that index would make the list lookup throw.
                    if(position < 0) return;
                    listener.onItemClickNew(itemsList.get(position));
                }
            });
        }
    }
}
