/*
 * Groups a quiz's result-entry data: grade and evaluation types, maximum marks, students, exam and
 * course outcomes, questions, and an overall outcome representation. Every field is nullable.
 */
package com.selrovik.creatrix.quiz.data.model

class ORQuizResultEntry {

    var c_grade_type: String? = null
    var c_evaluation_type: String? = null
    var c_max_marks: String? = null
    var c_student: List<ORStudentDetails?>? = null
    var c_exam_outcome: List<OROutcomeData?>? = null
    var c_course_outcome: List<OROutcomeData?>? = null
    var c_question: List<ORQuestion?>? = null
    var c_outcome_representation: ORMainOutcomeRepresentationModel? = null

}
