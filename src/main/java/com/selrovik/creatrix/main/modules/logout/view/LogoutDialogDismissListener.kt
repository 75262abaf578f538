package com.selrovik.creatrix.main.modules.logout.view

import android.content.DialogInterface

/**
 * Handles the OnClick events for the logout dialog.
 * <p>
 * Do nothing. Only dismiss the dialog.
 */
internal object LogoutDialogDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
