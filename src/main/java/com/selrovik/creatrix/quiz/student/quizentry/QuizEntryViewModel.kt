/*
 * Passes quiz-taking work to the repository. Questions are loaded as a stream that drives the
 * shared loading flag, and answers are submitted as a stream that does not touch it. It also
 * saves, deletes and reads a quiz's offline state by quiz id, so progress can be kept and later
 * restored.
 */
package com.selrovik.creatrix.quiz.student.quizentry

import com.selrovik.creatrix.quiz.common.BaseViewModel
import com.selrovik.creatrix.quiz.data.model.BaseResponse
import com.selrovik.creatrix.quiz.data.model.QuizOfflineStates
import com.selrovik.creatrix.quiz.data.model.QuizQuestionsModel
import com.selrovik.creatrix.quiz.data.model.QuizQuestionsSubmit
import com.selrovik.creatrix.quiz.data.source.QuizDataRepository
import io.reactivex.Observable

class QuizEntryViewModel(val quizDataRepository: QuizDataRepository) : BaseViewModel() {

    fun getQuizQuestions(id: String): Observable<QuizQuestionsModel> {

        // The flag turns on at subscribe and off on completion or error; disposing early leaves it
        // on.
        return quizDataRepository
                .getQuizQuestions(id)
                .doOnSubscribe { mLoadingSubject.onNext(true) }
                .doOnComplete { mLoadingSubject.onNext(false) }
                .doOnError{ mLoadingSubject.onNext(false) }
    }

    fun postQuizAnswer(quizId: String, assessment_Id: String, quizQuestionsSubmit: QuizQuestionsSubmit): Observable<BaseResponse> {

        // The submit stream is returned as is, with no loading-flag updates.
        return quizDataRepository.submitAnswers(quizId,assessment_Id,quizQuestionsSubmit)
    }

    /**
     * These offline calls run at once and return no stream, so they block the calling thread for
     * as long as the repository takes.
     */
    fun insertQuizOfflineState(quizOfflineStates: QuizOfflineStates) {
        quizDataRepository.insertQuizOfflineState(quizOfflineStates)
    }

    fun deleteQuizOfflineState(quizID: String) {
        quizDataRepository.deleteQuizOfflineState(quizID)
    }

    /**
     * The nullable result lets the repository report that no state was saved for this quiz.
     */
    fun getQuizOfflineStates(quizID: String): QuizOfflineStates? {
        return quizDataRepository.getQuizOfflineState(quizID)
    }
}
