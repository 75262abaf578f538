/*
 * Lists the exam marks of one subject in a RecyclerView, one row per mark entry with exam name,
 * grade, maximum marks, total and percentage. Rows come from the subject item layout and are
 * filled by the holder's bindView, which also hides both mid-term sections. The subject adapter
 * makes one of these per subject row and pushes each subject's marks in through setDataChanged, so
 * the list held here changes whenever the outer row is rebound.
 */
package com.selrovik.creatrix.directory.view.userprofile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.userprofile.model.TranscriptMarkData;

import java.util.ArrayList;
import java.util.List;

public class StudentTranscriptMarkListAdapter extends RecyclerView.Adapter<StudentTranscriptMarkListAdapter.SGA_ViewHolder> {

        /**
         * Held by reference from the constructor and replaced whole, not appended to, by
         * setDataChanged.
         */
        private List<TranscriptMarkData> markDataList = new ArrayList<>();

        public StudentTranscriptMarkListAdapter(List<TranscriptMarkData> mark_data_list) {
            this.markDataList = mark_data_list;
        }

        @Override
        public SGA_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cl_dir_item_subject, parent, false);
            return new SGA_ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SGA_ViewHolder holder, int position) {

            // position comes from RecyclerView and stays below getItemCount, which reads this same
            // list.
            holder.bindView(markDataList.get(position));
        }

        @Override
        public int getItemCount() {
            return markDataList.size();
        }

        public class SGA_ViewHolder extends RecyclerView.ViewHolder {

            private TextView tv_c_exam, tv_item_grade, tv_max_mark, tv_total_marks, tv_item_mid_term_test, tv_item_mid_term_work, tv_item_percent;
            private LinearLayout ll_mid_term_work, ll_mid_test_view;

            public SGA_ViewHolder(View view) {
                super(view);
                tv_c_exam = view.findViewById(R.id.tv_c_exam);
                tv_item_grade = view.findViewById(R.id.tv_item_grade);
                tv_max_mark = view.findViewById(R.id.tv_max_mark);
                tv_total_marks = view.findViewById(R.id.tv_total_marks);
                tv_item_mid_term_test = view.findViewById(R.id.tv_item_mid_term_test);
                tv_item_mid_term_work = view.findViewById(R.id.tv_item_mid_term_work);

                ll_mid_term_work = view.findViewById(R.id.ll_mid_term_work);
                ll_mid_test_view = view.findViewById(R.id.ll_mid_test_view);
                tv_item_percent = view.findViewById(R.id.tv_item_percent);

            }

            public void bindView(TranscriptMarkData transcriptMarkData) {

                tv_c_exam.setText(transcriptMarkData.getC_exam());
                tv_item_grade.setText(transcriptMarkData.getC_grade());
                tv_max_mark.setText(transcriptMarkData.getC_max_marks());
                tv_total_marks.setText(transcriptMarkData.getC_total());
                // A % sign is appended, so a value of "72.5" shows as "72.5%"; a null value shows
                // as "null%", since Java string concatenation turns null into that text.
                tv_item_percent.setText(transcriptMarkData.getC_percent()+"%");

                // Both mid-term sections are hidden on every bind, so a recycled row shows them in
                // no case once rebound, whatever its earlier state.
                ll_mid_term_work.setVisibility(View.GONE);
                ll_mid_test_view.setVisibility(View.GONE);

            }
        }



        public void setDataChanged(List<TranscriptMarkData> markDataList){
            this.markDataList = markDataList;
            // notifyDataSetChanged rebinds every row, since the new list may differ from the old
            // one in both size and content.
            notifyDataSetChanged();
        }
    }
