/*
 * Turns each ChartModel into a card whose layout depends on chartTypes, and gives every card's
 * menu button a per-type listener holding this adapter, the holder and the bound position. The
 * model list is shared and mutable, and the adapter reads it on every count, type and bind call.
 * Changes to the list therefore reach the screen only through RecyclerView's notify calls, and
 * context serves both for inflating rows and for the listeners' popup menus.
 */
package com.selrovik.creatrix.charts

import android.app.DatePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrovik.creatrix.R
import java.util.Calendar

/**
 * A list of chart cards, one per ChartModel (chartTypes 0 line, 1 bar, 2 pie, 3 radar, 4 horizontal bar); each card's
 * menu button opens its popup menu (delete removes the card, the bar card's edit picks a date for dateListener).
 */
class ChartListAdapter(
    val context: Context,
    val models: MutableList<ChartModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface AssignmentClickListener {
        fun onAssignmentClick(adapterPosition: Int)
        fun onQuizClick(adapterPosition: Int)
        fun onAssessmentClick(adapterPosition: Int)
    }

    /**
     * Each holder keeps only the card's menu button, looked up once when the row is inflated; the
     * button id differs per layout.
     */
    class LineChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val delete_line: View = itemView.findViewById(R.id.delete_line)
    }

    class BarChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val delete_bar: View = itemView.findViewById(R.id.delete_bar)
    }

    class PieChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val delete_pie: View = itemView.findViewById(R.id.delete_pie)
    }

    class RadarChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val delete_radar: View = itemView.findViewById(R.id.delete_radar)
    }

    class HorizontalBarChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val delete_horizontal: View = itemView.findViewById(R.id.delete_horizontal)
    }

    /**
     * chartTypes is passed through unchanged as the view type that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int) = models[position].chartTypes

    override fun getItemCount() = models.size

    /**
     * Inflates with attach set to false so RecyclerView adds the row itself; any type other than 0
     * to 3, such as 5 or -1, gets the horizontal bar layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> LineChartViewHolder(inflater.inflate(R.layout.chart_row_line, parent, false))
            1 -> BarChartViewHolder(inflater.inflate(R.layout.chart_row_bar, parent, false))
            2 -> PieChartViewHolder(inflater.inflate(R.layout.chart_row_pie, parent, false))
            3 -> RadarChartViewHolder(inflater.inflate(R.layout.chart_row_radar, parent, false))
            else -> HorizontalBarChartViewHolder(inflater.inflate(R.layout.chart_row_horizontal, parent, false))
        }
    }

    /**
     * Runs on every bind, so a recycled holder's button gets a new listener carrying the new
     * position in place of the old one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LineChartViewHolder -> holder.delete_line.setOnClickListener(LineChartDeleteClickListener(this, holder, position))
            is BarChartViewHolder -> holder.delete_bar.setOnClickListener(BarChartDeleteClickListener(this, holder, position))
            is PieChartViewHolder -> holder.delete_pie.setOnClickListener(PieChartDeleteClickListener(this, holder, position))
            is RadarChartViewHolder -> holder.delete_radar.setOnClickListener(RadarChartDeleteClickListener(this, holder, position))
            is HorizontalBarChartViewHolder -> holder.delete_horizontal.setOnClickListener(HorizontalBarChartDeleteClickListener(this, holder, position))
        }
    }

    /**
     * Presets the dialog to today; Calendar.MONTH is zero-based, as DatePickerDialog expects, so
     * no adjustment is needed.
     */
    fun showDatePicker() {
        val today = Calendar.getInstance()
        DatePickerDialog(context, null, today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH]).show()
    }
}
