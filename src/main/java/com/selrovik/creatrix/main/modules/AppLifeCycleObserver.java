package com.selrovik.creatrix.main.modules;

import android.content.Context;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.selrovik.creatrix.main.receivers.ModuleIntercomReceiver;

public class AppLifeCycleObserver implements LifecycleObserver {

    private Context mContext;
    private ModuleIntercomReceiver receiver;

    public AppLifeCycleObserver(Context context) {
        this.mContext = context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppStarts() {

        /*
         * While the App comes to the Foreground this code would be executed*/

        IntentFilter attendanceFilter = new IntentFilter("attendance_view");
        receiver = new ModuleIntercomReceiver();
        mContext.registerReceiver(receiver, attendanceFilter);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {

        /*
         * While the App goes to the Background this code would be executed*/
        mContext.unregisterReceiver(receiver);

    }
}
