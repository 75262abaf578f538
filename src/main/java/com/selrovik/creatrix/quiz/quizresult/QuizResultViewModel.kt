/*
 * Wraps the repository's quiz-result stream so that the shared loading flag turns on at subscribe
 * and off at completion or error.
 */
package com.selrovik.creatrix.quiz.quizresult

import com.selrovik.creatrix.quiz.common.BaseViewModel
import com.selrovik.creatrix.quiz.data.model.QuizResult
import com.selrovik.creatrix.quiz.data.source.QuizDataRepository
import io.reactivex.Observable

class QuizResultViewModel(val quizDataRepository: QuizDataRepository) : BaseViewModel() {

    fun getQuizResults(quizId: String, userId: String): Observable<QuizResult> {

        // Disposing before the stream ends fires neither callback, so the flag stays true in that
        // case.
        return quizDataRepository
                .getQuizResults(quizId, userId)
                .doOnSubscribe { mLoadingSubject.onNext(true) }
                .doOnComplete { mLoadingSubject.onNext(false) }
                .doOnError{ mLoadingSubject.onNext(false) }

    }


}
