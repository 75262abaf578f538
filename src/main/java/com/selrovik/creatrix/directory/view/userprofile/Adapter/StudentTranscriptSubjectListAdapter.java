/*
 * Lists the subjects of a transcript, each row showing the course name above its own nested list
 * of marks. Every row holder builds one mark adapter and one vertical layout manager when it is
 * created and keeps them; binding a subject only swaps the nested adapter's list, so recycled rows
 * reuse their inner RecyclerView. setDataChanged replaces the whole subject list and redraws all
 * rows.
 */
package com.selrovik.creatrix.directory.view.userprofile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.userprofile.model.TranscriptMarkData;
import com.selrovik.creatrix.main.modules.userprofile.model.TranscriptSubjectData;

import java.util.ArrayList;
import java.util.List;

public class StudentTranscriptSubjectListAdapter extends RecyclerView.Adapter<StudentTranscriptSubjectListAdapter.SGSLA_ViewHolder> {

        private List<TranscriptSubjectData> c_subjects_list = new ArrayList<>();


        public StudentTranscriptSubjectListAdapter(List<TranscriptSubjectData> c_subjects_list) {
            this.c_subjects_list = c_subjects_list;
        }

        @Override
        public SGSLA_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cl_dir_item_subjectdetails, parent, false);
            return new SGSLA_ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SGSLA_ViewHolder holder, int position) {
            // position is below getItemCount, which reads the same list, so get does not run past
            // the end.
            holder.bindView(c_subjects_list.get(position));
        }

        @Override
        public int getItemCount() {
            return c_subjects_list.size();
        }

        public class SGSLA_ViewHolder extends RecyclerView.ViewHolder {

            private RecyclerView rv_markList;
            private TextView tv_subject_name;
            private List<TranscriptMarkData> markDataList;
            private StudentTranscriptMarkListAdapter markListAdapter;

            public SGSLA_ViewHolder(View view) {
                super(view);
                rv_markList = view.findViewById(R.id.rv_markList);
                tv_subject_name = view.findViewById(R.id.tv_subject_name);

                // Starts the nested adapter with an empty list so the inner RecyclerView has an
                // adapter before the first bind.
                markDataList = new ArrayList<>();
                markListAdapter = new StudentTranscriptMarkListAdapter(markDataList);
                rv_markList.setLayoutManager(new LinearLayoutManager(view.getContext()));
                // Fixed size lets the inner RecyclerView skip remeasuring itself when only its
                // adapter's contents change.
                rv_markList.setHasFixedSize(true);
                rv_markList.setAdapter(markListAdapter);

            }

            public void bindView(TranscriptSubjectData transcriptSubjectData) {

                tv_subject_name.setText(transcriptSubjectData.getC_course_name());
                // Only this field's reference changes here; the nested adapter learns of the new
                // list through setDataChanged on the next line, which also redraws it.
                markDataList = transcriptSubjectData.getC_mark();

                markListAdapter.setDataChanged(markDataList);
            }
        }


        public void setDataChanged(List<TranscriptSubjectData> c_subjects_list){
            this.c_subjects_list = c_subjects_list;
            notifyDataSetChanged();
        }
    }
