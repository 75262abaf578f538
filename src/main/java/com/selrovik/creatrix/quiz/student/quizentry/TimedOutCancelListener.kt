/*
 * Stateless dialog click handler that only dismisses the dialog, whichever button was pressed.
 */
package com.selrovik.creatrix.quiz.student.quizentry

import android.content.DialogInterface

/**
 * One shared object is enough because the listener holds no state.
 */
internal object TimedOutCancelListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
