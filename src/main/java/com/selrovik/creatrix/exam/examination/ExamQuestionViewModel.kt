/*
 * Wraps the repository's question request for one exam id so that the inherited loading subject
 * follows the request: it gets true when the stream is subscribed and false once it completes or
 * fails.
 */
package com.selrovik.creatrix.exam.examination

import com.selrovik.creatrix.exam.BaseViewModel
import com.selrovik.creatrix.exam.data.exammodel.takeexam.BaseExamResponse
import com.selrovik.creatrix.exam.data.source.ExamDataRepository
import io.reactivex.Observable

class ExamQuestionViewModel(val quizDataRepository: ExamDataRepository) : BaseViewModel() {

    fun getQuizQuestions(id: String):
            Observable<BaseExamResponse> {

        return quizDataRepository.getQuizQuestions(id).doOnSubscribe {
            mLoadingSubject.onNext(true)
        }.doOnComplete {
            mLoadingSubject.onNext(false)
        }.doOnError {
            mLoadingSubject.onNext(false)
        }

    }


}
