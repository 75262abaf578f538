/*
 * Exposes the student quiz details call to the outcomes screen and drives the inherited
 * mLoadingSubject around it. The subject gets true when the request is subscribed to and false
 * when it completes or fails.
 */
package com.selrovik.creatrix.quiz.faculty.outcomesresponses

import com.selrovik.creatrix.quiz.common.BaseViewModel
import com.selrovik.creatrix.quiz.data.model.ORResponse
import com.selrovik.creatrix.quiz.data.source.QuizDataRepository

import io.reactivex.Observable

class OutcomeResponsesViewModel(val quizDataRepository: QuizDataRepository) : BaseViewModel() {
    fun getOutcomeResponse(id: String): Observable<ORResponse> =
            quizDataRepository.getStudentQuizDetails(id)
                    .doOnSubscribe { mLoadingSubject.onNext(true) }
                    .doOnComplete { mLoadingSubject.onNext(false) }
                    .doOnError { e -> mLoadingSubject.onNext(false) }


}
