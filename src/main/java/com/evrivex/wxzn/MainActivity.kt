/*
 * Starts the MQTT service when the screen's data is initialized and, on each resume, arms a
 * countdown that routes to the short-message login screen with an empty hint. A generation counter
 * shared by onResume, onPause and the timer callback lets only the timer from the latest unpaused
 * resume navigate.
 */
package com.evrivex.wxzn

import android.os.Build
import android.os.Bundle
import android.content.Intent
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.base.KLog
import com.example.lib_common.service.MyMqttService
import com.example.lib_common.uiutils.TimerUtil
import com.example.lib_common.utils.RouterUtil
import com.evrivex.wxzn.databinding.ActivityMainBinding

class MainActivity : BaseActivity<ActivityMainBinding, BaseViewModel>() {
    @Volatile
    private var timerGeneration = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViewObservable() {
        setStatusBarColor(this, R.color.transparent)
        super.initViewObservable()
    }

    override fun initData() {
        super.initData()

        val intent = Intent(this, MyMqttService::class.java)
        // From API 26 the foreground start is used, which obliges the service to call
        // startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }


    override fun onResume() {
        super.onResume()
        val generation = ++timerGeneration
        /**
         * 获取定时器
         */
        TimerUtil.builder().countDown().setTimeRun(object : TimerUtil.TimeRun {
            override fun run() {
                // Stale timers quit: resume captures 1, pause makes the counter 2, so the firing
                // timer sees 1 != 2 and does not navigate.
                if (generation != timerGeneration) return
                RouterUtil.build("/login/activity/shortMessageLoginActivity").withString("hint", "").launch()
                KLog.i("run")
            }

            override fun dis() {
                KLog.i("dis")
            }
        }).start(1)
    }

    override fun onPause() {
        super.onPause()
        timerGeneration++
    }

    override fun initViewModel(): BaseViewModel {
            return BaseViewModel()
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_action_main
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }
}
