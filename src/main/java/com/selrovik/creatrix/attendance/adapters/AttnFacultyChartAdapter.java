/*
 * Shows attendance summary cards, each with a pie chart and either the present, absent, late and
 * leave counts or, while any student is unmarked, only the unmarked count. The adapter works on
 * the list passed to its constructor without copying it, so refreshList and clear empty the
 * caller's list as well. Taps on a card and chart selections both report that card's data to the
 * contract set with setContract. The layout inflated for new rows comes from template, which
 * setTemplate can replace.
 */
package com.selrovik.creatrix.attendance.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.model.FacultyPieDataWrap;
import com.selrovik.creatrix.attendance.presenter.FacultyAttendanceChartContract;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class AttnFacultyChartAdapter extends RecyclerView.Adapter<AttnFacultyChartAdapter.CAViewHolder> {

    private List<FacultyPieDataWrap> data = new ArrayList<>();
    /**
     * Must be set with setContract before the user can tap a card or the chart, because the click
     * and selection handlers call it without a null check.
     */
    private FacultyAttendanceChartContract listener;
    /**
     * Layout id read only in onCreateViewHolder, so a new value applies only to view holders
     * created after it changes.
     */
    private int template;


    public AttnFacultyChartAdapter(List<FacultyPieDataWrap> data) {
        this.data = data;
        this.template = R.layout.attn_faculty_chart_list_item;
    }

    public void setContract(FacultyAttendanceChartContract listener) {
        this.listener = listener;
    }

    /**
     * Afterwards the list always holds exactly one item. Because the list is the caller's, the
     * caller's list is reduced to that one item too.
     */
    public void refreshList(FacultyPieDataWrap data) {
        this.data.clear();
        this.data.add(data);
        notifyDataSetChanged();
    }

    @Override
    public AttnFacultyChartAdapter.CAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(template, parent, false);
        return new CAViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AttnFacultyChartAdapter.CAViewHolder holder, final int position) {
        holder.stuChartAttn.setData(data.get(position).getPieData());

        FacultyPieDataWrap item = data.get(position);

        // Any unmarked student hides the category counts. For example, 0 unmarked with 12 present
        // and 3 absent shows the four counts, while 5 unmarked shows only "5".
        if (item.getData().getC_unmarked_list().size() == 0) {
            // Both panels get their visibility set on every bind, because a recycled holder may
            // still show the other panel from its last item.
            if (holder.ll_un_mark_view.getVisibility() == View.VISIBLE) {
                holder.ll_un_mark_view.setVisibility(View.GONE);
            }

            holder.ll_data_view.setVisibility(View.VISIBLE);
            holder.tv_count_present.setText(String.valueOf(item.getData().getC_present_list().size()));
            holder.tv_count_absent.setText(String.valueOf(item.getData().getC_absent_list().size()));
            holder.tv_count_late.setText(String.valueOf(item.getData().getC_late_list().size()));
            holder.tv_count_leave.setText(String.valueOf(item.getData().getC_leave_list().size()));

        } else {
            if (holder.ll_data_view.getVisibility() == View.VISIBLE) {
                holder.ll_data_view.setVisibility(View.GONE);
            }

            holder.ll_un_mark_view.setVisibility(View.VISIBLE);
            holder.tv_count_un_marked.setText(String.valueOf(item.getData().getC_unmarked_list().size()));
        }


        // Clears any slice highlight left on a recycled holder, turns touch on and forces a redraw
        // with the new pie data.
        holder.stuChartAttn.highlightValues(null);
        holder.stuChartAttn.setTouchEnabled(true);
        holder.stuChartAttn.invalidate();
        // Both selecting a slice and clearing the selection report the item, so a tap that
        // deselects also notifies the contract. The position is the one captured at bind time.
        holder.stuChartAttn.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                listener.onClickChartItem(data.get(position).getData());
            }

            @Override
            public void onNothingSelected() {
                listener.onClickChartItem(data.get(position).getData());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Rebinds every row, but only holders created after this call inflate the new layout.
     */
    public void setTemplate(int template) {
        this.template = template;
        notifyDataSetChanged();
    }

    /**
     * Empties the caller's list too, since the adapter holds that same list.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public class CAViewHolder extends RecyclerView.ViewHolder {

        private final PieChart stuChartAttn;
        private final LinearLayout ll_data_view;
        private final LinearLayout ll_un_mark_view;
        private final TextView tv_count_present;
        private final TextView tv_count_absent;
        private final TextView tv_count_late;
        private final TextView tv_count_leave;
        private final TextView tv_count_un_marked;
        private final CardView parent_cardView;

        public CAViewHolder(View itemView) {
            super(itemView);

            stuChartAttn = itemView.findViewById(R.id.stuChartAttn);
            parent_cardView = itemView.findViewById(R.id.parent_cardView);
            ll_data_view = itemView.findViewById(R.id.ll_data_view);
            ll_un_mark_view = itemView.findViewById(R.id.ll_un_mark_view);
            tv_count_leave = itemView.findViewById(R.id.tv_count_leave);
            tv_count_present = itemView.findViewById(R.id.tv_count_present);
            tv_count_late = itemView.findViewById(R.id.tv_count_late);
            tv_count_absent = itemView.findViewById(R.id.tv_count_absent);
            tv_count_un_marked = itemView.findViewById(R.id.tv_count_un_marked);

            // Looks up the item by the adapter position at click time instead of the position
            // captured at bind time.
            parent_cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClickChartItem(data.get(getAdapterPosition()).getData());
                }
            });

            // One-time chart styling per holder. It shows raw values, not percentages, with no
            // description, no legend and no rotation. Tapping a slice highlights it, which fires
            // the selection listener set in onBindViewHolder.
            stuChartAttn.setUsePercentValues(false);
            stuChartAttn.getDescription().setEnabled(false);
            stuChartAttn.setDragDecelerationFrictionCoef(0.95f);

            stuChartAttn.setDrawHoleEnabled(true);
            stuChartAttn.setHoleColor(Color.WHITE);

            stuChartAttn.setTransparentCircleColor(Color.WHITE);
            stuChartAttn.setTransparentCircleAlpha(110);

            stuChartAttn.setHoleRadius(48f);
            stuChartAttn.setTransparentCircleRadius(41f);

            stuChartAttn.setDrawCenterText(false);

            stuChartAttn.setCenterTextSize(20);
            stuChartAttn.setCenterTextColor(Color.parseColor("#e64c3c"));

            stuChartAttn.setRotationAngle(0);
            stuChartAttn.setRotationEnabled(false);
            stuChartAttn.setHighlightPerTapEnabled(true);

            stuChartAttn.getLegend().setEnabled(false);

        }
    }
}
