package com.selrovik.creatrix.quiz.faculty.quizzes

import io.reactivex.functions.Consumer

internal object FacultyQuizzesActivityBindViewModelClosure3 : Consumer<Boolean> {
    override fun accept(isLoading: Boolean) {}
}
