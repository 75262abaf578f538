/*
 * Callbacks for reporting an answer choice, saving or deferring a question with an end time,
 * asking position-based navigation questions, moving tabs and submitting; each takes a question
 * position.
 */
package com.selrovik.creatrix.exam.examination

interface FragmentToActivity {
    fun onSelectAnswer(pos: Int, answerId: String?, scoreValues: String?)
    fun onSave(pos: Int, answerId: String?, scoreValues: String?, endTime: String)
    fun onAnswerLater(pos: Int, answerId: String?, scoreValues: String?, endTime: String)
    fun isNextTab(position: Int): Boolean
    fun isLastQuestionInSection(position: Int): Boolean
    fun setTheFragment(position: Int)
    fun onSubmit()
    fun setTabPosition(position: Int)
}
