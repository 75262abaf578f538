/*
 * Callbacks by which the quiz pages report answer choices, timer expiry, user interaction and
 * per-question timer values to their host.
 */
package com.selrovik.creatrix.quiz.student.quizentry

import io.realm.RealmList

interface ViewPagerToActivityInteraction {

    fun onAllQuestionTimerRunsOut()
    fun onSelectAnswer(pos:Int,answerId:String?,scoreValues:String?,endTime:String)
    fun onSingleQuestionTimerRunsOut(position: Int)
    fun onSaveToRealm(singleQuestionTimer: RealmList<String?>)
    fun onUserInteractedWithQuestion(position: Int)

}
