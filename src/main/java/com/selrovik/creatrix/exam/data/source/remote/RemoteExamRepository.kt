/*
 * Sends exam requests over the network through a Retrofit service built from the stored
 * preferences. The service lives in the companion object and each getInstance call rebuilds it, so
 * the instance methods use the service from the most recent call. getInstance must therefore run
 * before any request is made.
 */
package com.selrovik.creatrix.exam.data.source.remote

import android.content.Context
import com.selrovik.creatrix.apis.CreatrixEndPoint
import com.selrovik.creatrix.apis.BaseResponse
import com.selrovik.creatrix.exam.data.exammodel.examlist.ExamsResponse
import com.selrovik.creatrix.exam.data.exammodel.takeexam.BaseExamResponse
import com.selrovik.creatrix.exam.data.model.ExamQuestionsSubmit
import com.selrovik.creatrix.exam.data.source.ExamDataSource
import com.selrovik.creatrix.preference.PreferenceManager
import io.reactivex.Observable
import retrofit2.Retrofit

class RemoteExamRepository private constructor() : ExamDataSource {


    /**
     * Delegates to whichever service the latest getInstance call built.
     */
    override fun getQuizQuestions(id: String): Observable<BaseExamResponse>  =
            remoteExamService.getQuizQuestions(id)


    override fun submitAnswers(quiz_id: String, assessment_Id: String, request: ExamQuestionsSubmit): Observable<BaseResponse> {
        return remoteExamService.submitAnswers(quiz_id,assessment_Id,request)
    }

    override fun getExamsList(): Observable<ExamsResponse> =
            remoteExamService.getExamsList()


    companion object {
        private var INSTANCE: RemoteExamRepository? = null
        // Written on every getInstance call, before the existing instance is checked, so repeated
        // calls swap in a fresh client while the singleton object stays the same.
        private lateinit var retrofit: Retrofit
        private lateinit var remoteExamService: RemoteExamService
        private lateinit var mHttp: CreatrixEndPoint
        private lateinit var preferenceManager: PreferenceManager

        @Synchronized
        fun getInstance(mContext: Context): RemoteExamRepository {
            var map: HashMap<String, String>
            try {

                preferenceManager=PreferenceManager(mContext)
                mHttp=CreatrixEndPoint(preferenceManager)
                map = HashMap()
                val accesstoken=preferenceManager.getACCESSTOKEN()
                map.put("token", accesstoken)

                // The client comes from CreatrixEndPoint, which is built from the same
                // PreferenceManager.
                retrofit = mHttp.getPostServiceSerializeNulls()
                remoteExamService=retrofit.create(RemoteExamService::class.java)

                if (INSTANCE != null) {
                    return INSTANCE!!
                }
                INSTANCE = RemoteExamRepository()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return INSTANCE!!
        }

    }

}
