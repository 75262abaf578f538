package com.selrovik.creatrix.userprofile.userdashboard.schedule.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {

    /** The start of the date's day in the time zone, as the server reads a day: "2019-06-07T00:00:00+0530". */
    fun getTodayDateAlone(date: Date, timeZone: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'00:00:00Z", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone(timeZone)
        return format.format(date)
    }

    /** A day as getTodayDateAlone writes it, shown as "07 Jun 2019". */
    fun getConvertedDateAttendenceFormat(date: String, timeZone: String): String {
        val server = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
        server.timeZone = TimeZone.getTimeZone(timeZone)
        val ui = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        ui.timeZone = TimeZone.getTimeZone(timeZone)
        return ui.format(server.parse(date)!!)
    }
}
