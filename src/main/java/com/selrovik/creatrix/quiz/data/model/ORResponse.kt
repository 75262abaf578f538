package com.selrovik.creatrix.quiz.data.model

/** GET examresultentry/grade/examallocation/{id}: the grade entries of one quiz allocation. */
class ORResponse {
    var examresultentry: ORQuizResultEntry? = null
}
