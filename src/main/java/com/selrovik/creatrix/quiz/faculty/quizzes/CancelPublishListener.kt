/*
 * Dialog click handler that just dismisses the dialog, whatever button id was pressed.
 */
package com.selrovik.creatrix.quiz.faculty.quizzes

import android.content.DialogInterface

internal object CancelPublishListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }
}
