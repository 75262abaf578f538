package com.selrovik.creatrix.quiz.data.model

/** GET quizquestion/{id}: the questions of one quiz. */
class QuizQuestionsModel {
    var quizquestion: Array<QuizQuestion>? = null
}
