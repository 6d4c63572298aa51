/*
 * Wraps one private SharedPreferences file for typed reads and writes. Each method opens the file
 * through the application context, so any Context can be passed without being retained. Writes use
 * apply, so they show in later reads at once and reach disk in the background.
 */
package com.example.lib_common.uiutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (login token, user id, current home, consent...).
 */
public class PreferencesUtils {
    /**
     * All keys share this one file, so emptyData clears every setting together.
     */
    private static final String NAME = "wxzn";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // Returns null when the key is absent.
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        // apply does not block or report failure; the value is visible to later reads at once.
        prefs(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /**
     * An absent key reads as false.
     */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** Forgets everything stored, as on logout. */
    public static void emptyData(Context context) {
        prefs(context).edit().clear().apply();
    }
}
