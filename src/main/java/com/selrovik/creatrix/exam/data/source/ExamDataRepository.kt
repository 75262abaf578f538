/*
 * Combines the exam network source with local storage of per-exam offline states behind one shared
 * object. Network calls from the ExamDataSource interface go unchanged to the remote source
 * supplied on first creation. Offline-state reads and writes go straight to the
 * LocalExamRepository singleton, so callers reach both stores through this class.
 */
package com.selrovik.creatrix.exam.data.source

import com.selrovik.creatrix.apis.BaseResponse
import com.selrovik.creatrix.exam.data.exammodel.examlist.ExamsResponse
import com.selrovik.creatrix.exam.data.exammodel.takeexam.BaseExamResponse
import com.selrovik.creatrix.exam.data.model.ExamOfflineStates
import com.selrovik.creatrix.exam.data.model.ExamQuestionsSubmit
import com.selrovik.creatrix.exam.data.source.local.LocalExamRepository
import io.reactivex.Observable

class ExamDataRepository private constructor(private val mRemoteDataSource: ExamDataSource) : ExamDataSource {

    /**
     * Taken from the local singleton when this object is built, so every repository instance
     * writes to the same local store.
     */
    val mLocalQuizRepository:LocalExamRepository = LocalExamRepository.instance

    override fun getQuizQuestions(id: String): Observable<BaseExamResponse> =
            mRemoteDataSource.getQuizQuestions(id)

    override fun submitAnswers(quiz_id: String, assessment_Id: String, request: ExamQuestionsSubmit): Observable<BaseResponse> {
       return mRemoteDataSource.submitAnswers(quiz_id,assessment_Id,request)

    }

    fun insertQuizOfflineState(quizOfflineStates: ExamOfflineStates){
        mLocalQuizRepository.insertQuizOfflineState(quizOfflineStates)
    }
    fun getQuizOfflineState(quizID: String):ExamOfflineStates?{
        return mLocalQuizRepository.getQuizOfflineStateById(quizID)
    }
    fun getQuizOfflineStateList():List<ExamOfflineStates>?{
        return mLocalQuizRepository.getQuizOfflineStateList()
    }

    override fun getExamsList(): Observable<ExamsResponse> =mRemoteDataSource.getExamsList()




    companion object {
        private var INSTANCE: ExamDataRepository? = null


        // Only the first call's remote source is kept; later calls return the existing instance
        // and ignore their argument.
        @Synchronized
        fun getInstance(remote: ExamDataSource): ExamDataRepository {
            if (null != INSTANCE) {
                return INSTANCE!!
            }
            INSTANCE = ExamDataRepository(remote)
            return INSTANCE!!
        }

    }
}
