/*
 * Writes messages to the Android log at info level under the tag "BaseLog"; both methods behave
 * the same.
 */
package com.example.lib_common.adc;

import android.util.Log;

public class BaseLog {

        public void log(String str) {
            Log.i("BaseLog", str);
        }

        public void info(String str) {
            Log.i("BaseLog", str);
        }

}
