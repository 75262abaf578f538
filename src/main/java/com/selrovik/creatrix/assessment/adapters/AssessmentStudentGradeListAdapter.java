/*
 * Shows each student of one exam result as an expandable RecyclerView row with name, roll number,
 * grading status and photo, plus a nested result list when expanded. The grade type of the
 * ExamResultEntry chooses the nested list. TYPE12 flattens pharmacy services into
 * PharmacyListAdapterAssessment rows, and every other type pairs outcome definitions with the
 * student's outcome results in OutcomeListAdapterAssessment. A boolean array records which row is
 * expanded: tapping a row toggles it and collapses the rest, and the Grade button reports the row
 * position through AssessmentGradeListener. The theme string picks the text colours and button
 * background applied on every bind.
 */
package com.selrovik.creatrix.assessment.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.model.CPharmacyServicesData;
import com.selrovik.creatrix.assessment.model.ExamResultEntry;
import com.selrovik.creatrix.assessment.model.GradingScale;
import com.selrovik.creatrix.assessment.model.OutcomeData;
import com.selrovik.creatrix.assessment.model.PharmacyDataModel;
import com.selrovik.creatrix.assessment.model.PharmacyServicesData;
import com.selrovik.creatrix.assessment.model.StudentDetails;
import com.selrovik.creatrix.support.ui.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AssessmentStudentGradeListAdapter extends RecyclerView.Adapter<AssessmentStudentGradeListAdapter.ViewHolder> {

    /**
     * Source of all rows: getC_student() gives the row list and the item count, while grade type,
     * grading scale, outcome definitions and max marks are shared by every row.
     */
    private ExamResultEntry data;
    /**
     * Taken from the parent in onCreateViewHolder and used for the nested lists' layout managers,
     * so it is set before any bind runs.
     */
    private Context context;
    private AssessmentGradeListener listener;
    /**
     * One expanded flag per student, sized once from the student count at construction; its
     * indices line up with positions only while that list keeps its size.
     */
    private boolean[] expandedStateBools;
    /**
     * 0 means results are still editable: the status text is enabled and the Grade button can
     * show. Any other value shows the marks read-only.
     */
    private int isPublished;
    private String theme;


    /**
     * data and its student list must be non-null, because the list size is read here. theme must
     * be non-null too, since onBindViewHolder calls toLowerCase on it.
     */
    public AssessmentStudentGradeListAdapter(ExamResultEntry data,  AssessmentGradeListener listener,int isPublished,String theme) {
        this.data = data;
        this.listener = listener;
        this.isPublished=isPublished;
        this.theme=theme;
        expandedStateBools=new boolean[data.getC_student().size()];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.assessment_faculty_status_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        StudentDetails studentDetails = data.getC_student().get(position);

        // Theme names are matched case-insensitively; any value other than white, pink or purple
        // falls through to the ultra-dark colour with the blue button. Every branch sets all five
        // views, so a recycled holder never keeps the previous row's theme.
        if(theme.toLowerCase().equalsIgnoreCase("white")){
            holder.studentName.setTextColor( holder.studentName.getContext().getResources().getColor(R.color.primaryDarkColorWhite));
            holder.outcome_scored.setTextColor( holder.studentName.getContext().getResources().getColor(R.color.primaryDarkColorWhite));
            holder.tv_mark.setTextColor( holder.studentName.getContext().getResources().getColor(R.color.primaryDarkColorWhite));
            holder.tv_outcome_updated_label.setTextColor( holder.studentName.getContext().getResources().getColor(R.color.primaryDarkColorWhite));
            holder.grade_again.setBackground( holder.grade_again.getContext().getResources().getDrawable(R.drawable.button_gradient_white));
        }else if(theme.toLowerCase().equalsIgnoreCase("pink")){
            holder.studentName.setTextColor( holder.studentName.getContext().getResources().getColor(R.color.primaryDarkColorPink));
            holder.outcome_scored.setTextColor( holder.studentName.getContext().getResources().getColor(R.color.primaryDarkColorPink));
            holder.tv_mark.setTextColor( holder.studentName.getContext().getResources().getColor(R.color.primaryDarkColorPink));
            holder.tv_outcome_updated_label.setTextColor( holder.studentName.getContext().getResources().getColor(R.color.primaryDarkColorPink));
            holder.grade_again.setBackground( holder.grade_again.getContext().getResources().getDrawable(R.drawable.button_gradient_pink));
        }else if(theme.toLowerCase().equalsIgnoreCase("purple")){
            holder.studentName.setTextColor( holder.studentName.getContext().getResources().getColor(R.color.primaryDarkColorPurple));
            holder.outcome_scored.setTextColor( holder.studentName.getContext().getResources().getColor(R.color.primaryDarkColorPurple));
            holder.tv_mark.setTextColor( holder.studentName.getContext().getResources().getColor(R.color.primaryDarkColorPurple));
            holder.tv_outcome_updated_label.setTextColor( holder.studentName.getContext().getResources().getColor(R.color.primaryDarkColorPurple));
            holder.grade_again.setBackground( holder.grade_again.getContext().getResources().getDrawable(R.drawable.button_gradient_purple));
        }else {
            holder.studentName.setTextColor( holder.studentName.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
            holder.outcome_scored.setTextColor( holder.studentName.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
            holder.tv_mark.setTextColor( holder.studentName.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
            holder.tv_outcome_updated_label.setTextColor( holder.studentName.getContext().getResources().getColor(R.color.primaryUltraDarkColor));
            holder.grade_again.setBackground( holder.grade_again.getContext().getResources().getDrawable(R.drawable.button_gradient_blue));
        }

        holder.studentName.setText(studentDetails.getC_student_name());
        holder.rollNo.setText(studentDetails.getC_student_id());

        holder.studentName.getContext();
        // Visibility is reset before the branches because holders are reused; score_txt is shown
        // again only for a graded, unpublished student.
        holder.evaluate_txt.setVisibility(View.VISIBLE);
        holder.score_txt.setVisibility(View.GONE);
        if (isPublished == 0) {
            holder.evaluate_txt.setEnabled(true);
            if (studentDetails.getC_graded()!=0) {
                holder.evaluate_txt.setText("Graded");
                holder.score_txt.setText(""+studentDetails.getC_marks_obtained());
                holder.score_txt.setVisibility(View.VISIBLE);
            }else {
                holder.evaluate_txt.setText("Need to be graded");
            }
        }else {
            holder.evaluate_txt.setEnabled(false);
            // Published results show the marks in place of the status; for example, 42 obtained
            // marks gives the text "42" at 14sp.
            holder.evaluate_txt.setText(String.format("%d",studentDetails.getC_marks_obtained()));
            holder.evaluate_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }

        // Only a c_graded of exactly 1 gives the Grade Again label; 0 and every other value show
        // Grade.
        if(studentDetails.getC_graded()==1){
            holder.grade_again.setText("Grade Again");
        }else{
            holder.grade_again.setText("Grade");
        }

        // The photo loads only when a URL is present. The request shows a half-size thumbnail
        // first and vd_gallery until loading finishes, crops to a circle, and caches both source
        // and result on disk.
        if (studentDetails.getC_student_image() != null) {
            Glide.with(holder.profileImage.getContext())
                    .load(studentDetails.getC_student_image())
                    .thumbnail(0.5f)
                    .apply(new RequestOptions().placeholder(R.drawable.vd_gallery).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks return false, so Glide still updates the target itself in
                        // each case and the listener changes nothing.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(holder.profileImage);
        }

        // Must be non-null, as equalsIgnoreCase is called on it; it selects both the nested list
        // and the expanded panel that is shown.
        String grade_type = this.data.getC_grade_type();

        if (grade_type.equalsIgnoreCase("TYPE12")) {
        PharmacyListAdapterAssessment pharmacyListAdapter = new PharmacyListAdapterAssessment();

        StudentDetails studentDetails1 =   Objects.requireNonNull(this.data.getC_student().get(position));
        List<PharmacyDataModel> list = new ArrayList<>();

        List<PharmacyServicesData> c_pharmacy_services = studentDetails1.getPharmacy_services();

        List<GradingScale> grading_scale = this.data.getGrading_scale();

        // Rows are built only when the student has pharmacy services and a grading scale exists;
        // otherwise the nested adapter gets an empty list.
        if (c_pharmacy_services != null && c_pharmacy_services.size() > 0 && grading_scale != null && grading_scale.size() > 0) {
            int length = c_pharmacy_services.size();
            // Flattens the two levels into one row per service entry, in order, each titled with
            // its pharmacy's name. Example: pharmacies with 3 and 2 entries give 5 rows, the first
            // three titled with the first pharmacy.
            for (int i = 0; i < length; i++) {
                List<PharmacyDataModel> sub_list = new ArrayList<>();
                PharmacyServicesData pharmacy_Services_Data = c_pharmacy_services.get(i);
                List<CPharmacyServicesData> c_pharmacy_services_Data = pharmacy_Services_Data.getC_pharmacy_services();
                int length2 = c_pharmacy_services_Data.size();
                for (int j = 0; j < length2; j++) {
                    CPharmacyServicesData cPharmacyServicesData = c_pharmacy_services_Data.get(j);
                    PharmacyDataModel dataModel = new PharmacyDataModel();
                        dataModel.setTitle(pharmacy_Services_Data.getPharmacyName());
                        dataModel.setSub_title(cPharmacyServicesData.getEpaCode());
                        String value=cPharmacyServicesData.getValue();
                        dataModel.setValue(value);
                        dataModel.setThreshold(cPharmacyServicesData.getC_threshold_value());
                    // Missing or empty values get an empty grade instead of a scale lookup.
                    if( value!= null && !value.equalsIgnoreCase("") && !TextUtils.isEmpty(value)){
                        dataModel.setGrade(getGradingValue(cPharmacyServicesData.getValue(),grading_scale));
                    }else{
                        dataModel.setGrade("");
                    }

                    sub_list.add(dataModel);
                }
                list.addAll(sub_list);
            }
        }
        // A fresh nested adapter and layout manager are set on every bind, so a recycled holder
        // never shows another student's rows.
        pharmacyListAdapter.setDataList(list);
        holder.rvType12.setLayoutManager(new LinearLayoutManager(context));
        holder.rvType12.setAdapter(pharmacyListAdapter);

        }else{
        OutcomeListAdapterAssessment outcomeListAdapter = new OutcomeListAdapterAssessment(theme);
        StudentDetails studentDetails1 =   Objects.requireNonNull(this.data.getC_student().get(position));
        List<OutcomeData> course_outcome;
        List<OutcomeData> result_outcome;
        // TYPE10 grades against course outcomes, and every other non-TYPE12 type uses exam
        // outcomes, taken both from the shared entry and from this student.
        if(grade_type.equalsIgnoreCase("TYPE10")){
            course_outcome =  this.data.getC_course_outcome();
            result_outcome =   studentDetails1.getC_course_outcome();
        } else{
            course_outcome = this.data.getC_exam_outcome();
            result_outcome =  studentDetails1.getC_exam_outcome();
        }

        // Student has no outcome entries yet: show the outcome descriptions with empty results
        if (result_outcome == null || result_outcome.isEmpty()) {
            if (result_outcome == null) {
                result_outcome = new ArrayList<>();
            }
            // course_outcome must be non-null here because it is iterated; for example, 3
            // definitions and no results yield 3 placeholder entries that hold only descriptions.
            for (OutcomeData outcome : course_outcome) {
                OutcomeData course_outcome_1 = new OutcomeData();
                course_outcome_1.setC_description(outcome.getC_description());
                result_outcome.add(course_outcome_1);
            }
        }

            outcomeListAdapter.setDataList(course_outcome,result_outcome);

            holder.outcomeUpdated.setLayoutManager(new LinearLayoutManager(context));
            holder.outcomeUpdated.setAdapter(outcomeListAdapter);
            String c_max_marks = this.data.getC_max_marks();
            // For example, max marks "50" gives "Scored Out of 50"; the obtained marks go into
            // gradeValue below.
            holder.tv_max_mark_label.setText(String.format("Scored Out of %s", c_max_marks));
            holder.gradeValue.setText(""+studentDetails1.getC_marks_obtained());

        }


        // Expanded TYPE12 rows show the pharmacy panel and hide the outcome panel, while other
        // types show the outcome panel. The Grade button appears only on an expanded, unpublished
        // row.
        if(expandedStateBools[position]){
            if (grade_type.equalsIgnoreCase("TYPE12")) {
                holder.bottom_view.setVisibility(View.GONE);
                holder.type12_view.setVisibility(View.VISIBLE);
                holder.separator.setVisibility(View.VISIBLE);
            }else{
                holder.bottom_view.setVisibility(View.VISIBLE);
                holder.separator.setVisibility(View.VISIBLE);
            }

            if (isPublished == 0 ) {
                holder.grade_again.setVisibility(View.VISIBLE);
            } else {
                holder.grade_again.setVisibility(View.GONE);
            }
        }else{
            // Collapsed rows hide the panels, the separator and the Grade button.
            if (grade_type.equalsIgnoreCase("TYPE12")) {
            holder.bottom_view.setVisibility(View.GONE);
            holder.type12_view.setVisibility(View.GONE);
            holder.separator.setVisibility(View.GONE);
            holder.grade_again.setVisibility(View.GONE);
            }else {
            holder.bottom_view.setVisibility(View.GONE);
            holder.separator.setVisibility(View.GONE);
            holder.grade_again.setVisibility(View.GONE);
            }
        }


        // Toggles this row. Expanding first clears every flag, so at most one row is open at a
        // time, and notifyDataSetChanged rebinds all rows so the previously open one also hides
        // its panels.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(expandedStateBools[position]){
                    expandedStateBools[position]=false;
                    notifyDataSetChanged();
                }else{
                    resetTheExpandedState();
                    expandedStateBools[position]=true;
                    notifyDataSetChanged();
                }

            }
        });

        holder.grade_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position this row was bound at to the listener.
                listener.onItemClick(position);
            }
        });

    }

    /**
     * Scans the scale in order for the first entry whose points equal the value, ignoring case,
     * and returns that entry's name, or an empty string when none match. Example: value "3"
     * against entries with points "4" then "3" returns the second entry's name. Each entry checked
     * must have non-null points.
     */
    private String getGradingValue(String value, List<GradingScale> grading_scale) {

      int length =  grading_scale.size();
      for (int i =0; i < length; i++){
          GradingScale gradingScale = grading_scale.get(i);
          if (gradingScale.getC_points().equalsIgnoreCase(value)) {
              return gradingScale.getName();
          }
        }
        return "";
    }

    /**
     * Collapses every row by clearing all flags; the click handler then sets the chosen one.
     */
    private void resetTheExpandedState(){
        for(int i=0;i<expandedStateBools.length;i++){
            expandedStateBools[i]=false;
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the current student list, not the length of expandedStateBools.
        return data.getC_student().size();
    }

    /**
     * Field names and view ids differ in places: evaluate_txt is bound to R.id.rollno, rollNo to
     * R.id.score_txt, score_txt to R.id.evaluate and gradeValue to R.id.max_marks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView studentName, evaluate_txt, rollNo,score_txt,outcome_scored,tv_mark,tv_outcome_updated_label,tv_max_mark_label,gradeValue;
        CircleImageView profileImage;
        RecyclerView outcomeUpdated,rvType12;
        LinearLayout bottom_view,type12_view,score_and_evaluate_layout;
        Button grade_again;
        View separator;
        public ViewHolder(View itemView) {
            super(itemView);
            studentName = itemView.findViewById(R.id.stuname);
            profileImage = itemView.findViewById(R.id.sts_img);
            evaluate_txt = itemView.findViewById(R.id.rollno);
            rollNo = itemView.findViewById(R.id.score_txt);
            score_txt = itemView.findViewById(R.id.evaluate);
            outcome_scored = itemView.findViewById(R.id.outcome_scored);
            tv_mark = itemView.findViewById(R.id.tv_mark);
            tv_outcome_updated_label = itemView.findViewById(R.id.tv_outcome_updated_label);
            bottom_view  = itemView.findViewById(R.id.bottom_view);
            type12_view  = itemView.findViewById(R.id.type12_view);
            outcomeUpdated = itemView.findViewById(R.id.outcomeUpdated);
            rvType12  = itemView.findViewById(R.id.rv_type12);
            tv_max_mark_label = itemView.findViewById(R.id.tv_max_mark_label);
            gradeValue = itemView.findViewById(R.id.max_marks);
            score_and_evaluate_layout  = itemView.findViewById(R.id.score_and_evaluate_layout);
            grade_again = itemView.findViewById(R.id.grade_again);
            separator = itemView.findViewById(R.id.separator);
        }
    }

    /**
     * Callback supplied at construction; within this adapter only onItemClick is called, from the
     * Grade button.
     */
    public interface AssessmentGradeListener {
        void onItemClick(int position);

        void showListEmpty();

        void enableList();
    }

}
