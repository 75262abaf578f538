/*
 * Persists per-quiz offline state in the default Realm database. Each method opens its own Realm
 * from the default configuration, does one query or write, and closes it before returning, so no
 * Realm stays open between calls. Reads return unmanaged copies made with copyFromRealm, so the
 * objects stay usable after that close. A single instance is held in a static field.
 */
package com.selrovik.creatrix.quiz.data.source.local

import com.selrovik.creatrix.quiz.data.model.BaseResponse
import com.selrovik.creatrix.quiz.data.model.FacultyDashboardResponse
import com.selrovik.creatrix.quiz.data.model.ORResponse
import com.selrovik.creatrix.quiz.data.model.QuizAssignmentResponse
import com.selrovik.creatrix.quiz.data.model.QuizOfflineStates
import com.selrovik.creatrix.quiz.data.model.QuizQuestionsModel
import com.selrovik.creatrix.quiz.data.model.QuizQuestionsSubmit
import com.selrovik.creatrix.quiz.data.model.QuizResult
import com.selrovik.creatrix.quiz.data.source.QuizDataSource
import io.reactivex.Observable
import io.realm.Realm

class LocalQuizRepository private constructor(): QuizDataSource {

    fun insertQuizOfflineState(quizOfflineStates: QuizOfflineStates){
        // The !! turns a missing default configuration into a NullPointerException, so Realm must
        // be initialised and configured before any method here runs.
        val realm = Realm.getInstance(Realm.getDefaultConfiguration()!!)
        realm.beginTransaction()
        // If QuizOfflineStates declares a primary key, a second save with the same key overwrites
        // the first instead of adding a row.
        realm.insertOrUpdate(quizOfflineStates)
        realm.commitTransaction()
        // Closing balances the getInstance call above, since Realm counts open instances per
        // thread.
        realm.close()
    }
    fun getQuizOfflineStateById (quizID: String): QuizOfflineStates?{
        val realm = Realm.getInstance(Realm.getDefaultConfiguration()!!)
        // Matches on the quizId field; findFirst yields null when no row matches.
        val result = realm.where(QuizOfflineStates::class.java).equalTo("quizId", quizID).findFirst()
        // The copy is needed because a managed result becomes invalid once the Realm is closed on
        // the next line.
        val copy = if(result != null) realm.copyFromRealm(result) else null
        realm.close()
        return copy
    }

    fun deleteQuizOfflineStateById(quizID: String){
        val realm = Realm.getInstance(Realm.getDefaultConfiguration()!!)
        // Every row with this quizId is removed, not only the first. The deletion has to run
        // inside a write transaction, and an empty result deletes nothing.
        val results = realm.where(QuizOfflineStates::class.java).equalTo("quizId", quizID).findAll()
        realm.executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                results.deleteAllFromRealm()
            }
        })
        realm.close()
    }
    fun getQuizOfflineStateList (): List<QuizOfflineStates>?{
        val realm = Realm.getInstance(Realm.getDefaultConfiguration()!!)
        // findAll returns an empty result when nothing is stored, so the caller then receives an
        // empty list.
        val result = realm.where(QuizOfflineStates::class.java).findAll()
        val copy = if(result != null) realm.copyFromRealm(result) else null
        realm.close()
        return copy

    }
    companion object {
        private var instance: LocalQuizRepository? = null

        @Synchronized
        fun getInstance(): LocalQuizRepository {
            // The class holds no state of its own, so one lazily created instance serves all
            // callers, guarded by @Synchronized against concurrent creation.
            return instance ?: LocalQuizRepository().also { instance = it }
        }
    }
    override fun getStudentQuizDetails(id: String): Observable<ORResponse> {
        TODO("not implemented")
    }

    override fun getQuizQuestions(id: String): Observable<QuizQuestionsModel> {
        TODO("not implemented")
    }

    override fun getQuizStudentList(): Observable<QuizAssignmentResponse> {
        TODO("not implemented")
    }

    override fun getQuizResults(quizId: String, userId: String): Observable<QuizResult> {
        TODO("not implemented")
    }

    override fun submitAnswers(
        quiz_id: String,
        assessment_Id: String,
        request: QuizQuestionsSubmit
    ): Observable<BaseResponse> {
        TODO("not implemented")
    }

    override fun getAssessmentDetails(programId: String): Observable<FacultyDashboardResponse> {
        TODO("not implemented")
    }

    override fun getQuizStudentList(page: Int, pageSize: Int): Observable<QuizAssignmentResponse> {
        TODO("not implemented")
    }

    override fun publish(assessmentId: String): Observable<BaseResponse> {
        TODO("not implemented")
    }
}
