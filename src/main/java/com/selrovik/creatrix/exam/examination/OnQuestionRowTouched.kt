/*
 * Interface for reporting a click on an answer, given by its integer position.
 */
package com.selrovik.creatrix.exam.examination

interface OnQuestionRowTouched {
    fun onAnswerClicked(position: Int)

}
