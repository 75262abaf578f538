/*
 * Holds a course outcome's id and maximum mark. toString lists both fields and prints null for any
 * unset field.
 */
package com.selrovik.creatrix.quiz.data.model

class CourseOutcomeResponse {
    var max_mark: String? = null
    var course_outcome_id: String? = null

    override fun toString(): String {
        return "ClassPojo [max_mark = " + max_mark + ", course_outcome_id = " + course_outcome_id + "]"
    }
}
