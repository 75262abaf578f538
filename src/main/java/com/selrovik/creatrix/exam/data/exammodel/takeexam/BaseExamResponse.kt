package com.selrovik.creatrix.exam.data.exammodel.takeexam

/** The question paper answer: {"quizquestion": {"c_instructions": ..., "c_sections": [...]}}. */
class BaseExamResponse {
    var quizquestion: TakeExamResponse? = null
}
