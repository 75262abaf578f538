/*
 * Outer wrapper that nests the answer post under quizquestion.
 */
package com.selrovik.creatrix.quiz.data.model

class QuizQuestionsSubmit
{
    var quizquestion: QuizQuestionPost? = null
}
