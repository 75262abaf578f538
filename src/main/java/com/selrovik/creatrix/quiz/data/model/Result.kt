/*
 * Holds one question's record from a quiz result: its text and ids, type, time, the entered and
 * correct answers, and the mark.
 */
package com.selrovik.creatrix.quiz.data.model

/**
 * Every field defaults to null; only c_unattended_question is numeric.
 */
data class Result(
    var c_question: String? = null,
    var c_question_id: String? = null,

    var c_question_type_id: String? = null,
    var c_question_type_name: String? = null,
    var c_time: String? = null,
    var c_entered_answer: String? = null,
    var c_correct_answer: String? = null,
    var c_mark_obtained: String? = null,
    var c_unattended_question: Int? = null,
)
