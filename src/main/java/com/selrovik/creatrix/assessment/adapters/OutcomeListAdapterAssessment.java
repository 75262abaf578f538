/*
 * Shows one row per answer, pairing each answer with an outcome from the question list and copying
 * the answer's mark onto that outcome before binding. The title shows the description and code.
 * The subtitle shows the mark, translated through the outcome's own scale where a matching scale
 * entry exists. The subtitle colour follows the theme string given at construction.
 */
package com.selrovik.creatrix.assessment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.model.OutcomeData;
import com.selrovik.creatrix.assessment.model.Scale;

import java.util.ArrayList;
import java.util.List;

public class OutcomeListAdapterAssessment extends RecyclerView.Adapter<OutcomeListAdapterAssessment.ViewHolder> {

    private List<OutcomeData> questions = new ArrayList<>();
    private List<OutcomeData> ans = new ArrayList<>();
    private String theme;

    public OutcomeListAdapterAssessment(String theme) {
        this.theme = theme;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_outcome_list_assessment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are counted from the answer list, so the question list must be at least as long as
        // the answer list. The question at the same position is the fallback when no equal
        // question is found.
        OutcomeData model = ans.get(position);
        OutcomeData dataModel = questions.get(position);
        // A question equal to the answer, by OutcomeData's equals, takes precedence over the
        // positional one, so answers need not arrive in question order.
        if (questions.contains(model)) {
            int index = questions.indexOf(model);
            dataModel = questions.get(index);
        }
        // Writes the mark into the shared question object itself, so the questions list keeps the
        // copied mark after binding.
        dataModel.setC_mark(model.getC_mark());
        holder.bindView(dataModel);
    }

    @Override
    public int getItemCount() {
        return ans == null ? 0 : ans.size();
    }

    public void setDataList(List<OutcomeData> dataList, List<OutcomeData> ans) {
        this.questions = dataList;
        this.ans = ans;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title, tv_sub_title;
        private Context mContext;

        public ViewHolder(View view) {
            super(view);

            tv_title = view.findViewById(R.id.tv_title);
            tv_sub_title = view.findViewById(R.id.tv_sub_title);
            mContext = view.getContext();
        }

        public void bindView(OutcomeData model) {
            // Theme names match case-insensitively; any value other than white, pink or purple
            // gets the ultra dark colour.
            if (theme.toLowerCase().equalsIgnoreCase("white")) {
                tv_sub_title.setTextColor(itemView.getContext().getResources().getColor(R.color.primaryDarkColorWhite));
            } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
                tv_sub_title.setTextColor(itemView.getContext().getResources().getColor(R.color.primaryDarkColorPink));
            } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
                tv_sub_title.setTextColor(itemView.getContext().getResources().getColor(R.color.primaryDarkColorPurple));
            } else {
                tv_sub_title.setTextColor(itemView.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
            }
            if (model != null) {
                String no_data_availabble = mContext.getString(R.string.no_data_availabble);
                String subtitle = model.getC_code();
                if (subtitle != null) {
                    // With a code present the title reads description then code, e.g. "Algebra -
                    // C1"; a missing description shows the placeholder regardless of code.
                    tv_title.setText(model.getC_description() == null ? no_data_availabble : String.format("%s - %s", model.getC_description(), subtitle));
                } else {
                    tv_title.setText(model.getC_description() == null ? no_data_availabble : model.getC_description());
                }

                if (model.getC_mark() != null) {
                    List<Scale> c_scaleList = model.getC_scale();
                    // A probe Scale built from the mark is looked up with contains and indexOf, so
                    // matching follows Scale's equals. A hit shows the scale entry as value and
                    // name; a miss shows the raw mark.
                    Scale c_scale = new Scale(model.getC_mark());
                    if (c_scaleList.contains(c_scale)) {
                        int gradeIndex = c_scaleList.indexOf(c_scale);
                        Scale scaleGrade = c_scaleList.get(gradeIndex);
                        tv_sub_title.setText(String.format("%s - %s", scaleGrade.getValue(), scaleGrade.getName()));
                    } else {
                        tv_sub_title.setText(model.getC_mark());
                    }
                } else {
                    tv_sub_title.setText(no_data_availabble);
                }
            }
        }
    }
}
