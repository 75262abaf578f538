/*
 * Labels a chart axis value as a section number; toInt truncates toward zero, so 2.7 and 2.0 both
 * read "Section 2".
 */
package com.selrovik.creatrix.userprofile.userdashboard.facultyattendance

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class SectionAxisValueFormatter internal constructor() : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return "Section " + value.toInt()
    }
}
