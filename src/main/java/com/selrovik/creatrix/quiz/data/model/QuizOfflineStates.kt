/*
 * Stores each quiz's progress in Realm: per-question states, answers saved offline, button flags
 * and timers, plus whether the results still need sending.
 */
package com.selrovik.creatrix.quiz.data.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class QuizOfflineStates : RealmObject() {
    /**
     * Because quizId is the primary key, each quiz has at most one stored state.
     */
    @PrimaryKey
    var quizId: String? = null
    var assessmentId: String? = null
    var questionOfflineStates: RealmList<Int>? = null
    var answerOffline: RealmList<AnswerOffline>? = null
    var nextButtonEnabled: RealmList<Boolean>? = null
    var sendToServer: Boolean = false
    var quizAnswerPostOffline: RealmList<QuizAnswerPostOffline>? = null
    var quizTimer: String? = null
    var singleQuestionTimer: RealmList<String?>? = null
    var alreadyVisited: Boolean = false
}
