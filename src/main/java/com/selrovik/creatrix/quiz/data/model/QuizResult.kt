/*
 * Pairs a quiz with the code and message returned alongside it.
 */
package com.selrovik.creatrix.quiz.data.model

class QuizResult {
    var quiz: Quiz? = null
    var code:String ?=null
    var message:String ?=null
}
