/*
 * Holds one student's quiz submission: grade, files, identity, marks and completion. Marks and
 * completion default to 0. toString uses string templates, so c_files is shown through
 * FileUpdateResponse's own toString and null fields as null.
 */
package com.selrovik.creatrix.quiz.data.model

class QuizSubmissionModel {
    var c_grade: String? = null
    var c_grade_point: String? = null
    var c_files: FileUpdateResponse? = null
    var c_student_name: String? = null
    var c_student_id: String? = null
    var c_student_image: String? = null
    var c_marks_obtained: Int = 0
    var c_completed: Int = 0

    override fun toString() = "ClassPojo [c_grade = $c_grade, c_grade_point = $c_grade_point, c_files = $c_files, c_student_name = $c_student_name, c_student_id = $c_student_id, c_student_image = $c_student_image, c_marks_obtained = $c_marks_obtained, c_completed = $c_completed]"
}
