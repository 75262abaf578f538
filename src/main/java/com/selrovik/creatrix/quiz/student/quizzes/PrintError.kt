/*
 * Consumer that prints each received Throwable's stack trace to standard error.
 */
package com.selrovik.creatrix.quiz.student.quizzes

import io.reactivex.functions.Consumer

internal object PrintError : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
