package com.selrovik.creatrix.exam

import android.content.DialogInterface

internal object ExamFragmentShowAlertClosure : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
            di.dismiss()
    }
}
