/*
 * Groups one course's assessments, assignments and quizzes with program and semester names and
 * ids. The length helpers count each array and treat a missing array as empty.
 */
package com.selrovik.creatrix.quiz.data.model

class QuizExamResponse {
    var c_assessment: Array<FacultyQuizList>? = null
    var c_course_id: String? = null
    var c_course_name: String? = null
    var c_assignment: Array<FacultyQuizList>? = null
    var c_program_id: String? = null
    var c_quiz: Array<FacultyQuizList>? = null
    var c_program_name: String? = null
    var c_semester_name: String? = null
    var c_semester_id: String? = null

    /**
     * Returns 0 for a null array, so callers can size lists without null checks.
     */
    fun getC_assignmentLength(): Int {
        return if (c_assignment != null) c_assignment!!.size else 0
    }

    fun getC_assessmentLength(): Int {
        return if (c_assessment != null) c_assessment!!.size else 0
    }

    fun getC_quizLength(): Int {
        return if (c_quiz != null) c_quiz!!.size else 0
    }
}
