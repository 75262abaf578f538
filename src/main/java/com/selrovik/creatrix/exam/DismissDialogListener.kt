/*
 * Shared dialog button handler that only dismisses the dialog it is called from.
 */
package com.selrovik.creatrix.exam

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
    }
}
