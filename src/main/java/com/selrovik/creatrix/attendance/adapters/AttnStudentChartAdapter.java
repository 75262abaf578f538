/*
 * Feeds a RecyclerView of attendance cards, one per course section, each with a donut pie chart
 * and either the present, absent, half-day and leave counts or, when nothing is marked, the total
 * student count. Each row is a StudentPieDataWrap: getPieData supplies the chart data and getData
 * supplies the counts and the section title. Chart styling is applied once when a holder is
 * created, while data, panel visibility and the chart listener are set on every bind. Tapping the
 * card, selecting a slice or clearing a selection reports the row's dashboard item through the
 * contract passed to setViewContract, so that contract must be set before the list is touched.
 */
package com.selrovik.creatrix.attendance.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.attendance.model.AttnStudentDashboardItem;
import com.selrovik.creatrix.attendance.model.StudentPieDataWrap;
import com.selrovik.creatrix.attendance.presenter.StudentAttendanceChartContract;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class AttnStudentChartAdapter extends RecyclerView.Adapter<AttnStudentChartAdapter.CAViewHolder> {

    /**
     * Backing rows. The constructor replaces this initial list with the caller's own list
     * instance, so refreshList and clear change that same list in place.
     */
    private List<StudentPieDataWrap> data = new ArrayList<>();
    /**
     * Layout resource inflated for each row. It is read only in onCreateViewHolder, so a change
     * affects holders created after it.
     */
    private int template;
    private StudentAttendanceChartContract viewContract;

    /**
     * Empties the current backing list, copies the given items into it and redraws every row.
     */
    public void refreshList(List<StudentPieDataWrap> items){
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Keeps a reference to the passed list rather than copying it, and defaults the row layout to
     * the student chart list item.
     */
    public AttnStudentChartAdapter(List<StudentPieDataWrap> data) {
        this.data=data;
        template = R.layout.attn_students_chart_list_item;
       }


    @NonNull
    @Override
    public CAViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(template, parent,false);
        return new CAViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CAViewHolder holder, int position) {
        holder.stuChartAttn.setData(data.get(position).getPieData());
        holder.chartTitle.setText(data.get(position).getData().getC_course_section_name());

        AttnStudentDashboardItem dataItem = data.get(position).getData();

        // The three counts are Integers, and comparing them with 0 unboxes them, so none may be
        // null when a row is bound.
        Integer c_present = dataItem.getC_present();
        Integer c_absent = dataItem.getC_absent();
        Integer c_half_day = dataItem.getC_half_day();

        // A row counts as unmarked when present, absent and half-day are all zero. Leave is not
        // checked, so a row with 0, 0, 0 and 2 leave still shows the total student count. Holders
        // are reused, so each branch hides the other panel before showing its own.
        if(c_present==0 && c_absent==0 && c_half_day==0){
            /*UN MARK VIEW*/
            if(holder.ll_data_view.getVisibility()==View.VISIBLE){
                holder.ll_data_view.setVisibility(View.GONE);
            }
            holder.ll_un_mark_view.setVisibility(View.VISIBLE);
            holder.tv_count_un_marked.setText( String.valueOf(dataItem.getC_total_student()));
        }else{
            /*DATA VIEW*/
            if(holder.ll_un_mark_view.getVisibility()==View.VISIBLE){
                holder.ll_un_mark_view.setVisibility(View.GONE);
            }
            holder.ll_data_view.setVisibility(View.VISIBLE);

            holder.tv_count_present.setText(String.valueOf( dataItem.getC_present()));
            holder.tv_count_absent.setText(String.valueOf( dataItem.getC_absent()));
            holder.tv_count_half_day.setText(String.valueOf(dataItem.getC_half_day()));
            holder.tv_count_leave.setText(String.valueOf(dataItem.getC_leave()));
        }

        // Clears any slice highlight left on a reused holder before the chart redraws with this
        // row's data.
        holder.stuChartAttn.highlightValues(null);
        holder.stuChartAttn.invalidate();
        // A fresh listener is set on every bind. Both selecting and deselecting a slice report the
        // row's dashboard item, so any tap on the chart behaves like a tap on the card.
        holder.stuChartAttn.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                AppLog.info("onValueSelected","onValueSelected");
                viewContract.onClickChartItem(data.get(position).getData());
            }

            @Override
            public void onNothingSelected() {
                viewContract.onClickChartItem(data.get(position).getData());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Changes the row layout and asks every row to rebind.
     */
    public void setTemplate(int templateId){
        template = templateId;
        notifyDataSetChanged();
    }

    /**
     * Finds the row's views once and applies fixed chart styling, so onBindViewHolder only has to
     * set data, text and visibility.
     */
    public class CAViewHolder extends RecyclerView.ViewHolder {
        private TextView chartTitle;
        private PieChart stuChartAttn;
        private CardView parent_cardView;
        private  LinearLayout ll_data_view,ll_un_mark_view;
        private TextView tv_count_leave,tv_count_present,tv_count_absent,tv_count_half_day,tv_count_un_marked;


        public CAViewHolder(@NonNull View itemView) {
            super(itemView);
            chartTitle = itemView.findViewById(R.id.chartTitle);
            stuChartAttn = itemView.findViewById(R.id.stuChartAttn);
            parent_cardView = itemView.findViewById(R.id.parent_cardView);
            ll_data_view =  itemView.findViewById(R.id.ll_data_view);
            ll_un_mark_view = itemView.findViewById(R.id.ll_un_mark_view);

            tv_count_leave =  itemView.findViewById(R.id.tv_count_leave);
            tv_count_present = itemView.findViewById(R.id.tv_count_present);
            tv_count_absent = itemView.findViewById(R.id.tv_count_absent);
            tv_count_half_day =  itemView.findViewById(R.id.tv_count_half_day);
            tv_count_un_marked =  itemView.findViewById(R.id.tv_count_un_marked);

            stuChartAttn.setUsePercentValues(false);
            stuChartAttn.getDescription().setEnabled(false);
            // Uses getAdapterPosition at click time, so the reported item follows whichever row
            // the holder currently shows.
            parent_cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewContract.onClickChartItem(data.get(getAdapterPosition()).getData());
                }
            });
            // Draws the chart as a donut with a white hole at 48 percent of the radius and no
            // center text or legend. Rotation is off, so the chart stays fixed, but tapping a
            // slice still highlights it and fires the bind-time listener.
            stuChartAttn.setDragDecelerationFrictionCoef(0.95f);
            stuChartAttn.setDrawHoleEnabled(true);
            stuChartAttn.setHoleColor(Color.WHITE);
            stuChartAttn.setTransparentCircleColor(Color.WHITE);
            stuChartAttn.setTransparentCircleAlpha(110);
            stuChartAttn.setHoleRadius(48f);
            stuChartAttn.setTransparentCircleRadius(41f);
            stuChartAttn.setDrawCenterText(false);
            stuChartAttn.setCenterTextSize(20f);
            stuChartAttn.setCenterTextColor(Color.parseColor("#e64c3c"));
            stuChartAttn.setRotationAngle(0);
            stuChartAttn.setRotationEnabled(false);
            stuChartAttn.setHighlightPerTapEnabled(true);
            Legend l = stuChartAttn.getLegend();
            l.setEnabled(false);
        }

    }

    /**
     * Every click path calls onClickChartItem on this field, so it must be set before the user can
     * tap a row.
     */
    public void setViewContract(StudentAttendanceChartContract viewContract){
        this.viewContract = viewContract;
    }

    /**
     * Empties the backing list in place and redraws, leaving the list with no rows.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
