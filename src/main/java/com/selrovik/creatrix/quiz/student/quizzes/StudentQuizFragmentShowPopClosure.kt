package com.selrovik.creatrix.quiz.student.quizzes

internal object StudentQuizFragmentShowPopClosure:()->Unit {
    override fun invoke() {
    }
}
