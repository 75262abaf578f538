/*
 * Pairs question text, empty by default, with a status starting as NotAttended.
 */
package com.selrovik.creatrix.exam.data.model

import com.selrovik.creatrix.exam.examination.ExamStates

class QestionsExpandableListModel {
    var question: String = ""
    var status: ExamStates = ExamStates.NotAttended
}
