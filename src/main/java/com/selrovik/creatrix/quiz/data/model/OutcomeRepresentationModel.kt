/*
 * Holds status, total, attained and attended values, two percentages, and an array of per-outcome
 * entries.
 */
package com.selrovik.creatrix.quiz.data.model

class OutcomeRepresentationModel {
    var c_status: String? = null
    var c_total: String? = null
    var c_attained: String? = null
    var outcomePercentage: String? = null
    var c_total_attained_percentage: String? = null
    var c_outcome: Array<StudentOutcomeModel>? = null
    var c_attended: String? = null

    /**
     * Lists five of the seven fields. The outcome array appears in its default array string form
     * rather than element by element.
     */
    override fun toString(): String {
        return "ClassPojo [c_status = " + c_status + ", c_total = " + c_total + ", c_attained = " + c_attained + ", c_outcome = " + c_outcome + ", c_attended = " + c_attended + "]"
    }
}
