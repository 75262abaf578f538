/*
 * Declares three exam operations, each returning an RxJava Observable: fetch an exam's questions
 * by id, submit answers for a quiz and assessment pair, and list exams.
 */
package com.selrovik.creatrix.exam.data.source

import com.selrovik.creatrix.apis.BaseResponse
import com.selrovik.creatrix.exam.data.exammodel.examlist.ExamsResponse
import com.selrovik.creatrix.exam.data.exammodel.takeexam.BaseExamResponse
import com.selrovik.creatrix.exam.data.model.ExamQuestionsSubmit
import io.reactivex.Observable

interface ExamDataSource {

    fun getQuizQuestions(id:String): Observable<BaseExamResponse>
    fun submitAnswers(quiz_id:String,assessment_Id:String,request: ExamQuestionsSubmit): Observable<BaseResponse>
    fun getExamsList():Observable<ExamsResponse>


}
