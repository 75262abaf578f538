/*
 * Holds one outcome's figures for a student as nullable Strings, so any arithmetic needs parsing
 * first.
 */
package com.selrovik.creatrix.quiz.data.model

class StudentOutcomeModel {
    var c_bloom_taxonomy: String? = null
    var c_attained: String? = null
    var c_avg: String? = null
    var c_outcome_id: String? = null
    var c_attended: String? = null
    var c_code: String? = null

    /**
     * Builds a one-line debug string of every field, and null values print as "null".
     */
    override fun toString(): String {
        return "ClassPojo [c_bloom_taxonomy = $c_bloom_taxonomy, c_attained = $c_attained, c_avg = $c_avg, c_outcome_id = $c_outcome_id, c_attended = $c_attended, c_code = $c_code]"
    }
}
