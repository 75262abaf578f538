/*
 * Summary row for a quiz. Its four Int fields default to 0, so a missing value cannot be told from
 * a real zero.
 */
package com.selrovik.creatrix.quiz.data.model

class Quiz2ListItem {
    var id: String? = null
    var c_test_start_date_time: String? = null
    var c_test_end_date_time: String? = null
    var c_publish: Int =0
    var c_total_student: Int = 0
    var c_graded_student :Int = 0
    var c_completed_student: Int=0
    var name: String? = null

    var createdBy: String? = null

    var c_result_entry_layout: String? = null
}
