/*
 * Opens the shared popup menu under a pie chart card's menu button. The picked item is routed to
 * PieMenuItemClickListener, which is passed this listener, whose adapter and position are public.
 */
package com.selrovik.creatrix.charts

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.selrovik.creatrix.R

internal class PieChartDeleteClickListener(
    val adapter: ChartListAdapter,
    private val pieChartViewHolder: ChartListAdapter.PieChartViewHolder,
    val position: Int
):View.OnClickListener{
    override fun onClick(view: View) {
        val menu: PopupMenu = PopupMenu(adapter.context, pieChartViewHolder.delete_pie)
        menu.menuInflater.inflate(R.menu.popup_menu, menu.menu)
        menu.setOnMenuItemClickListener(PieMenuItemClickListener(this))
        menu.show()
    }
}
