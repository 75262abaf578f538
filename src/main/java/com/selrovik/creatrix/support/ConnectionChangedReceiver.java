/*
 * Turns each received broadcast into an in-app local "toolbar_event" intent flagged isForInternet
 * and carrying the current isConnected state, so in-app listeners can react to connectivity
 * changes.
 */
package com.selrovik.creatrix.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrovik.creatrix.support.apputility.AppUtils;

public class ConnectionChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LocalBroadcastManager eventManager = LocalBroadcastManager.getInstance(context);
        Intent connectionIntent = new Intent("toolbar_event");
        connectionIntent.putExtra("isForInternet", true);
        if (AppUtils.isNetworkAvailable(context)) {
            connectionIntent.putExtra("isConnected", true);
        } else {
            connectionIntent.putExtra("isConnected", false);
        }
        eventManager.sendBroadcast(connectionIntent);
    }
}
