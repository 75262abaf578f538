package com.selrovik.creatrix.quiz.student.quizzes

import io.reactivex.functions.Consumer

internal object StudentQuizFragmentBindViewModelClosure2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
    }
}
