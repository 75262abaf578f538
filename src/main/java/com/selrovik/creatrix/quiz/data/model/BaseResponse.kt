package com.selrovik.creatrix.quiz.data.model

/** The quiz calls' plain reply {code, message} is the app's common one. */
typealias BaseResponse = com.selrovik.creatrix.apis.BaseResponse
