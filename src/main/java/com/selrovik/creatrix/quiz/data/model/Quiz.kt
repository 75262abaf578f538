/*
 * Combines a quiz's user details with a nullable list of result entries.
 */
package com.selrovik.creatrix.quiz.data.model

class Quiz {
    var c_user_details: QuizUserDetails? = null
    var c_result: List<Result?>? = null
}
