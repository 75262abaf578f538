/*
 * Holds nullable faculty attendance counts per status, each paired with a matching list.
 */
package com.selrovik.creatrix.charts.model.faculty

class FacultyType {

    var c_total_faculty: Int? = null
    var c_present: Int? = null
    var c_absent: Int? = null
    var c_leave: Int? = null
    var c_late: Int? = null
    var c_unmarked: Int? = null
    /**
     * List elements are typed Any, so readers must cast each entry themselves.
     */
    var c_present_list: List<Any>? = null
    var c_absent_list: List<Any>? = null
    var c_leave_list: List<Any>? = null
    var c_late_list: List<Any>? = null
    var c_unmarked_list: List<Any>? = null

}
