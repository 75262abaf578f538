/*
 * Stores one quiz's saved state as a Realm object: two ids and a timer string, four lists of
 * answers, ints, booleans and strings, and two flags that start as false.
 */
package com.selrovik.creatrix.exam.data.model

import com.selrovik.creatrix.exam.data.exammodel.ExamAnswerOffline
import com.selrovik.creatrix.exam.data.exammodel.ExamAnswerPostOffline

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ExamOfflineStates : RealmObject() {
    /**
     * As the primary key, quizId marks the stored row, so a Realm cannot hold two objects with the
     * same quizId.
     */
    @PrimaryKey
    var quizId: String? = null
    var assessmentId: String? = null
    var quizTimer: String? = null
    var answerOffline: RealmList<ExamAnswerOffline>? = null
    var quizAnswerPostOffline: RealmList<ExamAnswerPostOffline>? = null
    var questionOfflineStates: RealmList<Int>? = null
    var nextButtonEnabled: RealmList<Boolean>? = null
    var singleQuestionTimer: RealmList<String>? = null
    var sendToServer: Boolean = false
    var alreadyVisited: Boolean = false
}
