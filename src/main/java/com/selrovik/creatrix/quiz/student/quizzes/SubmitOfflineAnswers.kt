/*
 * It runs as a function with no arguments. It takes the quiz id at position in the fragment's quiz
 * list, reads that quiz's offline state through mViewModel, and wraps the converted stored answers
 * in a QuizQuestionsSubmit. The post is subscribed on the computation scheduler, its result is
 * handled on the main thread, and the subscription is added to mSubscription.
 */
package com.selrovik.creatrix.quiz.student.quizzes

import android.widget.Toast

import com.selrovik.creatrix.quiz.data.model.QuizQuestionPost
import com.selrovik.creatrix.quiz.data.model.QuizQuestionsSubmit

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// Sends the answers stored offline for the quiz at the given position to the server.
internal class SubmitOfflineAnswers(
    private val fragment: StudentQuizFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // The !! makes a null list, item or id throw here instead of posting.
        val quizId = fragment.quiz2Models?.get(position)?.c_quiz_id?.id!!
        val quizOfflineStates = fragment.mViewModel.getQuizOfflineStates(quizId)
        var quizPost=QuizQuestionPost()
        quizPost.quizanswer = fragment.convertToArray(quizOfflineStates?.quizAnswerPostOffline)

        val quizQuestionsSubmit= QuizQuestionsSubmit()
        quizQuestionsSubmit.quizquestion=quizPost

        // A missing offline state, or a null quiz or assessment id in it, throws while these
        // arguments are built, before any request starts.
        fragment.mSubscription.add(
            fragment.mViewModel.postQuizAnswer(
                quizOfflineStates?.quizId!!,
                quizOfflineStates.assessmentId!!,
                quizQuestionsSubmit
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(fragment.activity, "Quiz Submitted Successfully", Toast.LENGTH_LONG).show()
                    fragment.notSubmittedList.put(quizId,false)
                    fragment.adapter?.notifyDataSetChanged()
                    // sendToServer is cleared and the state is saved again, so the stored record
                    // agrees with the false entry put in notSubmittedList.
                    quizOfflineStates.sendToServer = false
                    fragment.mViewModel.insertQuizOfflineState(quizOfflineStates)
                }, { error ->
                    Toast.makeText(fragment.activity, error.message, Toast.LENGTH_LONG).show()
                })
        )
    }
}
