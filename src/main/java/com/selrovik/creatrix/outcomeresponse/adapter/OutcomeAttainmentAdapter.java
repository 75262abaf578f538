/*
 * Shows one row per StudentDetails, inflated from outcome_list_item, with the student's name,
 * status text, an "attained/total" score and a strip of small coloured squares, one per outcome.
 * onBindViewHolder reads the student's OutcomeRepresentationModel and maps each outcome to a
 * colour resource. setAttainmentData then turns those colours into fixed-size views whose size
 * comes from screen density. A row whose student or representation is null has its fields blanked
 * and its squares removed, so a recycled row never keeps the previous student's values.
 */
package com.selrovik.creatrix.outcomeresponse.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.outcomeresponse.model.OutcomeRepresentationModel;
import com.selrovik.creatrix.outcomeresponse.model.StudentDetails;
import com.selrovik.creatrix.outcomeresponse.model.StudentOutcomeModel;

import java.util.ArrayList;

public class OutcomeAttainmentAdapter extends RecyclerView.Adapter<OutcomeAttainmentAdapter.ContentViewHolder> {

    private ArrayList<StudentDetails> data = new ArrayList<>();
    private int template = R.layout.outcome_list_item;

    /**
     * Keeps the caller's list itself rather than a copy, replacing the empty list from the field
     * initializer, so later changes to that list show up through getItemCount and
     * onBindViewHolder.
     */
    public OutcomeAttainmentAdapter(ArrayList<StudentDetails> data) {
        this.data = data;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(template, parent, false);

        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        StudentDetails model = this.data.get(position);
        // A null student yields a null representation here instead of throwing, so both null cases
        // fall to the else branch.
        OutcomeRepresentationModel outcomeRespresentationModel = model == null ? null : model.getC_outcome_representation();
        if (model != null && outcomeRespresentationModel != null) {
            holder.name.setText(model.getC_student_name());
            holder.completionstatus.setText(outcomeRespresentationModel.getC_status());
            // Example: attained 3 and total 5 give the text "3/5".
            String attempt = outcomeRespresentationModel.getC_attained() + "" + "/" + outcomeRespresentationModel.getC_total();
            holder.score.setText(attempt);

            // One colour square per outcome: attained, not attained, or not graded
            Integer[] colorCodes = new Integer[outcomeRespresentationModel.getC_outcome().length];
            int colorIndex = 0;
            for (StudentOutcomeModel outcomeModel : outcomeRespresentationModel.getC_outcome()) {
                int colorCode;
                // The graded flag belongs to the student, not the outcome, so an ungraded student
                // gets all grey squares whatever each outcome's c_attained says.
                if (model.getC_graded() == 1) {
                    if (outcomeModel.getC_attained() == 1) {
                        colorCode = R.color.primaryDarkColor;
                    } else {
                        colorCode = R.color.secondaryDarkColor;
                    }
                } else {
                    colorCode = R.color.grey;
                }
                // Array order follows c_outcome order, which becomes the left-to-right order of
                // the squares.
                colorCodes[colorIndex] = colorCode;
                colorIndex++;
            }
            setAttainmentData(holder.attainmentLayout, colorCodes);
        } else {
            // Still shows the name when only the representation is missing, and clears the rest
            // because this holder may still carry another student's score and squares.
            holder.name.setText(model == null ? "" : model.getC_student_name());
            holder.completionstatus.setText("");
            holder.score.setText("");
            holder.attainmentLayout.removeAllViews();
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void setAttainmentData(LinearLayout attainmentLayout, Integer[] outcomes) {

        // Clears squares left from an earlier bind, since holders are reused and otherwise squares
        // would pile up.
        attainmentLayout.removeAllViews();
        Context context = attainmentLayout.getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Side length is density times 20, truncated; density 2.0 gives 40 px and 2.625 gives 52
        // px.
        int dimen = getDimen(displayMetrics.density);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dimen, dimen);
        // Left gap is (density / 4) * 20, so density 2.0 gives 10 px; top, right and bottom stay
        // 0.
        params.setMargins(getDimen(displayMetrics.density / 4), 0, 0, 0);//Pixel value from density

        for (int colorCode: outcomes){
            View view = new View(context);
            // Every square in the strip shares the one LayoutParams instance built above.
            view.setLayoutParams(params);
            view.setBackgroundColor(ContextCompat.getColor(context,colorCode));
            attainmentLayout.addView(view);
        }

    }

    /**
     * Scales a density factor to whole pixels by multiplying by 20 and truncating toward zero.
     */
    private int getDimen(float v) {
        return (int)(v * 20);
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets their
     * contents.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        private TextView completionstatus, score,attainedstatus, name;
        private LinearLayout attainmentLayout;

        public ContentViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            completionstatus = view.findViewById(R.id.completionstatus);
            attainedstatus = view.findViewById(R.id.attainedstatus);
            score = view.findViewById(R.id.score);
            attainmentLayout = view.findViewById(R.id.outcome_graph);
        }
    }
}
