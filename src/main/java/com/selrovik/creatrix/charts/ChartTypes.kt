/*
 * Enumerates the six chart kinds, from line and bar to student assessment.
 */
package com.selrovik.creatrix.charts

enum class ChartTypes {
    CHART_LINE,
    CHART_BAR,
    CHART_PIE,
    CHART_RADAR,
    CHART_HORIZONTAL_BAR,
    CHART_STUDENT_ASSESSMENT
}
