/*
 * Shows transcript subjects as rows that each hold their own list of marks. Each holder builds its
 * inner RecyclerView, with a vertical LinearLayoutManager and a ProfileTranscriptMarkListAdapter,
 * once when the row is created. Binding a subject only sets its course name and hands that
 * subject's mark list to the existing inner adapter. setDataChanged replaces the subject list and
 * rebinds every row, which in turn refreshes each inner list.
 */
package com.selrovik.creatrix.main.modules.userprofile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.userprofile.model.TranscriptMarkData;
import com.selrovik.creatrix.main.modules.userprofile.model.TranscriptSubjectData;

import java.util.ArrayList;
import java.util.List;

public class ProfileTranscriptSubjectListAdapter extends RecyclerView.Adapter<ProfileTranscriptSubjectListAdapter.SGSLA_ViewHolder> {

    private List<TranscriptSubjectData> c_subjects_list = new ArrayList<>();

    public ProfileTranscriptSubjectListAdapter(List<TranscriptSubjectData> c_subjects_list) {
        this.c_subjects_list = c_subjects_list;
    }


    @Override
    public SGSLA_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_item_subjectdetails, parent, false);
        return new SGSLA_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SGSLA_ViewHolder holder, int position) {
        holder.bindView(c_subjects_list.get(position));
    }

    @Override
    public int getItemCount() {
        return c_subjects_list.size();
    }

    public class SGSLA_ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView rv_markList;                       // mark list.
        private TextView tv_subject_name;                        // subject name.
        /**
         * Starts as an empty list owned by the holder, then points at whichever subject's mark
         * list was bound last.
         */
        private List<TranscriptMarkData> markDataList;
        private ProfileTranscriptMarkListAdapter markListAdapter;

        public SGSLA_ViewHolder(View itemView) {
            super(itemView);

            rv_markList = itemView.findViewById(R.id.rv_markList);
            tv_subject_name = itemView.findViewById(R.id.tv_subject_name);

            markDataList = new ArrayList<>();
            // Created once per holder and reused across binds, so scrolling swaps data instead of
            // building new adapters.
            markListAdapter = new ProfileTranscriptMarkListAdapter(markDataList);
            rv_markList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // Declares that adapter changes do not resize the inner list, so RecyclerView can skip
            // remeasuring its own bounds when marks change.
            rv_markList.setHasFixedSize(true);
            rv_markList.setAdapter(markListAdapter);
        }

        public void bindView(TranscriptSubjectData transcriptSubjectData) {
            tv_subject_name.setText(transcriptSubjectData.getC_course_name());
            markDataList = transcriptSubjectData.getC_mark();
            // Passes the subject's own list rather than a copy, so after the inner
            // notifyDataSetChanged the rows show exactly that subject's marks.
            markListAdapter.setDataChanged(markDataList);
        }
    }

    public void setDataChanged(List<TranscriptSubjectData> c_subjects_list) {
        this.c_subjects_list = c_subjects_list;
        notifyDataSetChanged();
    }
}
