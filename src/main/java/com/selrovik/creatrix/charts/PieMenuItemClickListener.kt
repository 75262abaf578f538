/*
 * Handles a pie chart's popup menu: delete drops the model at the listener's position and
 * refreshes the adapter; every item click is reported as handled.
 */
package com.selrovik.creatrix.charts

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.selrovik.creatrix.R

internal class PieMenuItemClickListener(private val listener: PieChartDeleteClickListener):
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(p0: MenuItem): Boolean {

        if (p0.itemId == R.id.delete) {
            listener.adapter.models.removeAt(listener.position)
            listener.adapter.notifyDataSetChanged()

        }
        return true
    }
}
