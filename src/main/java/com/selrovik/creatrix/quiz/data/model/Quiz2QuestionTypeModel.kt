/*
 * Three nullable strings for one entry of Quiz2IDModel.c_question_type.
 */
package com.selrovik.creatrix.quiz.data.model

class Quiz2QuestionTypeModel {

    var question_type: String? = null
    var choice_type: String? = null
    var complexity_choice: String? = null
}
