/*
 * Carries a quiz's result-entry data: its questions, total, grading and evaluation types, outcome
 * lists and their representation, maximum marks and students.
 */
package com.selrovik.creatrix.quiz.data.model

class QuizResultEntry {
    var question: List<QuestionModel>? = null
    var c_total: Int = 0
    var c_grade_type: String? = null
    var c_evaluation_type: String? = null
    var c_exam_outcome: List<OutcomeData>? = null
    var c_course_outcome: List<OutcomeData>? = null
    var c_outcome_representation: OutcomeRepresentationModel? = null
    var c_max_marks: String? = null
    var c_student: List<StudentDetails>? = null
}
