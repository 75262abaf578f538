/*
 * Shows a flat list of students, one row per entry, with the name, the enrollment number and a
 * profile picture loaded through Glide. The adapter keeps the very list it is given, in the
 * constructor or in onDataSetChanged, and does not copy it. getItemCount and onBindViewHolder read
 * the caller's list directly. If null is passed, the list is null and getItemCount throws.
 */
package com.selrovik.creatrix.attendance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.model.AttStudentListData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class AttStudentListAdapter extends RecyclerView.Adapter<AttStudentListAdapter.MyViewHolder> {

    private List<AttStudentListData> data = new ArrayList<>();

    public AttStudentListAdapter(List<AttStudentListData> data) {
        this.data = data;
    }

    /**
     * Swaps in the new list reference and redraws every row. notifyDataSetChanged gives no
     * per-item change information, so rows are not animated.
     */
    public void onDataSetChanged(List<AttStudentListData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same att_users_list layout as AttUserListAdapter, so both adapters rely on the
        // same view ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.att_users_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        /**
         * Holds the enrollment number, but it is found under the view id tv_department_name, the
         * same id AttUserListAdapter uses for the department name.
         */
        TextView tv_enrollment_number;
        ImageView iv_imgStudent;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_enrollment_number = itemView.findViewById(R.id.tv_department_name);
            iv_imgStudent = itemView.findViewById(R.id.iv_imgStudent);

        }

        public void bind(AttStudentListData data) {
            tv_name.setText(data.getName());
            tv_enrollment_number.setText(data.getC_enrollment_number());

            // DiskCacheStrategy.ALL caches both the fetched image and its resized result on disk.
            // The placeholder shows until the load finishes, and thumbnail(0.7f) first shows the
            // same image at 70% of the target size.
            Glide.with(iv_imgStudent.getContext())
                    .load(data.getC_user_image())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(
                                    ContextCompat.getDrawable(iv_imgStudent.getContext(),
                                            R.drawable.ic_profile_pic_placeholder)
                            )
                    )
                    .thumbnail(0.7f)
                    .into(iv_imgStudent);
        }
    }
}
