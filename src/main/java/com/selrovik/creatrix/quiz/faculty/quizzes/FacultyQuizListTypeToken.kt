/*
 * Captures the full List<FacultyQuizList> generic type for Gson, which erasure would otherwise
 * lose.
 */
package com.selrovik.creatrix.quiz.faculty.quizzes

import com.selrovik.creatrix.quiz.data.model.FacultyQuizList
import com.google.gson.reflect.TypeToken

class FacultyQuizListTypeToken internal constructor() : TypeToken<List<FacultyQuizList>>()
