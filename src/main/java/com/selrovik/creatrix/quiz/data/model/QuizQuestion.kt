/*
 * Describes one quiz question with its answer options, type and duration, all as optional values.
 */
package com.selrovik.creatrix.quiz.data.model

class QuizQuestion {
    var c_question_type: String? = null
    var c_previous_button_status: String? = null
    var c_question_name: String? = null
    var c_question_bank_id: String? = null
    var c_answers: Array<Answers>? = null
    var c_question_type_name: String? = null
    var c_question_duration: String? = null

    /**
     * The text is built by concatenation, so any null field shows as the word null. Because
     * c_answers is an Array, it prints the array's default identity string, not the individual
     * answers.
     */
    override fun toString()
            = "ClassPojo [c_questionType = " + c_question_type +
            ", c_previous_button_status = " + c_previous_button_status +
            ", c_question_name = " + c_question_name + ", c_question_bank_id = " +
            c_question_bank_id + ", c_answers = " + c_answers +
            ", c_question_type_name = " + c_question_type_name +
            ", c_question_duration = " + c_question_duration + "]"
}
