/*
 * Writes info and error lines to logcat under a fixed tag and debug lines under the caller's tag.
 * A null message is logged as the text null.
 */
package com.example.lib_common.base;

import android.util.Log;

/**
 * Logcat with the app's tag.
 */
public class KLog {
    private static final String TAG = "KLog";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
