/*
 * Answer status of each question; QuestionRecyclerviewAdapter maps each value to a status label
 * and colour.
 */
package com.selrovik.creatrix.exam.examination

enum class ExamStates {
    NotAttended,Attended,AnswerLater;
}
