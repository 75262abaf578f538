/*
 * Holds three untyped Any? values, so callers must cast before use.
 */
package com.selrovik.creatrix.exam.data.exammodel.examlist

class CQuestionType {
    var choice_type: Any? = null
    var complexity_choice: Any? = null
    var question_type: Any? = null
}
