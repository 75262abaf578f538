package com.selrovik.creatrix.quiz.data.model

class QuizAllocationResponse {
    // 'student' is an array
    var student: Array<QuizSubmissionModel>? = null

    // Nested objects referencing sub-model classes
    var c_assessment: List<QuizAssignmentModel>?  = null
    var c_assignment: List<QuizAssignmentModel>?  = null
    var c_quiz: List<Quiz2Model>?= null
    var c_program: Array<ProgramResponse>? = null
}
