/*
 * Holds one answer option's description, answer, id and score, all as nullable strings.
 */
package com.selrovik.creatrix.exam.data.exammodel

class Answers {
    var c_answer_description: String? = null
    var c_answer: String? = null
    var c_answer_id: String? = null
    var c_score_value: String? = null
}
