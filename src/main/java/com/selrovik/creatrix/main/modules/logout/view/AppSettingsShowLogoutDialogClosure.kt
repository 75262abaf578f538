package com.selrovik.creatrix.main.modules.logout.view

import android.content.DialogInterface

/**
 * Handles the OnClick events for the logout dialog.
 * <p>
 * Do nothing. Only dismiss the dialog.
 */
internal object AppSettingsShowLogoutDialogClosure : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
