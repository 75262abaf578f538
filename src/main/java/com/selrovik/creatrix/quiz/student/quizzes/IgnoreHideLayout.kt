/*
 * Consumer that takes a Boolean and does nothing with it.
 */
package com.selrovik.creatrix.quiz.student.quizzes

import io.reactivex.functions.Consumer

internal object IgnoreHideLayout : Consumer<Boolean> {
    override fun accept(b: Boolean) {
    }
}
