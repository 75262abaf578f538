/*
 * Wraps a nullable list of per-schedule Faculty records, so null and empty are distinct cases.
 */
package com.selrovik.creatrix.charts.model.student

class Attendance {

    var faculty: List<Faculty>? = null

}
