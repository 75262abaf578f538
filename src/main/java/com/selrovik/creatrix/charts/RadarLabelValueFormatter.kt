/*
 * Maps a value to one of five fixed labels by its whole part modulo five: for example, 7f gives
 * index 2, "Salad".
 */
package com.selrovik.creatrix.charts

import com.github.mikephil.charting.formatter.ValueFormatter

class RadarLabelValueFormatter : ValueFormatter() {
    private val mActivities:Array<String> = arrayOf("Burger", "Steak", "Salad", "Pasta", "Pizza")

    override fun getFormattedValue(value: Float): String {
        return mActivities[(value.toInt()) % (mActivities.size)]
    }
}
