package com.selrovik.creatrix.support.apputility;

import android.util.Log;

/**
 * Logging for the whole app, through android.util.Log. Info lines (request and response dumps)
 * are written only while isDebug is on; warnings and errors are always written.
 */
public class AppLog {

    /**
     * Debug switch: turns on info logging, the HTTP body logger of CreatrixEndPoint and the
     * debug-only views. Off for release.
     */
    public static boolean isDebug = false;

    private AppLog() {

    }

    public static void info(String tag, String message) {
        if (isDebug) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void warning(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
