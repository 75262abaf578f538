/*
 * Serves the exam entry screen by wrapping the exam repository. Loading questions also toggles the
 * inherited loading subject, while submitting answers is passed straight through.
 */
package com.selrovik.creatrix.exam.examination

import com.selrovik.creatrix.exam.BaseViewModel
import com.selrovik.creatrix.apis.BaseResponse
import com.selrovik.creatrix.exam.data.exammodel.takeexam.BaseExamResponse
import com.selrovik.creatrix.exam.data.model.ExamQuestionsSubmit
import com.selrovik.creatrix.exam.data.source.ExamDataRepository

import io.reactivex.Observable

class ExamEntryViewModel(val quizDataRepository: ExamDataRepository) : BaseViewModel(){

    fun getQuizQuestions(id: String): Observable<BaseExamResponse> {
        // The loading flag turns on at subscription and turns off when the stream completes or
        // errors.
        return quizDataRepository.getQuizQuestions(id).doOnSubscribe{mLoadingSubject.onNext(true)}.doOnComplete{mLoadingSubject.onNext(false)}.doOnError{mLoadingSubject.onNext(false)}
    }

    fun postQuizAnswer(quizId: String, assessment_Id: String, quizQuestionsSubmit: ExamQuestionsSubmit): Observable<BaseResponse> {
        // Unlike question loading, this emits nothing on the loading subject, so callers show any
        // progress themselves.
        return quizDataRepository.submitAnswers(quizId,assessment_Id,quizQuestionsSubmit)
    }

}
