/*
 * Pairs a question id with a mark. Both are Ints that start at 0.
 */
package com.selrovik.creatrix.quiz.data.model

class QuestionModel {
    var c_question_id = 0
    var c_mark = 0
}
