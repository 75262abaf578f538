/*
 * Shows the marks given for a set of outcomes, pairing each answer entry with its question entry.
 * The host passes both lists through setDataList, and rows are counted from the answer list.
 * Binding copies each answer's mark onto the matched question object. The title is then formatted
 * from that object's description and code, and the subtitle from the scale entry matching the
 * mark.
 */
package com.selrovik.creatrix.assignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assignment.model.OutcomeData;
import com.selrovik.creatrix.assignment.model.Scale;

import java.util.ArrayList;
import java.util.List;

public class OutcomeListAdapter extends RecyclerView.Adapter<OutcomeListAdapter.ViewHolder> {
    /**
     * questions holds outcome definitions with their scales; ans holds the entries whose c_mark
     * carries the awarded value.
     */
    private List<OutcomeData> questions = new ArrayList<>(), ans = new ArrayList<>();
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_outcome_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OutcomeData ansOutcomeData = ans.get(position);
        // The question at the same position is the fallback, so questions must have at least as
        // many entries as ans.
        OutcomeData outcomeData = questions.get(position);

        // Matching relies on OutcomeData equality, so a question stored at a different index still
        // pairs with its answer.
        if (questions.contains(ansOutcomeData)){
            int index = questions.indexOf(ansOutcomeData);
            outcomeData = questions.get(index);
        }
        // This writes into the object held in questions, so the mark stays on it after the bind.
        outcomeData.setC_mark(ansOutcomeData.getC_mark());
        holder.bindView(outcomeData);
    }

    @Override
    public int getItemCount() {
        // A null answer list passed to setDataList shows no rows.
        return ans == null ? 0 : ans.size();
    }

    public void setDataList(List<OutcomeData> outcomeList, List<OutcomeData>  ansOutcomeList){
        this.questions = outcomeList;
        this.ans = ansOutcomeList;
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        private TextView tv_title, tv_sub_title;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_sub_title = itemView.findViewById(R.id.tv_sub_title);
            mContext = itemView.getContext();
        }
        public void bindView(OutcomeData od){
            if (od!=null){
                String nda = mContext.getString(R.string.no_data_availabble);
                String code = od.getC_code();
                // With a code, a description of "Analysis" and a code of "CO1" give "Analysis -
                // CO1". A missing description shows the no-data string in either branch and drops
                // the code.
                if (code!=null){
                    String title = od.getC_description() == null ? nda :
                            String.format("%s - %s", od.getC_description(), code);
                    tv_title.setText(title);

                }
                else{
                    tv_title.setText(od.getC_description() == null ? nda : od.getC_description());
                }
                String ansOutComeMark = od.getC_mark();
                if (ansOutComeMark!=null){
                    List<Scale> scaleList = od.getC_scale();
                    // Builds a Scale from the mark and relies on Scale equality to find the
                    // matching entry; c_scale must be non-null whenever a mark is present.
                    Scale s = new Scale(od.getC_mark());
                    if (scaleList.contains(s)){
                        int index = scaleList.indexOf(s);
                        Scale scale = scaleList.get(index);
                        tv_sub_title.setText(String.format("%s - %s", scale.getValue(), scale.getName()));
                    }
                    else{
                        // A mark with no matching scale entry is shown as the raw value.
                        tv_sub_title.setText(od.getC_mark());
                    }

                }
                else{
                    tv_sub_title.setText(nda);
                }
            }
        }
    }
}
