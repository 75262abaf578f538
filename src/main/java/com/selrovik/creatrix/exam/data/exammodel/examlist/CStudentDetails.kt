/*
 * Pairs a CFiles reference with an Int? mark and an untyped grade.
 */
package com.selrovik.creatrix.exam.data.exammodel.examlist

class CStudentDetails {
    var c_files: CFiles? = null

    var c_marks_obtained: Int? = null

    var c_grade: Any? = null

}
