/*
 * A short-lived service that turns a start Intent into an alarm. It reads "alarm_time" and
 * "task_id" and parses the time with the shared date-time pattern. It hands both to
 * AlarmManagerUtil with a 6 s interval and the AlarmReceiver class, then stops itself straight
 * away.
 */
package com.example.lib_common.service;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.IBinder;

import com.example.lib_common.receiver.AlarmReceiver;
import com.example.lib_common.utils.AlarmManagerUtil;
import com.example.lib_common.utils.DateTimeUtil;
import com.example.lib_common.utils.MLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 定时器服务: started with "alarm_time" (yyyy-MM-dd HH:mm:ss) and "task_id"; sets the alarm of
 * that task to go off at alarm_time. AlarmReceiver then re-arms it every 6 s.
 */
public class AlarmService extends BaseService {

    public AlarmService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String alarmTime = intent.getStringExtra("alarm_time");
            // A missing task id becomes 0, which is then also the PendingIntent request code.
            int taskId = intent.getIntExtra("task_id", 0);
            // Stays 0 when the time is missing or cannot be parsed. AlarmManagerUtil treats 0 as
            // interval-from-now, so the alarm then fires about 6 s later.
            long time = 0L;
            if (alarmTime != null) {
                try {
                    // Parsed in the default locale and time zone, so the same string means a
                    // different instant on devices in other zones.
                    time = new SimpleDateFormat(DateTimeUtil.DATE_TIME_PATTERN, Locale.getDefault()).parse(alarmTime).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            MLog.d("Alarm", "set alarm at " + alarmTime + " task_id:" + taskId);
            // The 6000 ms interval is used for the trigger time only when time is 0; otherwise the
            // parsed time is used.
            AlarmManagerUtil.sendRepeatAlarmBroadcast(this, taskId, AlarmManager.RTC_WAKEUP, time, 6 * 1000L, AlarmReceiver.class);
        }
        // stopSelf(startId) stops the service only if no newer start request has arrived since.
        stopSelf(startId);
        // Not restarted if the process is killed; the alarm is already handed to AlarmManager by
        // then.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only: binding returns null.
        return null;
    }
}
