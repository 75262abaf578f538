/*
 * Holds a total attained percentage and a nullable array of per-outcome entries.
 */
package com.selrovik.creatrix.quiz.data.model

class ORMainOutcomeRepresentationModel {
    var c_total_attained_percentage: String? = null
    var c_outcome: Array<ORStudentOutcomeModel?>? = null
}
