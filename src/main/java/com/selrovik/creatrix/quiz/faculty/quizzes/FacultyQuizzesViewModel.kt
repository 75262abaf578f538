/*
 * Wraps two repository calls, loading a program's faculty assessment list and publishing one
 * assessment, so that each drives the mLoadingSubject inherited from BaseViewModel. Loading is set
 * true when a subscriber attaches and false when the stream completes or errors.
 */
package com.selrovik.creatrix.quiz.faculty.quizzes

import com.selrovik.creatrix.quiz.common.BaseViewModel
import com.selrovik.creatrix.quiz.data.model.BaseResponse
import com.selrovik.creatrix.quiz.data.model.FacultyDashboardResponse
import com.selrovik.creatrix.quiz.data.source.QuizDataRepository

import io.reactivex.Observable

class FacultyQuizzesViewModel(val quizDataRepository: QuizDataRepository) : BaseViewModel() {
    // get list of faculty quizzes
   fun getAssessmentDetails(programId: String): Observable<FacultyDashboardResponse> {
       // The returned Observable is not subscribed here, so the loading flag changes only once the
       // caller subscribes to it.
       return quizDataRepository
               .getAssessmentDetails(programId)
               .doOnSubscribe { mLoadingSubject.onNext(true) }
               .doOnComplete { mLoadingSubject.onNext(false) }
               .doOnError { _: Throwable? -> mLoadingSubject.onNext(false) }
   }
    //Publish
    fun publish(assessmentId: String): Observable<BaseResponse> {
        // Uses the same loading handling as getAssessmentDetails, so a screen observing
        // mLoadingSubject shows one indicator for both requests.
        return quizDataRepository
                .publish(assessmentId)
                .doOnSubscribe { mLoadingSubject.onNext(true) }
                .doOnComplete { mLoadingSubject.onNext(false) }
                .doOnError { _: Throwable? -> mLoadingSubject.onNext(false) }
    }
}
