/*
 * Turns a chart value, counted in hours since the Unix epoch, into an English day, month and time
 * label.
 */
package com.selrovik.creatrix.charts

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class HoursDateValueFormatter : ValueFormatter() {
   private val mFormat : SimpleDateFormat

    init {
        mFormat = SimpleDateFormat("dd MMM HH:mm", Locale.ENGLISH)
    }
    override fun getFormattedValue(value: Float): String {
        // Fractions are dropped: 24.9f becomes 86,400,000 ms, which is 2 Jan 1970 00:00 UTC,
        // printed in the default time zone.
        val millis = TimeUnit.HOURS.toMillis(value.toLong())
        return mFormat.format(Date(millis))
    }
}
