/*
 * Click handler that only dismisses the given alert dialog, leaving the exam screen as it was.
 */
package com.selrovik.creatrix.exam.examination

import android.app.AlertDialog
import android.view.View

class ReturnToExamClickListener(private val alertDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        alertDialog.dismiss()
    }
}
