/*
 * Nests one nullable ExamQuestionPost under the quizquestion field.
 */
package com.selrovik.creatrix.exam.data.model

class ExamQuestionsSubmit {
    var quizquestion: ExamQuestionPost? = null
}
