/*
 * Labels an axis value "Section n", truncating toward zero, so 2.7 becomes "Section 2" and -0.5
 * becomes "Section 0".
 */
package com.selrovik.creatrix.charts

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class SectionAxisValueFormatter():IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return "Section ${value.toInt()}"
    }
}
