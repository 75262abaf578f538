package com.selrovik.creatrix.exam.examination

import android.content.DialogInterface

object ExamEntryActivityShowPopClosure : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }

}
