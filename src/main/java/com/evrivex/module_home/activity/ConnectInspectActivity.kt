/*
 * Shows a staged connection check in which three InspectItemView rows for permission, search and
 * connect are rebuilt and the first is started. A timer callback then marks rows as succeeded or
 * failed when its value equals 7, 4 or 0. The left action button reruns the same sequence. The
 * button is throttled so that only the first click in each one-second window gets through.
 */
package com.evrivex.module_home.activity

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.uiutils.RxTimerUtil
import com.example.lib_common.utils.StringValue
import com.example.lib_common.widget.button.InspectItemView
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityConnectInspectBinding
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import java.util.concurrent.TimeUnit

class ConnectInspectActivity : BaseActivity<ActivityConnectInspectBinding, BaseViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_connect_inspect
    override fun initViewModel(): BaseViewModel = BaseViewModel()

    override fun getTitleText(): CharSequence {

        return StringValue.getString(this, "connect_device_title")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        test()
        findViewById<QMUIRoundButton>(R.id.btn_left_action).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)//1秒内只允许点击1次
            .subscribe(
               {
                   test()
               },
               { throwable: Throwable? ->
                   throwable!!.printStackTrace()
               }
           )
    }

    fun test(){
        // Clearing the layout and the error hint first keeps a rerun from stacking a second set of
        // rows under the old ones and from leaving a stale failure message.
        findViewById<LinearLayoutCompat>(R.id.inspectContextLayout).removeAllViews()
        findViewById<TextView>(R.id.errHint).setText("")
        val inspectItemView1 =
            InspectItemView(this, getString(R.string.home_bluetooth_permission_check_tip1))
        val inspectItemView2 =
            InspectItemView(this, getString(R.string.voice_bluetooth_search))
        val inspectItemView3 =
            InspectItemView(this, getString(R.string.voice_bluetooth_connect))
        findViewById<LinearLayoutCompat>(R.id.inspectContextLayout).addView(inspectItemView1)
        findViewById<LinearLayoutCompat>(R.id.inspectContextLayout).addView(inspectItemView2)
        findViewById<LinearLayoutCompat>(R.id.inspectContextLayout).addView(inspectItemView3)
        inspectItemView1.start()
        // Only the values 7, 4 and 0 change the UI; any other value is just printed. At 7, row one
        // succeeds and row two starts. At 4, row two succeeds and row three starts. At 0, row
        // three fails and the hint shows the cannot-connect text.
        RxTimerUtil.timer(10) {
            println(it)
            if(it == 7L){
                inspectItemView1.setSuccess()
                inspectItemView2.start()
            }else if(it == 4L){
                inspectItemView2.setSuccess()
                inspectItemView3.start()
            }else if(it == 0L){
                inspectItemView3.setErr()
                findViewById<TextView>(R.id.errHint).setText(getString(R.string.home_voice_cannot_connect))
            }
        }
    }
}
