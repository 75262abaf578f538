/*
 * Holds a single nullable student_id string, null until assigned.
 */
package com.selrovik.creatrix.exam.data.exammodel.examlist

class CExamAllocationStudents {
    var student_id: String? = null
}
