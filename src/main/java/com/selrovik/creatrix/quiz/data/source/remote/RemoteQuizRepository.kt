/*
 * Serves quiz data by forwarding each QuizDataSource call unchanged to a Retrofit-generated
 * RemoteQuizService and returning that call's Observable. The companion object holds one shared
 * repository instance plus the preference manager, endpoint, Retrofit object and service. Every
 * instance method reads the service field, so getInstance must run before any of them. getInstance
 * rebuilds all four fields on every call but creates the repository object only once.
 */
package com.selrovik.creatrix.quiz.data.source.remote

import android.content.Context

import com.selrovik.creatrix.apis.CreatrixEndPoint
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.quiz.data.model.BaseResponse
import com.selrovik.creatrix.quiz.data.model.FacultyDashboardResponse
import com.selrovik.creatrix.quiz.data.model.ORResponse
import com.selrovik.creatrix.quiz.data.model.QuizAssignmentResponse
import com.selrovik.creatrix.quiz.data.model.QuizQuestionsModel
import com.selrovik.creatrix.quiz.data.model.QuizQuestionsSubmit
import com.selrovik.creatrix.quiz.data.model.QuizResult
import com.selrovik.creatrix.quiz.data.source.QuizDataSource

import io.reactivex.Observable

import retrofit2.Retrofit

/**
 * The private constructor leaves getInstance as the only way to obtain a repository.
 */
class RemoteQuizRepository private constructor() : QuizDataSource {
    override fun getStudentQuizDetails(id: String): Observable<ORResponse> = remoteQuizService.getQuizGradeDetails(id)

    override fun getQuizQuestions(id: String): Observable<QuizQuestionsModel> = remoteQuizService.getQuizQuestions(id)

    override fun getQuizStudentList(): Observable<QuizAssignmentResponse> = remoteQuizService.getQuizStudentList()

    /**
     * page and pageSize are placed into the URL path, not the query string.
     */
    override fun getQuizStudentList(page: Int, pageSize: Int): Observable<QuizAssignmentResponse> = remoteQuizService.getQuizStudentList(page, pageSize)

    override fun getQuizResults(quizId: String, userId: String): Observable<QuizResult> = remoteQuizService.getQuizResults(quizId, userId)

    override fun submitAnswers(quiz_id: String, assessment_Id: String, request: QuizQuestionsSubmit): Observable<BaseResponse> = remoteQuizService.submitAnswers(quiz_id, assessment_Id, request)

    override fun getAssessmentDetails(programId: String): Observable<FacultyDashboardResponse> = remoteQuizService.getAssessmentDetails(programId)

    override fun publish(assessmentId: String): Observable<BaseResponse> = remoteQuizService.publishAssessment(assessmentId)

    companion object {
        private lateinit var preferenceManager: PreferenceManager
        private var instance: RemoteQuizRepository? = null

        private lateinit var mHttp: CreatrixEndPoint
        private lateinit var retrofit: Retrofit
        private lateinit var remoteQuizService: RemoteQuizService

        @Synchronized
        fun getInstance(mContext: Context): RemoteQuizRepository {
            try {
                preferenceManager = PreferenceManager(mContext)
                mHttp = CreatrixEndPoint(preferenceManager)
                retrofit = mHttp.postServiceSerializeNulls
                remoteQuizService = retrofit.create(RemoteQuizService::class.java)

                // The early return happens only after the shared fields are refreshed, so a repeat
                // call still replaces the service.
                if (instance != null) {
                    return instance as RemoteQuizRepository
                }
                instance = RemoteQuizRepository()

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return instance!!
        }
    }

}
