/*
 * Models one exam question as nullable strings and an answer array, plus two non-null fields,
 * status and answerId, which start as NotAttended and empty. Equality and hashing read only seven
 * string fields, so status and answerId are also ignored when comparing.
 */
package com.selrovik.creatrix.exam.data.exammodel.takeexam

import com.selrovik.creatrix.exam.examination.ExamStates

class NewExamQuestion {
    var c_question_bank_id: String? = null
    var c_has_shuffle: String? = null
    var c_question_name: String? = null
    var c_question_type: String? = null
    var c_question_type_name: String? = null
    var c_previous_button_status: String? = null
    var c_question_duration: String? = null
    var c_is_attended_question: String? = null
    var c_answers: Array<ExamAnswer>? = null


    /**
     * Starts as NotAttended and, unlike the string fields, can never hold null.
     */
    var status: ExamStates = ExamStates.NotAttended
    var answerId: String = ""

    // Duration and answers are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NewExamQuestion

        // Each field is checked in turn, and the first mismatch returns false; two nulls count as
        // equal.
        if (c_question_bank_id != other.c_question_bank_id) return false
        if (c_has_shuffle != other.c_has_shuffle) return false
        if (c_question_name != other.c_question_name) return false
        if (c_question_type != other.c_question_type) return false
        if (c_question_type_name != other.c_question_type_name) return false
        if (c_previous_button_status != other.c_previous_button_status) return false
        if (c_is_attended_question != other.c_is_attended_question) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same seven fields as equals, so equal questions hash alike. A null field adds
        // 0, and each step multiplies the running total by 31 before adding.
        var result = c_question_bank_id?.hashCode() ?: 0
        result = 31 * result + (c_has_shuffle?.hashCode() ?: 0)
        result = 31 * result + (c_question_name?.hashCode() ?: 0)
        result = 31 * result + (c_question_type?.hashCode() ?: 0)
        result = 31 * result + (c_question_type_name?.hashCode() ?: 0)
        result = 31 * result + (c_previous_button_status?.hashCode() ?: 0)
        result = 31 * result + (c_is_attended_question?.hashCode() ?: 0)
        return result
    }
}
