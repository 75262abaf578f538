/*
 * Opens the shared popup menu anchored to a radar chart card's menu button. A fresh menu is
 * inflated on every tap, and its choices go to RadarMenuItemClickListener along with this listener
 * and its bound position.
 */
package com.selrovik.creatrix.charts

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.selrovik.creatrix.R

internal class RadarChartDeleteClickListener(
        val adapter: ChartListAdapter,
        private val radarChartViewHolder: ChartListAdapter.RadarChartViewHolder,
        val position: Int
) :
        View.OnClickListener {
    override fun onClick(view: View) {
        val menu: PopupMenu = PopupMenu(
                adapter.context,
                radarChartViewHolder.delete_radar
        )
        menu.menuInflater.inflate(R.menu.popup_menu, menu.menu)
        menu.setOnMenuItemClickListener(RadarMenuItemClickListener(this))
        menu.show()
    }
}
