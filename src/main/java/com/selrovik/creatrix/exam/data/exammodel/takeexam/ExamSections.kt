/*
 * Groups one section's settings, including marks and question counts, all stored as nullable
 * strings, with that section's questions held in a nullable array.
 */
package com.selrovik.creatrix.exam.data.exammodel.takeexam

class ExamSections {
    var id: String? = null
    var name: String? = null
    var c_max_question_can_attend: String? = null
    var c_individual_question_max_mark: String? = null
    var c_mandatory_question_to_attend: String? = null
    var c_section_hint: String? = null
    var c_choice_type: String? = null
    var c_total_mark: String? = null
    var c_questions: Array<NewExamQuestion>? = null
}
