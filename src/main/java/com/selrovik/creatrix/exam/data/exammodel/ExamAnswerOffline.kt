/*
 * Realm-stored record that keeps answer ids and score values as single strings.
 */
package com.selrovik.creatrix.exam.data.exammodel

import io.realm.RealmObject

open class ExamAnswerOffline : RealmObject() {

    var answerIds : String ?= null
    var scoreValues : String ?= null

}
