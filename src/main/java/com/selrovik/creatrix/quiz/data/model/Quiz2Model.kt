/*
 * Carries one quiz record as mutable nullable properties with no behaviour. It nests the quiz
 * settings as a Quiz2IDModel, per-student results as Quiz2StudentDetails, and outcomes as
 * QuizCourseOutcome entries; most other values are plain String?.
 */
package com.selrovik.creatrix.quiz.data.model

class Quiz2Model {

    // Optional top-level fields
    var c_program_id: String? = null
    var c_student_details: Quiz2StudentDetails? = null
    var c_result_entry_layout: String? = null
    /**
     * The nested object has its own c_max_marks, separate from this class's c_max_marks, and
     * nothing here keeps the two in step.
     */
    var c_quiz_id: Quiz2IDModel? = null
    var c_is_quiz_required: String? = null
    var c_course_outcome: Array<QuizCourseOutcome>? = null
    var c_record_status: String? = null
    var c_assessment_mode: String? = null
    var c_faculty_id: String? = null
    var c_course_section_id: String? = null
    var c_files: Array<String>? = null
    var c_is_required_for_grading: String? = null
    var c_test_start_date_time: String? = null
    var c_program_section_id: String? = null
    var c_allocation_linked_with: String? = null
    var c_weightage: String? = null
    var c_course_id: String? = null
    var c_semester_id: String? = null
    var c_institution_id: String? = null
    var c_evaluation_faculty_id: String? = null
    var c_evaluation_mode: String? = null
    var c_reference_material: Array<String>? = null
    var c_exam_outcome: Array<String>? = null
    var c_asgnmnt_atchmnt_allwd_extnsns: Array<String>? = null
    var c_pass_min_mark: String? = null
    var c_file_upload: String? = null
    var c_test_end_date_time: String? = null
    var c_max_marks: String? = null
    var c_evaltype_document: String? = null
    var c_pending: String? = null
    var c_is_grade_entry_required: String? = null
    /**
     * c_total, c_completed and c_pending are Strings here, while Quiz2ListItem holds similar
     * counts as Int, so values must be converted when moving between the two.
     */
    var c_total: String? = null
    var c_completed: String? = null
    var c_publish: String? = null

    // Base fields
    var createDate: String? = null
    var updatedBy: String? = null
    var id: String? = null
    var name: String? = null
    var lastUpdated: String? = null
}
