/*
 * Declares the quiz REST endpoints for Retrofit, and each method returns an RxJava Observable that
 * emits the response body parsed into the given model. Every path starts with "/", so Retrofit
 * resolves it against the host of the base URL and drops any path segment the base URL carries.
 */
package com.selrovik.creatrix.quiz.data.source.remote

import com.selrovik.creatrix.quiz.data.model.BaseResponse
import com.selrovik.creatrix.quiz.data.model.FacultyDashboardResponse
import com.selrovik.creatrix.quiz.data.model.ORResponse
import com.selrovik.creatrix.quiz.data.model.QuizAssignmentResponse
import com.selrovik.creatrix.quiz.data.model.QuizQuestionsModel
import com.selrovik.creatrix.quiz.data.model.QuizQuestionsSubmit
import com.selrovik.creatrix.quiz.data.model.QuizResult

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RemoteQuizService {

    @GET("/api/v1/examallocation/assessment")
    fun getQuizStudentList(): Observable<QuizAssignmentResponse>

    /**
     * The bracketed segments are literal text in the URL. Only {page} and {pageSize} are replaced,
     * for example page 2 and pageSize 10 give .../quiz/page/2/pageSize/10.
     */
    @GET("/api/v1/examallocation/assessment/examallocation[c_type][]/quiz/page/{page}/pageSize/{pageSize}")
    fun getQuizStudentList(@Path("page") page: Int, @Path("pageSize") pageSize: Int): Observable<QuizAssignmentResponse>

    @GET("/api/v1/quizquestion/{id}")
    fun getQuizQuestions(@Path("id") id: String): Observable<QuizQuestionsModel>

    @GET("/api/v1/quiz/{quizid}/result/user/{userid}")
    fun getQuizResults(@Path("quizid") quizId: String, @Path("userid") userId: String): Observable<QuizResult>

    /**
     * The request body is serialized by whatever converter the Retrofit instance was built with.
     */
    @POST("/api/v1/quiz/submit/{quiz_id}/assessment/{assessment_Id}")
    fun submitAnswers(@Path("quiz_id") quiz_id: String, @Path("assessment_Id") assessment_Id: String, @Body request: QuizQuestionsSubmit): Observable<BaseResponse>

    /**
     * Only {program_id} is substituted, and examallocation[c_program_id] is sent as written.
     */
    @GET("/api/v1/examallocation/coursewiseassessment/examallocation[c_program_id]/{program_id}")
    fun getAssessmentDetails(@Path("program_id") programId: String): Observable<FacultyDashboardResponse>

    @GET("/api/v1/examresultentry/grade/examallocation/{id}")
    fun getQuizGradeDetails(@Path("id") id: String): Observable<ORResponse>

    @PUT("/api/v1/examresultentry/publish/examallocation/{assessment_id}")
    fun publishAssessment(@Path("assessment_id") assignmentId: String): Observable<BaseResponse>


}
