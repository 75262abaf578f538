/*
 * Opens the attendance view screen when a broadcast arrives with the action "attendance_view",
 * matched case-insensitively, and passes on its schedule_id and event_id extras; any other action
 * is only logged.
 */
package com.selrovik.creatrix.main.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.selrovik.creatrix.attendance.view.ViewStudentAttendance;
import com.selrovik.creatrix.support.apputility.AppLog;

public class ModuleIntercomReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Log.e("ModuleIntercomReceiver", "ModuleIntercomReceiver Triggered");
        if ("attendance_view".equalsIgnoreCase(intent.getAction())) {
            Intent i = new Intent();
            i.setClass(context, ViewStudentAttendance.class);
            i.putExtra("schedule_id", intent.getStringExtra("schedule_id"));
            i.putExtra("event_id", intent.getStringExtra("event_id"));
            // A receiver's context is not an activity, so starting an activity from it needs a new
            // task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else {
            AppLog.info("onReceive", intent.getAction());
        }
    }
}
