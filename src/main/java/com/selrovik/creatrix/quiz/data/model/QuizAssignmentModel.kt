/*
 * Holds one assessment, assignment or quiz record with its scheduling, marking, outcome and
 * student fields, all mutable and null until set except c_completed. Nested data sits in string
 * arrays, an array of CourseOutcomeResponse and one StudentDetailsModel. Its only behavior is
 * toString, which prints every field on one line for logging.
 */
package com.selrovik.creatrix.quiz.data.model

class QuizAssignmentModel {
    var c_faculty_id: String? = null
    var c_result_entry_layout: String? = null
    var c_asgnmnt_atchmnt_allwd_extnsns: Array<String>? = null
    var c_assessment_mode: String? = null
    var c_outcome_type: String? = null
    var c_program_id: String? = null
    /**
     * Array of CourseOutcomeResponse objects; it is null, not empty, until assigned.
     */
    var c_course_outcome: Array<CourseOutcomeResponse>? = null
    var c_submission_type: String? = null
    var c_evaluation_mode: String? = null
    /**
     * Start and end times are raw strings; nothing here parses or checks their format, so parse
     * them before comparing.
     */
    var c_test_start_date_time: String? = null
    var c_program_section_id: String? = null
    /**
     * The only non-null numeric field: it starts at 0 instead of null, so an unset value cannot be
     * told apart from a real zero.
     */
    var c_completed: Int = 0
    var updatedBy: String? = null
    var id: String? = null
    var c_test_id: String? = null
    var c_publish: String? = null
    var c_course_section_id: String? = null
    var c_files: Array<String>? = null
    var name: String? = null
    var c_evaluate_by: String? = null
    /**
     * Marks, weightage, totals and pass marks are strings that may be null, so they must be
     * converted before any arithmetic.
     */
    var c_max_marks: String? = null
    var c_institution_id: String? = null
    var createDate: String? = null
    var c_weightage: String? = null
    var c_evaltype_text: String? = null
    var c_test_type_id: String? = null
    var c_evaluation_faculty_id: String? = null
    var c_course_id: String? = null
    var c_record_status: String? = null
    var c_is_grade_entry_required: String? = null
    var lastUpdated: String? = null
    var c_is_required_for_grading: String? = null
    var c_total: String? = null
    var c_test_end_date_time: String? = null
    var c_is_outcome_required: String? = null
    var c_pass_min_mark: String? = null
    var c_semester_id: String? = null
    var c_evaltype_document: String? = null
    var c_reference_material: Array<String>? = null
    var c_student_details: StudentDetailsModel? = null
    var c_pending: String? = null



    /**
     * Builds the text from string templates: null fields print as null, array fields print their
     * default identity form rather than their elements, and c_student_details appears under the
     * label c_studentDetails.
     */
    override fun toString(): String {
        return "ClassPojo [c_faculty_id = $c_faculty_id, c_result_entry_layout = $c_result_entry_layout, c_asgnmnt_atchmnt_allwd_extnsns = $c_asgnmnt_atchmnt_allwd_extnsns, c_assessment_mode = $c_assessment_mode, c_outcome_type = $c_outcome_type, c_program_id = $c_program_id, c_course_outcome = $c_course_outcome, c_submission_type = $c_submission_type, c_evaluation_mode = $c_evaluation_mode, c_test_start_date_time = $c_test_start_date_time, c_program_section_id = $c_program_section_id, c_completed = $c_completed, updatedBy = $updatedBy, id = $id, c_test_id = $c_test_id, c_publish = $c_publish, c_course_section_id = $c_course_section_id, c_files = $c_files, name = $name, c_evaluate_by = $c_evaluate_by, c_max_marks = $c_max_marks, c_institution_id = $c_institution_id, createDate = $createDate, c_weightage = $c_weightage, c_evaltype_text = $c_evaltype_text, c_test_type_id = $c_test_type_id, c_evaluation_faculty_id = $c_evaluation_faculty_id, c_course_id = $c_course_id, c_record_status = $c_record_status, c_is_grade_entry_required = $c_is_grade_entry_required, lastUpdated = $lastUpdated, c_is_required_for_grading = $c_is_required_for_grading, c_total = $c_total, c_test_end_date_time = $c_test_end_date_time, c_is_outcome_required = $c_is_outcome_required, c_pass_min_mark = $c_pass_min_mark, c_semester_id = $c_semester_id, c_evaltype_document = $c_evaltype_document, c_reference_material = $c_reference_material, c_studentDetails = $c_student_details, c_pending = $c_pending]"
    }
}
