package com.selrovik.creatrix.quiz.data.model

/** GET examallocation/assessment (and its pages): the student's allocations, quizzes in c_quiz. */
class QuizAssignmentResponse {
    var examallocation: QuizAllocationResponse? = null
}
