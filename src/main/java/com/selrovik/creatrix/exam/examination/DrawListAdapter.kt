/*
 * Shows one RecyclerView row per DrawList, labelled with its 1-based position, and tracks a single
 * selected row. setDrawList replaces both the list and the selection, then redraws every row.
 * Binding gives the primary-colour background only to the row whose index equals mSelectedItem. A
 * tap reports the new and previous positions to ClickCheck, then moves the selection and rebinds
 * all rows, so only the tapped row stays highlighted.
 */
package com.selrovik.creatrix.exam.examination

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrovik.creatrix.R
import java.util.ArrayList
import java.util.Locale
import android.widget.TextView

class DrawListAdapter(
    val context: Context,
    val clickCheck: ClickCheck
) : RecyclerView.Adapter<DrawListAdapter.DrawListViewHolder>() {
    /**
     * RecyclerView counts and binds rows through !!, so this must be non-null whenever it does.
     */
    var totalList: List<DrawList>? = ArrayList()
    /**
     * At -1 no row is highlighted, since no position equals it.
     */
    internal var mSelectedItem = -1

    fun setDrawList(drawList: ArrayList<DrawList>, selectedPosition: Int) {
        mSelectedItem = selectedPosition
        totalList = drawList
        notifyDataSetChanged()
    }

    fun getSelectionPosition(): Int = mSelectedItem

    override fun onBindViewHolder(viewHolder: DrawListViewHolder, position: Int) {
        viewHolder.bindDataToView(totalList!![position], position, mSelectedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawListViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.pages_layout, parent, false)
        return DrawListViewHolder(v)
    }

    override fun getItemCount() = totalList!!.size

    interface ClickCheck {
        fun onItemClick(position: Int, oldPosition: Int)
    }

    inner class DrawListViewHolder(private val v: View) : RecyclerView.ViewHolder(v) {
        private val tv_pages: TextView = v.findViewById(R.id.tv_pages)

        fun bindDataToView(drawList: DrawList, position: Int, selectedPosition: Int) {
            // Position 0 shows "1" and position 4 shows "5"; the DrawList itself is not read here.
            tv_pages.text = String.format(Locale.getDefault(), "%d", position + 1)

            if (selectedPosition == position) {
                tv_pages.background =
                    context.resources.getDrawable(R.drawable.rounded_background_primary_color)
            } else {
                tv_pages.background =
                    context.resources.getDrawable(R.drawable.rounded_background_color_accent)
            }
            tv_pages.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val adapterPosition = adapterPosition
                    // adapterPosition is negative when the holder is no longer tied to an item, so
                    // such a tap is dropped.
                    if (adapterPosition < 0) {
                        return
                    }
                    // Passes the old selection before it is overwritten, so a tap on row 3 while
                    // row 1 is selected reports (3, 1).
                    clickCheck?.onItemClick(adapterPosition, mSelectedItem)
                    mSelectedItem = adapterPosition
                    notifyDataSetChanged()
                }
            })
        }
    }
}
