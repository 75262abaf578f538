/*
 * Dialog click listener that dismisses the dialog, then calls okClick for whichever button was
 * pressed.
 */
package com.selrovik.creatrix.quiz.student.quizzes

import android.content.DialogInterface

internal class DismissThenRun(private val okClick: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        okClick()
    }

}
