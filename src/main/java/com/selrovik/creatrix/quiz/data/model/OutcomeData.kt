/*
 * Describes an outcome's scale, marks, code and description. Two instances count as equal when
 * their outcome ids match, ignoring case.
 */
package com.selrovik.creatrix.quiz.data.model

class OutcomeData {
    var c_scale: List<Scale>? = null
    var c_max_mark: String? = null
    var c_description: String? = null
    var c_outcome_id: String? = null
    var c_code: String? = null
    var c_mark: String? = null

    override fun equals(other: Any?): Boolean {
        if(other === this)
            return true
        if(other !is OutcomeData)
            return false
        // A null id on the other object never matches, so two different instances whose ids are
        // both null are unequal.
        return other.c_outcome_id != null && other.c_outcome_id.equals(c_outcome_id, true)
    }

    override fun hashCode(): Int {
        val prime = 31
        var res = 1

        // Lowercasing keeps the hash in line with the case-insensitive equals, so "CO1" and "co1"
        // hash alike. A null id gives 31.
        res = prime * (res + (c_outcome_id?.lowercase()?.hashCode() ?: 0))

        return res
    }
}
