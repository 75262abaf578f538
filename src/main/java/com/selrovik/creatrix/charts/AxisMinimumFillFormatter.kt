/*
 * Makes a line chart's fill run down to the current minimum of its left axis, read from the chart
 * each time the fill position is asked.
 */
package com.selrovik.creatrix.charts

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

internal class AxisMinimumFillFormatter(private val chart: LineChart) : IFillFormatter {
    override fun getFillLinePosition(set: ILineDataSet, provider: LineDataProvider): Float {
        return chart.axisLeft.axisMinimum
    }
}
