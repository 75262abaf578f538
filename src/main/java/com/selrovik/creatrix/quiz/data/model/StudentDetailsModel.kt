/*
 * A smaller student record with only grade, files and marks, which are a String here.
 */
package com.selrovik.creatrix.quiz.data.model

class StudentDetailsModel {
    var c_files: FileUpdateResponse? = null
    var c_grade: String? = null
    var c_marks_obtained: String? = null

    /**
     * Builds debug text from all three fields.
     */
    override fun toString(): String {
        return "ClassPojo [c_grade = $c_grade, c_files = $c_files, c_marks_obtained = $c_marks_obtained]"
    }
}
