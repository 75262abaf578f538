/*
 * Gives Gson the full Quiz2IDModel type, so JSON is turned into that model rather than a generic
 * map.
 */
package com.selrovik.creatrix.quiz.student.quizentry

import com.selrovik.creatrix.quiz.data.model.Quiz2IDModel
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the type argument readable at runtime; the internal constructor limits
 * creation to this module.
 */
class Quiz2IDModelTypeToken internal constructor() : TypeToken<Quiz2IDModel>()
