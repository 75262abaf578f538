/*
 * Lists tool names as checkable rows and tracks a single selected index. setDrawToolsList replaces
 * the names and the selection, then redraws every row. Binding checks only the row at
 * mSelectedItem. A tap reports just the new position to ToolsClicked, then updates the selection
 * and rebinds all rows, so the previous check clears.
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
import android.widget.CheckedTextView

class DrawToolsAdapter(
    val context: Context,
    val clickCheck: ToolsClicked
) : RecyclerView.Adapter<DrawToolsAdapter.ToolViewHolder>() {
    /**
     * getItemCount and onBindViewHolder both use !!, so this must stay non-null.
     */
    var totalList: List<String>? = ArrayList()
    internal var mSelectedItem = -1

    fun setDrawToolsList(list: ArrayList<String>, selectedPosition: Int) {
        mSelectedItem = selectedPosition
        totalList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ToolViewHolder, position: Int) {
        viewHolder.bindDataToView(totalList!![position], position, mSelectedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_draw_tools, parent, false)
        return ToolViewHolder(v)
    }

    override fun getItemCount() = totalList!!.size

    interface ToolsClicked {
        fun onToolsClick(position: Int)
    }

    inner class ToolViewHolder(private val v: View) : RecyclerView.ViewHolder(v) {
        private val tv_tool_name: CheckedTextView = v.findViewById(R.id.tv_tool_name)

        fun bindDataToView(tools: String, position: Int, selectedPosition: Int) {
            tv_tool_name.text = String.format(Locale.getDefault(), "%s", tools)
            // With a selection of 2, only the third row is checked; -1 checks none.
            tv_tool_name.isChecked = (selectedPosition == position)
            tv_tool_name.setOnClickListener {
                val adapterPosition = adapterPosition
                // Negative when the holder has been detached from its item, in which case the tap
                // is ignored.
                if (adapterPosition < 0) {
                    return@setOnClickListener
                }
                clickCheck?.onToolsClick(adapterPosition)
                mSelectedItem = adapterPosition
                notifyDataSetChanged()
            }
        }
    }
}
