package com.selrovik.creatrix.quiz.data.model

/** One program of an allocation reply (c_program); the quiz screens read none of its fields. */
class ProgramResponse
