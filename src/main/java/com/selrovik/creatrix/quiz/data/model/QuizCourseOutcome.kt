/*
 * Mutable holder for one course outcome, with its maximum mark kept as a string.
 */
package com.selrovik.creatrix.quiz.data.model

class QuizCourseOutcome {
    var course_outcome_id: String? = null
    var max_mark: String? = null
    var course_outcome_description: String? = null
}
