/*
 * Top-level holder of one nullable COnlineExam, null until set.
 */
package com.selrovik.creatrix.exam.data.exammodel.examlist

class Examallocation {
    var c_onlineexam: COnlineExam? = null

}
