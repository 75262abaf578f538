/*
 * Realm-stored copy of the same seven fields as ExamAnswerPost; the class is open because Realm
 * needs subclassable model classes.
 */
package com.selrovik.creatrix.exam.data.exammodel

import io.realm.RealmObject

open class ExamAnswerPostOffline : RealmObject() {
    var c_status: String? = null
    var c_start_time: String? = null
    var c_question_bank_id: String? = null
    var c_score_value: String? = null
    var c_answer: String? = null
    var c_end_time: String? = null
    var c_question_type_id: String? = null
}
