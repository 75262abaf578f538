/*
 * Wraps the array of answers posted for a quiz in one object.
 */
package com.selrovik.creatrix.quiz.data.model

class QuizQuestionPost
{
    var quizanswer: Array<QuizAnswerPost>? = null
}
