/*
 * Shows lesson plan topics in a RecyclerView, one row per LessonPlanDetail, with the unit, topic
 * name, completion date and a completion percentage shown both as text and as a circular progress
 * ring. The adapter keeps the list handed to its constructor and reads it by position. Changes to
 * that list therefore appear only after the caller notifies the adapter. Each row reports taps to
 * the LessonPlanDetailsListener as an adapter position, which the caller maps back to its own
 * list.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.LessonPlanDetail;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.support.ui.CircularProgressView;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

public class LessonPlanDetailsAdapter extends RecyclerView.Adapter<LessonPlanDetailsAdapter.MyViewHolder> {

    private List<LessonPlanDetail> data = new ArrayList<>();
    /**
     * Receives the tapped row's position. It must be non-null, because every row click calls it
     * without a check.
     */
    private LessonPlanDetailsListener listener;
    public interface LessonPlanDetailsListener{
        void onClick(int pos);
    }

    /**
     * The list is kept as given, not copied, so the caller and the adapter share it.
     */
    public LessonPlanDetailsAdapter(List<LessonPlanDetail> data, LessonPlanDetailsListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_item_list_dialog_item, viewGroup, false);
        return new LessonPlanDetailsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.bindView(data.get(i));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvUnit, tvTopic, tvDueDate;
        private PieChart mChart;
        private CircularProgressView circularProgressView;
        private TextView tv_attn_percentage_value;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvUnit = itemView.findViewById(R.id.tvUnit);
            tvTopic = itemView.findViewById(R.id.tvTopic);
            tvDueDate = itemView.findViewById(R.id.tvDueDate);
            tv_attn_percentage_value = itemView.findViewById(R.id.tv_attn_percentage_value);
            circularProgressView = itemView.findViewById(R.id.circularProgressView);

            // The click handler is set once per holder rather than on each bind, because
            // getAdapterPosition reports whichever row the holder shows at click time. It returns
            // RecyclerView.NO_POSITION (-1) if the row is being removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(getAdapterPosition());
                }
            });
        }

        void bindView(LessonPlanDetail data) {
            tvUnit.setText(data.getC_unit());
            tvTopic.setText(data.getC_topic_name());
            tv_attn_percentage_value.setText(data.getC_completion_status());
            DateManager.dateStringToLong(data.getC_topic_completed_date());
            // The due-date label shows the completion date string exactly as received, with no
            // formatting.
            tvDueDate.setText(data.getC_topic_completed_date());
            // The completion status must be a whole-number string such as "75", because
            // Integer.valueOf throws on anything else.
            circularProgressView.setProgress(Integer.valueOf(data.getC_completion_status()), true);

        }
    }
}
