/*
 * Function without arguments whose invocation does nothing and returns Unit.
 */
package com.selrovik.creatrix.quiz.student.quizzes

internal object NoAction:()->Unit {
    override fun invoke() {
    }
}
