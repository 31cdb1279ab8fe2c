package com.sydarix.common;

import android.util.Log;

/**
 * Debug logging that can be switched on or off; ADListenerHelper.init switches it on.
 */
public class LogUtil {

    private static boolean isLog = false;

    public static void initLog(Boolean mIsLog) {
        isLog = mIsLog != null && mIsLog;
    }

    public static void debug(String tag, String msg) {
        if (isLog) {
            Log.d(tag, msg);
        }
    }
}
