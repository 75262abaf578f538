/*
 * Shows the shared popup menu under a bar chart card's menu button when it is tapped. The chosen
 * item goes to BarMenuItemClickListener, which is handed this listener along with its public
 * adapter and bound position.
 */
package com.selrovik.creatrix.charts

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.selrovik.creatrix.R

internal class BarChartDeleteClickListener(
    val adapter: ChartListAdapter,
    private val barChartViewHolder: ChartListAdapter.BarChartViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val menu: PopupMenu = PopupMenu(adapter.context, barChartViewHolder.delete_bar)
        menu.menuInflater.inflate(R.menu.popup_menu, menu.menu)
        menu.setOnMenuItemClickListener(BarMenuItemClickListener(this))
        menu.show()
    }
}
