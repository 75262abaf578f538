/*
 * Exposes repository quiz data to a student screen. The two list fetches report progress through
 * the inherited mLoadingSubject. Submitting answers and the offline-state calls pass straight
 * through, and the offline-state calls return synchronously.
 */
package com.selrovik.creatrix.quiz.student.quizzes

import com.selrovik.creatrix.quiz.common.BaseViewModel
import com.selrovik.creatrix.quiz.data.model.BaseResponse
import com.selrovik.creatrix.quiz.data.model.QuizAssignmentResponse
import com.selrovik.creatrix.quiz.data.model.QuizOfflineStates
import com.selrovik.creatrix.quiz.data.model.QuizQuestionsSubmit
import com.selrovik.creatrix.quiz.data.source.QuizDataRepository

import io.reactivex.Observable

class StudentQuizViewModel(val quizDataRepository: QuizDataRepository) : BaseViewModel() {


    /**
     * Each subscription emits true on mLoadingSubject first, then false once on either completion
     * or error, so the loading flag is lowered whichever way the stream ends.
     */
    fun getStudentQuizzes(): Observable<QuizAssignmentResponse> {
        return quizDataRepository.getQuizStudentList()
            .doOnSubscribe({ mLoadingSubject.onNext(true) })
            .doOnComplete({ mLoadingSubject.onNext(false) })
            .doOnError({ mLoadingSubject.onNext(false) })
    }

    fun getStudentQuizzes(page: Int, pageSize: Int): Observable<QuizAssignmentResponse> {
        return quizDataRepository.getQuizStudentList(page, pageSize)
            .doOnSubscribe({ mLoadingSubject.onNext(true) })
            .doOnComplete({ mLoadingSubject.onNext(false) })
            .doOnError({ mLoadingSubject.onNext(false) })
    }

    fun getQuizOfflineStates(quizID : String): QuizOfflineStates? {
        return quizDataRepository.getQuizOfflineState(quizID)
    }
    /**
     * Unlike the list fetches, this emits no loading signal.
     */
    fun postQuizAnswer(quizId: String, assessment_Id: String, quizQuestionsSubmit: QuizQuestionsSubmit): Observable<BaseResponse> {
        return quizDataRepository.submitAnswers(quizId, assessment_Id, quizQuestionsSubmit)

    }
    fun insertQuizOfflineState(quizOfflineStates: QuizOfflineStates){
        quizDataRepository.insertQuizOfflineState(quizOfflineStates)
    }

    /**
     * Builds a map from quiz id to sendToServer, where a repeated quiz id keeps the last entry's
     * flag. A null list or a null quizId throws NullPointerException from the !! operators.
     */
    fun getAllQuizOfflineStates(): HashMap<String, Boolean> {
        val quizStatesMap = HashMap<String, Boolean>()
        val quizOfflineStateList = quizDataRepository.getQuizOfflineStateList()
        for (quizOfflineStates in quizOfflineStateList!!) {
            quizStatesMap[quizOfflineStates.quizId!!] = quizOfflineStates.sendToServer
        }
        return quizStatesMap
    }

}
