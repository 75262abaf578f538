/*
 * A mutable holder for one student's result, combining outcome lists, uploaded files, grade and
 * identity.
 */
package com.selrovik.creatrix.quiz.data.model

class StudentDetails {
    var c_course_outcome: List<OutcomeData>? = null

    var c_exam_outcome: List<OutcomeData>? = null

    var c_files: FileUpdateResponse? = null

    var c_grade: String? = null

    var c_grade_point: String? = null

    var c_outcome_representation: OutcomeRepresentationModel? = null

    var c_remarks: String? = null

    var c_student_id: String? = null

    var c_student_image: String? = null

    var c_student_name: String? = null

    /**
     * These counters default to 0 rather than null, so a missing value reads as zero.
     */
    var c_completed: Int = 0

    var c_graded: Int = 0

    var c_marks_obtained: Int = 0
}
