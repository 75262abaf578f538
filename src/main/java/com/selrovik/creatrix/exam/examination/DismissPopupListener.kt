/*
 * Shared dialog button handler; whichever button is pressed, it just dismisses the dialog.
 */
package com.selrovik.creatrix.exam.examination

import android.content.DialogInterface

object DismissPopupListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
