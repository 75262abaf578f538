/*
 * Declares four callbacks for pausing, resuming, disabling and submitting pager pages.
 */
package com.selrovik.creatrix.quiz.student.quizentry

interface ActivityToViewPagerInteraction {
    fun onPauseFragment()
    fun onResumeFragment()
    fun disableViews()
    fun onSubmit()
}
