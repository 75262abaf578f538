/*
 * Bound service that schedules one local broadcast a fixed ten minutes before an exam's time runs
 * out. A client binds, gets the instance through MyLocalBinder.getService and calls
 * setTimerForCoundDown. Each call cancels any running timer before it may start a new one, so at
 * most one countdown exists. When the countdown ends, onFinish sends an Intent with action
 * ExamTimeBoundService through LocalBroadcastManager, which reaches only receivers in this process
 * that are registered for that action. onDestroy cancels the timer, so no broadcast fires after
 * the service is gone.
 */
package com.selrovik.creatrix.exam.examination

import android.app.ActivityManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.CountDownTimer
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ExamTimeService : Service() {
    private val myBinder = MyLocalBinder()
    private var simpleCountDownTimer: SimpleCountDownTimer? = null

    inner class MyLocalBinder : Binder() {
        fun getService(): ExamTimeService {
            return this@ExamTimeService
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return myBinder
    }

    override fun onDestroy() {
        simpleCountDownTimer?.cancel()
        simpleCountDownTimer = null
        super.onDestroy()
    }

    // Fires the broadcast ten minutes before the given time (in seconds) runs out.
    fun setTimerForCoundDown(timer: String) {
        simpleCountDownTimer?.cancel()
        simpleCountDownTimer = null
        // 1 * 10 * 60 * 1000 is 600,000 ms, or ten minutes; it is compared below in seconds, so
        // the threshold is 600.
        val end_time_in_millis: Long = 1 * 10 * 60 * 1000
        // At 600 seconds or less no new timer starts, and because the old one was already
        // cancelled nothing fires; a non-numeric string makes toLong throw NumberFormatException.
        if (timer.toLong() > end_time_in_millis / 1000) {
            val total_time: Long = timer.toLong() * 1000
            // For example, timer "3600" gives 3,600,000 - 600,000 = 3,000,000 ms, so the broadcast
            // fires after 50 minutes.
            val remaining_time: Long = total_time - end_time_in_millis
            simpleCountDownTimer =
                SimpleCountDownTimer(remaining_time, 1000)
            simpleCountDownTimer!!.start()
        }
    }

    inner class SimpleCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(l: Long) {}
        override fun onFinish() {
            sendMessageToActivity()
        }
    }

    private fun sendMessageToActivity() {
        val intent = Intent("ExamTimeBoundService")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Walks the services that ActivityManager reports as running and matches them by fully
     * qualified class name.
     */
    fun <T> isServiceRunning(service: Class<T>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (runningService in manager.getRunningServices(Int.MAX_VALUE)) {
            if (runningService.service.className == service.name) {
                return true
            }
        }
        return false
    }
}
