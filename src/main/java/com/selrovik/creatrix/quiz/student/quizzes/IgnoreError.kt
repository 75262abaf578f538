/*
 * Consumer that takes a Throwable and does nothing with it.
 */
package com.selrovik.creatrix.quiz.student.quizzes

import io.reactivex.functions.Consumer

internal object IgnoreError : Consumer<Throwable> {
    override fun accept(e: Throwable) {
    }
}
