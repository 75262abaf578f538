/*
 * Binds a list of PharmacyDataModel rows, each showing title, subtitle and a grade. The grade's
 * colour comes from comparing the whole-number part of the row's value with its threshold: at or
 * above the threshold uses the primary colour, below it the rejected colour. setDataList replaces
 * the list and redraws every row.
 */
package com.selrovik.creatrix.assessment.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.model.PharmacyDataModel;

import java.util.ArrayList;
import java.util.List;

public class PharmacyListAdapterAssessment extends RecyclerView.Adapter<PharmacyListAdapterAssessment.ViewHolder> {

    private List<PharmacyDataModel> dataList = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_pharmacy_list_assessment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PharmacyDataModel dataModel = dataList.get(position);
        holder.bindView(dataModel);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setDataList(List<PharmacyDataModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title, tv_sub_title, tv_grade;
        private Context mContext;

        public ViewHolder(View view) {
            super(view);

            tv_title = view.findViewById(R.id.tv_title);
            tv_sub_title = view.findViewById(R.id.tv_sub_title);
            tv_grade = view.findViewById(R.id.tv_grade);
            mContext = view.getContext();
        }

        public void bindView(PharmacyDataModel model) {
            if (model != null) {
                String no_data_availabble = mContext.getString(R.string.no_data_availabble);
                tv_title.setText(model.getTitle());
                tv_sub_title.setText(model.getSub_title());
                String grade = model.getGrade();
                // A null or empty grade shows the placeholder text in the primary colour and skips
                // the threshold check.
                if (grade != null && !grade.equalsIgnoreCase("") && !TextUtils.isEmpty(grade)) {
                    String marks = model.getValue();
                    // Parsed whenever a grade is present, even when the value is empty, so the
                    // threshold must be an integer string or Integer.parseInt throws
                    // NumberFormatException.
                    int threshold = Integer.parseInt(model.getThreshold());
                    // With an empty value the colour is not set here, so the grade keeps the
                    // colour the recycled view already had.
                    if (!TextUtils.isEmpty(marks)) {
                        // Keeps the part before the first dot, e.g. "72.5" becomes 72. With
                        // threshold 60 the grade is primary coloured; with threshold 80 it takes
                        // the rejected colour. Equality counts as meeting the threshold.
                        String split_at_dot = marks.split("\\.")[0];
                        if (threshold <= Integer.parseInt(split_at_dot)) {
                            tv_grade.setTextColor(mContext.getResources().getColor(R.color.primaryColor));
                        } else {
                            tv_grade.setTextColor(mContext.getResources().getColor(R.color.rejected));
                        }
                    }
                    tv_grade.setText(grade);
                } else {
                    tv_grade.setTextColor(mContext.getResources().getColor(R.color.primaryColor));
                    tv_grade.setText(no_data_availabble);
                }
            }
        }
    }
}
