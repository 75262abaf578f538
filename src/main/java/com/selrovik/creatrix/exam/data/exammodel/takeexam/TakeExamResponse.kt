/*
 * Pairs nullable instruction text with a nullable, mutable list of sections.
 */
package com.selrovik.creatrix.exam.data.exammodel.takeexam

class TakeExamResponse {
    var c_instructions: String? = null
    var c_sections: ArrayList<ExamSections>? = null
}
