/*
 * Click handler for a question number: a tap shows the question at index through the activity's
 * setTheFragment, and the section it holds is not read.
 */
package com.selrovik.creatrix.exam.examination

import android.view.View

import com.selrovik.creatrix.exam.data.exammodel.takeexam.ExamSections

class QuestionNumberClickListener(private val index: Int, private val activity: ExamEntryActivity, private val section: ExamSections) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.setTheFragment(index)
    }
}
