package com.selrovik.creatrix.exam.data.exammodel.examlist

/** The exam list answer: {"examallocation": {"c_onlineexam": {"c_upcoming": [...], "c_finished": [...]}}}. */
class ExamsResponse {
    var examallocation: Examallocation? = null
}
