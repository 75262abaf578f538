/*
 * Lists students who took an assessment. Each row shows the user name, the completion date after a
 * localized label, the marks when present, and a profile picture loaded with Glide. Dates are
 * formatted for the time zone handed to the constructor. onDataSetChanged swaps in a new list and
 * redraws every row. Rows have no click handling.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.Student;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.MyViewHolder> {

    private List<Student> data = new ArrayList<>();
    /**
     * Passed to DateManager.getUIDate for each completion date.
     */
    private String timeZone;

    public StudentListAdapter(List<Student> data, String timeZone) {
        this.data = data;
        this.timeZone = timeZone;
    }

    public void onDataSetChanged(List<Student> data){
       this.data = data;
       notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.student_item_layout, viewGroup, false);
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
        private ImageView imgStudent;
        private final Context mContext;
        private TextView tvUserName, tvTakenOn, tvScore;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvTakenOn = itemView.findViewById(R.id.tvTakenOn);
            imgStudent = itemView.findViewById(R.id.imgStudent);
            tvScore = itemView.findViewById(R.id.tvScore);
        }

        public void bind(Student data) {
            tvUserName.setText(data.getC_user_name());
            // Rows without a date get an empty label, so a recycled row does not show another
            // student's date.
            if(data.getC_completed_date()!=null){
                // Produces "<taken-on label> : <date>".
                tvTakenOn.setText(String.format("%s : %s", mContext.getString(R.string.taken_on), DateManager.getUIDate(data.getC_completed_date(), timeZone)));
            } else {
                tvTakenOn.setText("");
            }
            // Null and empty marks both hide the score. Only a non-empty string is shown, after
            // conversion through AppUtils.stringToInteger.
            if (data.getC_marks_obtained() != null) {
                if(data.getC_marks_obtained().length() > 0){
                    tvScore.setVisibility(View.VISIBLE);
                    tvScore.setText(""+AppUtils.stringToInteger(data.getC_marks_obtained()));
                } else {
                    tvScore.setVisibility(View.GONE);
                }
            }else{
                tvScore.setVisibility(View.GONE);
            }
            // DiskCacheStrategy.ALL caches both the original and the transformed image on disk.
            // The placeholder shows while the image loads, and thumbnail(0.7f) first shows a
            // version at 70% of the target size.
            Glide.with(imgStudent.getContext()).load(data.getC_user_image())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(ContextCompat.getDrawable(imgStudent.getContext(), R.drawable.ic_profile_pic_placeholder))).thumbnail(0.7f)
                    .into(imgStudent);
        }
    }
}
