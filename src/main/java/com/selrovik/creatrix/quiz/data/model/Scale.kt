package com.selrovik.creatrix.quiz.data.model

/** One step of an outcome's grading scale (c_scale); the app reads none of its fields. */
class Scale
