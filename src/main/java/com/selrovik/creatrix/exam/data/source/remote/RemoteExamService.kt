/*
 * Declares the Retrofit endpoints for exam questions, answer submission and the exam list, each
 * returning an RxJava Observable of the parsed response.
 */
package com.selrovik.creatrix.exam.data.source.remote

import com.selrovik.creatrix.apis.BaseResponse
import com.selrovik.creatrix.exam.data.exammodel.examlist.ExamsResponse
import com.selrovik.creatrix.exam.data.exammodel.takeexam.BaseExamResponse
import com.selrovik.creatrix.exam.data.model.ExamQuestionsSubmit
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RemoteExamService {


    /**
     * The leading slash makes this path resolve from the host root, ignoring any path in the base
     * URL.
     */
    @GET("/api/v1/quizquestion/{id}")
    fun getQuizQuestions(@Path("id") id:String): Observable<BaseExamResponse>

    @POST("/api/v1/quiz/submit/{quiz_id}/assessment/{assessment_Id}")
    fun submitAnswers(@Path("quiz_id") quiz_id:String, @Path("assessment_Id") assessment_Id:String, @Body request: ExamQuestionsSubmit): Observable<BaseResponse>

    /**
     * Without a leading slash this path is appended to the base URL's path. It has no
     * placeholders, so every call requests the same URL.
     */
    @GET("api/v1/examallocation/assessment/examallocation[c_type]/onlineexam/examallocation[c_course_id]/all")
    fun getExamsList(): Observable<ExamsResponse>

}
