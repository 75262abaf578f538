/*
 * Opens the popup menu for a line chart card, anchored to its menu button. Each menu choice goes
 * to LineMenuItemClickListener together with this listener, whose position is the one fixed when
 * the card was bound.
 */
package com.selrovik.creatrix.charts

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.selrovik.creatrix.R

internal class LineChartDeleteClickListener(
    val adapter: ChartListAdapter,
    private val lineChartViewHolder: ChartListAdapter.LineChartViewHolder,
    val position: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val menu: PopupMenu = PopupMenu(
            adapter.context, lineChartViewHolder
                .delete_line
        )
        menu.menuInflater.inflate(R.menu.popup_menu, menu.menu)
        menu.setOnMenuItemClickListener(LineMenuItemClickListener(this))
        menu.show()
    }
}
