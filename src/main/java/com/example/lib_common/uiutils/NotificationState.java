/*
 * Posts a high-importance notification with a title and text on the "alarm" channel, creating the
 * channel first on Android O and later. Each call uses a fresh id, so notifications pile up
 * instead of replacing one another.
 */
package com.example.lib_common.uiutils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.example.lib_common.R;

/**
 * A system notification for device alarms.
 */
public class NotificationState {
    private static final String CHANNEL = "alarm";
    /**
     * Static and only incremented, so ids run 100, 101, ... within a process and restart from 100
     * after the process dies.
     */
    private static int id = 100;

    public static void show(Context context, String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every call; creating a channel that already exists does not change its
            // importance.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // The small icon is the app's own launcher icon from its ApplicationInfo.
        manager.notify(id++, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build());
    }
}
