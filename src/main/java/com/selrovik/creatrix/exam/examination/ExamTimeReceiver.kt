/*
 * Broadcast receiver whose onReceive ignores every intent, so delivering one has no effect.
 */
package com.selrovik.creatrix.exam.examination

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ExamTimeReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }

}
