/*
 * Captures the generic type ExamModel as a Gson TypeToken for JSON parsing.
 */
package com.selrovik.creatrix.exam.examination

import com.selrovik.creatrix.exam.data.exammodel.examlist.ExamModel
import com.google.gson.reflect.TypeToken

class ExamModelTypeToken : TypeToken<ExamModel>()
