package com.selrovik.creatrix.quiz.data.model

class FacultyQuizList {
    /*
    * The ID of the quiz
    */
    var id: String? = null
    /*
    * The name of the quiz
    */
    var name: String? = null

    var c_test_start_date_time: String? = null
    var c_test_end_date_time: String? = null

    var c_quiz_id: String? = null
    /*
    * The publish status of the quiz
    */
    var c_publish = 0
    /*
    * The creator of the quiz
    */
    var createdBy: String? = null
    /*
* Name of the result entry layout.
*/
    var c_result_entry_layout: String? = null
    /*
    * The total number of students
    */
    var c_total_student = 0
    /*
    * The total number of students who completed the quiz
    */
    var c_completed_student = 0
    /*
    * The total number of students who were graded
    */
    var c_graded_student = 0
    override fun toString(): String {
        return "ClassPojo [id = $id, name = $name]"
    }
}
