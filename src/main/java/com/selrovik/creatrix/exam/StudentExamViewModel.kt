/*
 * Wraps ExamDataRepository for the student exam screens. It reads and stores per-quiz offline
 * states and flattens all stored states into a map from quiz id to sent flag. It also exposes the
 * exam list stream while driving the loading signal from BaseViewModel.
 */
package com.selrovik.creatrix.exam

import com.selrovik.creatrix.exam.data.exammodel.examlist.ExamsResponse
import com.selrovik.creatrix.exam.data.model.ExamOfflineStates
import com.selrovik.creatrix.exam.data.source.ExamDataRepository

import io.reactivex.Observable

class StudentExamViewModel(val quizDataRepository: ExamDataRepository): BaseViewModel() {



    fun getQuizOfflineStates(quizID: String): ExamOfflineStates?{

        return quizDataRepository.getQuizOfflineState(quizID)

    }

    fun getAllQuizOfflineStates(): HashMap<String,Boolean>{

        val map  = HashMap<String,Boolean>()

        val listofStates: List<ExamOfflineStates>? = quizDataRepository.getQuizOfflineStateList()

        // Keys are quiz ids and values are getSendToServer. A later state with the same quiz id
        // overwrites an earlier one.
        for(i in 0 until listofStates!!.size){

            map.put(listofStates[i].quizId!!,listofStates[i].sendToServer)

        }

        return map

    }

    fun insertQuizOfflineState(quizOfflineStates: ExamOfflineStates){

        quizDataRepository.insertQuizOfflineState(quizOfflineStates)

    }



    /**
     * Loading goes true on subscription and false on completion, error or disposal, so the indicator
     * is cleared however the stream ends.
     */
    fun getExamsList(): Observable<ExamsResponse> {
        return quizDataRepository.getExamsList()
            .doOnSubscribe { mLoadingSubject.onNext(true) }
            .doOnComplete { mLoadingSubject.onNext(false) }
            .doOnError { mLoadingSubject.onNext(false) }
            .doOnDispose { mLoadingSubject.onNext(false) }
    }


}
