/*
 * Handles each firing of a repeating alarm. It reads the task_id extra, which is 0 if absent, and
 * logs the current time. It then re-arms the alarm for that same id through AlarmManagerUtil, so
 * the firings continue in a chain, and finally posts BusEvent 307 on RxBus.
 */
package com.example.lib_common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.lib_common.bus.BusEvent;
import com.example.lib_common.bus.RxBus;
import com.example.lib_common.utils.AlarmManagerUtil;
import com.example.lib_common.utils.DateTimeUtil;
import com.example.lib_common.utils.MLog;

public class AlarmReceiver extends BroadcastReceiver {
    public AlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 用id来确定是那个循环闹钟，根据id执行相应操作
        int requestId = intent.getIntExtra("task_id", 0);
        MLog.d("Alarm", "alarm：at " + DateTimeUtil.getCurrentDateTimeString() + " task_id:" + requestId);
        // 执行完操作重新设置这个requestId的循环闹钟，这样就可以保持循环执行
        AlarmManagerUtil.sendRepeatAlarmBroadcast(context, requestId, 0, 0L, 6 * 1000L,AlarmReceiver.class);
        // Other code learns of each firing by subscribing to RxBus and checking for BusEvent code
        // 307.
        RxBus.getDefault().post(new BusEvent(307));
    }
}
