/*
 * Holds two nullable ExamModel lists, c_upcoming and c_finished, both initially null.
 */
package com.selrovik.creatrix.exam.data.exammodel.examlist

class COnlineExam {
    var c_upcoming: List<ExamModel>? = null

    var c_finished: List<ExamModel>? = null

}
