/*
 * Holds a status with total, attained and attended values as strings, plus an array of per-outcome
 * entries.
 */
package com.selrovik.creatrix.quiz.data.model

class OROutcomeRepresentationModel {
    var c_status: String? = null
    var c_total: String? = null
    var c_attained: String? = null
    var c_attended: String? = null
    var c_outcome: Array<ORStudentOutcomeModel?>? = null
}
