/*
 * Stores and reads ExamOfflineStates records in Realm's default database. Each method opens its
 * own Realm from the default configuration and closes it before returning, so no Realm handle
 * outlives a call. Reads hand back detached copies that stay usable after the close.
 */
package com.selrovik.creatrix.exam.data.source.local

import com.selrovik.creatrix.apis.BaseResponse
import com.selrovik.creatrix.exam.data.exammodel.examlist.ExamsResponse
import com.selrovik.creatrix.exam.data.exammodel.takeexam.BaseExamResponse
import com.selrovik.creatrix.exam.data.model.ExamOfflineStates
import com.selrovik.creatrix.exam.data.model.ExamQuestionsSubmit
import com.selrovik.creatrix.exam.data.source.ExamDataSource
import io.reactivex.Observable
import io.realm.Realm

class LocalExamRepository private constructor() : ExamDataSource {

    /**
     * Throws if no default Realm configuration has been set, because of the non-null assertion on
     * it. The write runs inside a single transaction.
     */
    fun insertQuizOfflineState(quizOfflineStates: ExamOfflineStates){
        val config = Realm.getDefaultConfiguration()
        val realm = Realm.getInstance(config!!)
        realm?.beginTransaction()
        realm?.insertOrUpdate(quizOfflineStates)
        realm?.commitTransaction()
        realm?.close()
    }
    fun getQuizOfflineStateById(quizID: String): ExamOfflineStates? {
        val config= Realm.getDefaultConfiguration()
        var realm:Realm= Realm.getInstance(config!!)
        // Matches on the quizId field and takes the first hit; with no match the result is null
        // and null is returned.
        val result= realm.where(ExamOfflineStates::class.java)
                .equalTo("quizId", quizID)
                .findFirst()
        val copy = if (result != null) {
            // The copy is needed because managed Realm objects become invalid once the Realm is
            // closed below.
            realm.copyFromRealm(result)
        } else null
        realm.close()
        return copy
    }

    override fun submitAnswers(quiz_id: String, assessment_Id: String, request: ExamQuestionsSubmit): Observable<BaseResponse> {
        TODO("not implemented")
    }

    fun getQuizOfflineStateList():List<ExamOfflineStates>?
    {
        val config= Realm.getDefaultConfiguration()
        var realm: Realm = Realm.getInstance(config!!)
        // An empty table gives an empty result, so callers get an empty list rather than null.
        val results = realm.where(ExamOfflineStates::class.java).findAll()
        val copy = if (results != null) {
            realm.copyFromRealm(results!!)
        } else {
            null
        }
        realm.close()
        return copy

    }

    override fun getQuizQuestions(id: String): Observable<BaseExamResponse> {
        TODO("not implemented")
    }

    override fun getExamsList(): Observable<ExamsResponse> {
        TODO("not implemented")
    }



    companion object {
        private var INSTANCE: LocalExamRepository? = null


        val instance: LocalExamRepository

            @Synchronized
            get() {
                if (null != INSTANCE) {
                    return INSTANCE!!
                }
                INSTANCE = LocalExamRepository()
                return INSTANCE!!
            }

    }
}
