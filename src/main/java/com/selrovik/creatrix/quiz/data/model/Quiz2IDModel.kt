/*
 * Holds one quiz's settings as mutable properties with no logic. Every field starts as null. All
 * fields are String? except c_question_type, which is an array of Quiz2QuestionTypeModel entries.
 */
package com.selrovik.creatrix.quiz.data.model

class Quiz2IDModel {
    // Base level properties
    var createDate: String? = null
    var updatedBy: String? = null
    var id: String? = null
    var name: String? = null
    var lastUpdated: String? = null

    /**
     * Even settings named for dates, counts, marks and percentages are kept as String?, so a
     * caller must parse them before comparing or doing arithmetic.
     */
    var c_can_revisit: String? = null
    var c_start_date: String? = null
    var c_calculation_method: String? = null
    var c_end_date: String? = null
    var c_category: String? = null
    var c_trend_range: String? = null
    var c_duration: String? = null
    var c_evaluation_by: String? = null
    /**
     * The field can be either null or an empty array, and nothing here turns one into the other,
     * so readers must handle both cases.
     */
    var c_question_type: Array<Quiz2QuestionTypeModel>? = null
    var c_auto_question: String? = null
    var c_incorrect_score: String? = null
    var c_can_show_right_answer: String? = null
    var c_institution_id: String? = null
    var c_program_outcome_enabled: String? = null
    var c_no_of_questions: String? = null
    var c_p_name: String? = null
    var c_has_shuffle: String? = null
    var c_course_section: String? = null
    var c_rating_type: String? = null
    var c_credit: String? = null
    var c_interval_limit: String? = null
    var c_pass_percentage: String? = null
    var c_timer_type: String? = null
    var c_no_of_attempts: String? = null
    var c_param_id: String? = null
    var c_quiz_description: String? = null
    var c_max_marks: String? = null
    var c_quiz_type: String? = null
    var c_is_practice_test: String? = null
}
