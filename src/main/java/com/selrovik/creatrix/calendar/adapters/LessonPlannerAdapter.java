/*
 * Shows each lesson plan topic as a row with its name and a 0–100 seek bar for completion, and
 * writes every change back into that row's LessonPlanDetail as a percentage string. The adapter
 * keeps and edits the list it was given, so getData returns the same objects with updated values.
 * bindView detaches the holder's single snapping listener for rows without a topic id and
 * reattaches it for the others.
 */
package com.selrovik.creatrix.calendar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.calendar.model.LessonPlanDetail;

import java.util.ArrayList;
import java.util.List;

public class LessonPlannerAdapter extends RecyclerView.Adapter<LessonPlannerAdapter.ViewHolder> {

    private List<LessonPlanDetail> list = new ArrayList<>();
    private Boolean action = true;
    /**
     * Progress is rounded to multiples of this step, so the bar settles only on 0, 10, …, 100.
     */
    private int seekBarStep = 10;

    @Override
    public LessonPlannerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_item_planner_update, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LessonPlannerAdapter.ViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The given list is kept as is, not copied, so slider moves edit the caller's items.
     */
    public void setDataSet(List<LessonPlanDetail> list) {
        this.list = list;

        notifyDataSetChanged();
    }

    public List<LessonPlanDetail> getData() {
        return list;
    }

    public void setAction(boolean action) {
        this.action = action;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_topic_name, tv_topic_progress_data;
        private SeekBar sb_topic_progress;
        private SeekBar.OnSeekBarChangeListener progressListener;

        public ViewHolder(final View itemView) {
            super(itemView);

            tv_topic_name = itemView.findViewById(R.id.tv_topic_name);
            tv_topic_progress_data = itemView.findViewById(R.id.tv_topic_progress_data);
            sb_topic_progress = itemView.findViewById(R.id.sb_topic_progress);
            sb_topic_progress.setMax(100);
            sb_topic_progress.incrementProgressBy(10);
            sb_topic_progress.setOnSeekBarChangeListener(progressListener = new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Snap the progress to multiples of the step size
                    int progress = Math.round(i / (float) seekBarStep) * seekBarStep;
                    // This setProgress calls the listener again, but the snapped value snaps to
                    // itself, so it stops. For example, 37 gives round(3.7)=4, so 40; 35 gives
                    // round(3.5)=4, also 40.
                    seekBar.setProgress(progress);
                    tv_topic_progress_data.setText(progress == 0 ? String.format("%01d %%", progress) : String.format("%02d %%", progress));
                    // The status is stored as the bare number, which is the form bindView parses
                    // back.
                    list.get(getAdapterPosition()).setC_completion_status(String.valueOf(progress));


                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {


                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        public void bindView(LessonPlanDetail detail) {
            // A null or empty topic id gives an error label, no listener and a zero maximum, so
            // nothing can be written back.
            if (detail.getC_topic_id() == null || detail.getC_topic_id().equals("")) {
                tv_topic_name.setText(itemView.getContext().getString(R.string.error_data));
                tv_topic_progress_data.setText("--");
                sb_topic_progress.setOnSeekBarChangeListener(null);
                sb_topic_progress.setMax(0);
                return;
            }
            // A recycled holder may last have shown an invalid row, so the maximum and listener
            // are restored first.
            sb_topic_progress.setMax(100);
            sb_topic_progress.setOnSeekBarChangeListener(progressListener);
            String topicName = detail.getC_topic_name();
            if (topicName != null) {
                tv_topic_name.setText(topicName);
            }

            String topicProgress = detail.getC_completion_status();
            // A missing status counts as 0. Any other value must parse as an integer, or
            // Integer.valueOf throws NumberFormatException.
            if (topicProgress == null || topicProgress.equals("")) {
                topicProgress = "0";
            }
            tv_topic_progress_data.setText(topicProgress);
            // The listener is attached by now, so a real change here runs it and rewrites the text
            // as a percentage.
            sb_topic_progress.setProgress(Integer.valueOf(topicProgress));

        }
    }
}
