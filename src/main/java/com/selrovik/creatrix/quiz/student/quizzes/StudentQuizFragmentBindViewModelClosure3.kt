package com.selrovik.creatrix.quiz.student.quizzes

import io.reactivex.functions.Consumer

internal object StudentQuizFragmentBindViewModelClosure3 : Consumer<Boolean> {
    override fun accept(b: Boolean) {
    }
}
