package com.melnovik.util;

import android.util.Log;

/**
 * Static wrappers around android.util.Log. A null message is logged as "null".
 */
public class LogUtils {

    public static void errorLog(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void debugLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void infoLog(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
