/*
 * Wraps a nullable array of answer posts under the quizanswer field.
 */
package com.selrovik.creatrix.exam.data.model

import com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPost

class ExamQuestionPost {
    var quizanswer: Array<ExamAnswerPost>? = null
}
