/*
 * RxJava Boolean consumer whose accept ignores the loading flag, changing nothing.
 */
package com.selrovik.creatrix.quiz.faculty.quizzes

import io.reactivex.functions.Consumer

internal object IgnoreHideLayout : Consumer<Boolean> {
    override fun accept(isLoading: Boolean) {}
}
