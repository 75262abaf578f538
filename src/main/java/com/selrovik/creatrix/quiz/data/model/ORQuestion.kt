/*
 * Describes a question by its id, text, description and maximum mark, along with the course
 * outcomes linked to it.
 */
package com.selrovik.creatrix.quiz.data.model

class ORQuestion {
    var c_question_id: String? = null
    var c_question: String? = null
    var c_description: String? = null
    var c_max_mark: String? = null
    var c_course_outcome: List<OROutcomeData?>? = null
}
