/*
 * Shows a list of assessment schedule entries in a RecyclerView, one row per Assessment. Callers
 * load rows with refreshList, which replaces the contents, or addList, which appends, and both
 * redraw every row. The layout resource id held in template doubles as the view type, so
 * onCreateViewHolder inflates whichever layout setTemplate last chose. Each holder looks up its
 * text views once and is refilled on every bind.
 */
package com.selrovik.creatrix.assessment.adapters;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.model.Assessment;
import com.selrovik.creatrix.assessment.presenter.AssessmentScheduleContract;

import java.util.ArrayList;
import java.util.List;

public class AssessmentScheduleListAdapter extends RecyclerView.Adapter<AssessmentScheduleListAdapter.CAViewHolder>{
    /**
     * Owned by the adapter: refreshList and addList copy the given items into this list rather
     * than keeping the caller's list.
     */
    private List<Assessment> data = new ArrayList<>();

    /**
     * Layout resource id that getItemViewType returns for every row and onCreateViewHolder
     * inflates directly.
     */
    private int template = R.layout.assesment_schedule_list_item_template_01;

    public void refreshList(List<Assessment> data){
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    public void addList(List<Assessment> data){
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public CAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so it can be passed to inflate as is.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new CAViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CAViewHolder holder, int position) {
        Assessment assessment = data.get(position);
        holder.fold_date.setText(assessment.getDate());
        holder.fold_mon.setText(assessment.getMonth());
        holder.fold_year.setText(assessment.getYear());
        holder.asses_name.setText(assessment.getName());
        holder.asses_pro.setText(assessment.getC_program());
        // Section and invigilator lines are built as a label from string resources plus the value,
        // with the label made bold by generateSpannableText; the invigilator line goes into the
        // asses_semester view.
        holder.asses_pro_sec.setText(generateSpannableText(holder.asses_course.getContext().getString(R.string.asses_section), assessment.getC_program_section()));
        holder.asses_course.setText(assessment.getC_course());
        holder.asses_course_sec.setText(generateSpannableText(holder.asses_course.getContext().getString(R.string.asses_section), assessment.getC_course_section()));
        holder.asses_semester.setText(generateSpannableText(holder.asses_course.getContext().getString(R.string.asses_invigilator), assessment.getC_evaluating_faculty()));
        holder.fold_from_to.setText(assessment.getFromToTime());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return template;
    }

    /**
     * Changing the id changes every row's view type, so after notifyDataSetChanged new holders are
     * inflated from the new layout.
     */
    public void setTemplate(int template) {
        this.template = template;
        notifyDataSetChanged();
    }

    public void setContract(AssessmentScheduleContract contract) {

    }

    public class CAViewHolder extends RecyclerView.ViewHolder {
        TextView fold_date, fold_mon, fold_year,  asses_name, asses_pro, asses_pro_sec, asses_course,
                asses_course_sec, asses_semester, fold_from_to;

        public CAViewHolder(View itemView) {
            super(itemView);

            fold_date = itemView.findViewById(R.id.fold_date);
            fold_mon = itemView.findViewById(R.id.fold_mon);
            fold_year = itemView.findViewById(R.id.fold_year);
            asses_name = itemView.findViewById(R.id.asses_name);
            asses_pro = itemView.findViewById(R.id.asses_pro);
            asses_pro_sec = itemView.findViewById(R.id.asses_pro_sec);
            asses_course = itemView.findViewById(R.id.asses_course);
            asses_course_sec = itemView.findViewById(R.id.asses_course_sec);
            asses_semester = itemView.findViewById(R.id.asses_semester);
            fold_from_to = itemView.findViewById(R.id.fold_from_to);
        }
    }
    private SpannableString generateSpannableText(String label, String data){
        // Text is the label, one space, then data; data must be non-null because its length is
        // read below. Example: label "Sec" and data "B" give "Sec B", with the bold span covering
        // indices 0 to 3.
        SpannableString string = new SpannableString(label + " " + data);
        string.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), 0);
        string.setSpan(new StyleSpan(Typeface.NORMAL), 0, data.length(), 0);
        return string;
    }

}
