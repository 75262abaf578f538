/*
 * Holds one schedule's attendance counts; c_present is an Int, while the other counts are nullable
 * Strings.
 */
package com.selrovik.creatrix.userprofile.userdashboard.data.model

class CScheduleDetails {
    var c_total: String? = null
    var c_present: Int? = null
    var c_absent: String? = null
    var c_leave: String? = null
    var c_late: String? = null
}
