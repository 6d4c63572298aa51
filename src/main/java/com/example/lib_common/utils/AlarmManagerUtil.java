package com.example.lib_common.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 闹钟: one exact alarm at a time per id; the receiver sets the next one, so it repeats.
 */
public class AlarmManagerUtil {

    /**
     * Sets an alarm that broadcasts to cls with the extra "task_id" = id.
     *
     * @param type           AlarmManager type, e.g. AlarmManager.RTC_WAKEUP (0)
     * @param firstTime      wall-clock time of the alarm in milliseconds; 0 means intervalMillis
     *                       from now
     * @param intervalMillis time until the alarm when firstTime is 0
     */
    public static void sendRepeatAlarmBroadcast(Context context, int id, int type, long firstTime,
                                                long intervalMillis, Class<?> cls) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) return;
        Intent intent = new Intent(context, cls);
        intent.putExtra("task_id", id);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long triggerAt = firstTime > 0 ? firstTime : System.currentTimeMillis() + intervalMillis;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(type, triggerAt, pendingIntent);
        } else {
            alarmManager.setExactAndAllowWhileIdle(type, triggerAt, pendingIntent);
        }
    }
}
