/*
 * Shows the shared popup menu anchored to a horizontal bar chart card's menu button. A new menu is
 * built on every tap, and its choices are handled by HorizontalBarMenuItemClickListener, which
 * receives this listener with its adapter and position.
 */
package com.selrovik.creatrix.charts

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.selrovik.creatrix.R

internal class HorizontalBarChartDeleteClickListener(
        val adapter: ChartListAdapter,
        private val horizontalBarChartViewHolder: ChartListAdapter.HorizontalBarChartViewHolder,
        val position: Int
) :
        View.OnClickListener {
    override fun onClick(view: View) {
        val menu: PopupMenu = PopupMenu(
                adapter.context,
                horizontalBarChartViewHolder.delete_horizontal
        )
        menu.menuInflater.inflate(R.menu.popup_menu, menu.menu)
        menu.setOnMenuItemClickListener(HorizontalBarMenuItemClickListener(this))
        menu.show()
    }
}
