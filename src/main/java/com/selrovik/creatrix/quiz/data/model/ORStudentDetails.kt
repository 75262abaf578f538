/*
 * Holds one student's result: identity and image, completion and grading flags, uploaded files,
 * marks, remarks, grade, and per-student outcomes, questions and outcome representation.
 */
package com.selrovik.creatrix.quiz.data.model

class ORStudentDetails {

    var c_student_id: String? = null
    var c_student_name: String? = null
    var c_student_image: String? = null
    /**
     * Unlike the other fields, these and c_marks_obtained are non-null Ints that start at 0.
     */
    var c_completed = 0
    var c_graded = 0
    var c_files: FileUpdateResponse? = null
    var c_marks_obtained = 0
    var c_remarks: String? = null
    var c_grade: String? = null
    var c_grade_point: String? = null
    var c_exam_outcome: List<OROutcomeData>? = null
    var c_course_outcome: List<OROutcomeData>? = null
    var c_question: List<ORQuestion>? = null
    var c_outcome_representation: OROutcomeRepresentationModel? = null

}
