/*
 * Stores answer ids and score values as nullable strings in a Realm-persisted object.
 */
package com.selrovik.creatrix.quiz.data.model

import io.realm.RealmObject

open class AnswerOffline(var answerIds: String? = null, var scoreValues: String? = null) : RealmObject()
