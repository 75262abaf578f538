/*
 * Defines three question states as constants: not attended is 0, skipped is 1, submitted is 2.
 */
package com.selrovik.creatrix.quiz.data.model

class QuestionOfflineStates {
    companion object {
        val STATE_NOT_ATTENDED = 0
        val STATE_SKIPPED = 1
        val STATE_SUBMITTED = 2
    }
}
