package com.selrovik.creatrix.quiz.student.quizzes

import io.reactivex.functions.Consumer

internal object StudentQuizFragmentGetQuizzesClosure4 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
