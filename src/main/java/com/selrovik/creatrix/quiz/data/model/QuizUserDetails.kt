/*
 * Summarises one user's quiz attempt. Its counts are nullable Ints, so null means absent rather
 * than zero.
 */
package com.selrovik.creatrix.quiz.data.model

class QuizUserDetails {
    var c_unattended_question: Int? = null
    var c_total_question: Int? = null
    var c_correct_answer: Int? = null
    var c_mark_obtained: Int? = null
    var c_user_name: String? = null
    var c_user_image: String? = null
    var c_user_id: String? = null
}
