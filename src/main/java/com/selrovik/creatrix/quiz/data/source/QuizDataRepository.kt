/*
 * Combines network-backed quiz calls with local storage of per-quiz offline state behind one
 * object. Each QuizDataSource method passes its arguments unchanged to the remote source given at
 * creation and returns that source's Observable. The offline-state methods instead go to the
 * shared LocalQuizRepository, which does synchronous Realm work on the calling thread. One
 * instance is kept in a static field and created by the first getInstance call.
 */
package com.selrovik.creatrix.quiz.data.source

import com.selrovik.creatrix.quiz.data.model.BaseResponse
import com.selrovik.creatrix.quiz.data.model.FacultyDashboardResponse
import com.selrovik.creatrix.quiz.data.model.ORResponse
import com.selrovik.creatrix.quiz.data.model.QuizAssignmentResponse
import com.selrovik.creatrix.quiz.data.model.QuizOfflineStates
import com.selrovik.creatrix.quiz.data.model.QuizQuestionsModel
import com.selrovik.creatrix.quiz.data.model.QuizQuestionsSubmit
import com.selrovik.creatrix.quiz.data.model.QuizResult
import com.selrovik.creatrix.quiz.data.source.local.LocalQuizRepository
import io.reactivex.Observable

class QuizDataRepository private constructor(private val mRemoteDataSource: QuizDataSource): QuizDataSource {

    /**
     * Taken from the local repository's own singleton, so this object and every other caller of
     * LocalQuizRepository.getInstance share the same local store.
     */
    val mLocalQuizRepository = LocalQuizRepository.getInstance()

    override fun getStudentQuizDetails(id: String): Observable<ORResponse>{
        return mRemoteDataSource.getStudentQuizDetails(id)
    }
    override fun getQuizQuestions(id: String): Observable<QuizQuestionsModel>{
        return mRemoteDataSource.getQuizQuestions(id)
    }
    override fun getQuizStudentList(): Observable<QuizAssignmentResponse>{
        return mRemoteDataSource.getQuizStudentList()
    }

    override fun getQuizStudentList(page: Int, pageSize: Int): Observable<QuizAssignmentResponse> {
        return mRemoteDataSource.getQuizStudentList(page, pageSize)
    }

    override fun getQuizResults(quizId: String, userId: String): Observable<QuizResult>{
        return mRemoteDataSource.getQuizResults(quizId,userId)
    }

    /**
     * Quiz id, assessment id and the answer payload are forwarded in the same order to the remote
     * source.
     */
    override fun submitAnswers(quiz_id: String, assessment_Id: String, request: QuizQuestionsSubmit): Observable<BaseResponse>{
        return mRemoteDataSource.submitAnswers(quiz_id, assessment_Id, request)
    }

    override fun getAssessmentDetails(programId: String): Observable<FacultyDashboardResponse>{
        return mRemoteDataSource.getAssessmentDetails(programId)
    }

    override fun publish(assessmentId: String): Observable<BaseResponse> {
        return mRemoteDataSource.publish(assessmentId)
    }

    /**
     * Runs synchronously on the caller's thread, with a Realm opened and closed inside the call,
     * unlike the Observable-based methods above.
     */
    fun insertQuizOfflineState(quizOfflineStates: QuizOfflineStates){
        mLocalQuizRepository.insertQuizOfflineState(quizOfflineStates)
    }
    fun deleteQuizOfflineState(quizID: String){
        mLocalQuizRepository.deleteQuizOfflineStateById(quizID)
    }
    /**
     * Gives a detached copy, or null when nothing is stored for that quiz id.
     */
    fun getQuizOfflineState(quizID: String): QuizOfflineStates?{
       return mLocalQuizRepository.getQuizOfflineStateById(quizID)
    }
    /**
     * Each element is a detached copy, so changing one does not change the stored record.
     */
    fun getQuizOfflineStateList(): List<QuizOfflineStates>?{
        return mLocalQuizRepository.getQuizOfflineStateList()
    }

    companion object {
        private var instance: QuizDataRepository? = null

        @Synchronized
        fun getInstance(remote: QuizDataSource): QuizDataRepository {
            return instance ?: QuizDataRepository(remote).also { instance = it }
        }
    }

}
