/*
 * Declares the quiz operations a data source must offer. These cover reads of quiz, question,
 * list, result and assessment data, and two writes: answer submission and publishing. Each returns
 * an RxJava Observable that callers subscribe to for the response or an error.
 */
package com.selrovik.creatrix.quiz.data.source

import com.selrovik.creatrix.quiz.data.model.BaseResponse
import com.selrovik.creatrix.quiz.data.model.FacultyDashboardResponse
import com.selrovik.creatrix.quiz.data.model.ORResponse
import com.selrovik.creatrix.quiz.data.model.QuizAssignmentResponse
import com.selrovik.creatrix.quiz.data.model.QuizQuestionsModel
import com.selrovik.creatrix.quiz.data.model.QuizQuestionsSubmit
import com.selrovik.creatrix.quiz.data.model.QuizResult
import io.reactivex.Observable

interface QuizDataSource {
    fun getStudentQuizDetails(id: String) : Observable<ORResponse>
    fun getQuizQuestions(id: String): Observable<QuizQuestionsModel>
    fun getQuizStudentList(): Observable<QuizAssignmentResponse>
    fun getQuizStudentList(page: Int, pageSize: Int): Observable<QuizAssignmentResponse>
    fun getQuizResults(quizId: String, userId: String): Observable<QuizResult>
    fun submitAnswers(quiz_id: String, assessment_Id: String, request: QuizQuestionsSubmit): Observable<BaseResponse>
    fun getAssessmentDetails(programId: String): Observable<FacultyDashboardResponse>
    fun publish(assessmentId: String): Observable<BaseResponse>
}
