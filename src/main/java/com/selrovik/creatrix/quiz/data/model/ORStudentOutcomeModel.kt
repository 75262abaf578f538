/*
 * Holds one outcome's id, code, average, attained and attended values, and its Bloom taxonomy
 * label, all as nullable strings.
 */
package com.selrovik.creatrix.quiz.data.model

class ORStudentOutcomeModel {
    var c_outcome_id: String? = null
    var c_code: String? = null
    var c_avg: String? = null
    var c_attained: String? = null
    var c_attended: String? = null
    var c_bloom_taxonomy: String? = null
}
