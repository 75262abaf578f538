/*
 * Handles a bar chart's popup menu: delete removes the model at the listener's position and
 * redraws the adapter, edit asks the adapter to show its date picker.
 */
package com.selrovik.creatrix.charts

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.selrovik.creatrix.R

internal class BarMenuItemClickListener(private val listener: BarChartDeleteClickListener) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(p0: MenuItem): Boolean {
        if (p0.itemId == R.id.delete) {
            listener.adapter.models.removeAt(listener.position)
            listener.adapter.notifyDataSetChanged()

        }
        else if (p0.itemId == R.id.edit) {
           listener.adapter.showDatePicker()
        }
        return true
    }
}
