package com.selrovik.creatrix.quiz.data.model

class Answers {
    /*
    * ID of the answer
    */
    var c_answer_id: String? = null
    /*
    * Description of the answer
    */
    var c_answer_description: String? = null
    /*
    * The answer itself
    */
    var c_answer: String? = null
    /*
    * Score value of the answer
    */
    var c_score_value: String? = null
}
