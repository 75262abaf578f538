/*
 * Holds attendance tallies for one schedule; only c_present is an Int, while the other tallies are
 * strings.
 */
package com.selrovik.creatrix.charts.model.student

class CScheduleDetails {

    var c_total: String? = null
    var c_present: Int? = null
    var c_absent: String? = null
    var c_leave: String? = null
    var c_late: String? = null

}
