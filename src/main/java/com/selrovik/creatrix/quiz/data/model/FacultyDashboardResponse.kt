package com.selrovik.creatrix.quiz.data.model

class FacultyDashboardResponse {
    /*
 * The system message of the result
 */
    var message: String? = null
    var examallocation: Array<QuizExamResponse>? = null
    /*
    * The system code of the result
    */
    var code: String? = null
}
