/*
 * Holds one outcome's code, description, marks and c_scale list of Scale entries, all null by
 * default.
 */
package com.selrovik.creatrix.quiz.data.model

class Quiz2OutcomeData {
    var c_outcome_id: String? = null
    var c_code: String? = null
    var c_description: String? = null
    var c_mark: String? = null
    var c_scale: List<Scale>? = null
    var c_max_mark: String? = null

}
