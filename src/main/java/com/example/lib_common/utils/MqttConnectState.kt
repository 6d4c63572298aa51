/*
 * Tracks whether an MQTT reply follows a publish. publish stores the topic's last segment and
 * starts a timer, and arraived flags any incoming topic that contains that segment. The timer
 * callback shows a toast when no match came, choosing the message by the time elapsed since
 * setTime.
 */
package com.example.lib_common.utils

import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.uiutils.RxTimerUtil

object MqttConnectState {
    var actionResult = false
    var time = 0L
    var mTopic: String = ""

    fun publish(topic: String) {
        // Keeps the text after the last "_", or else after the last "/": "dev_42" gives "42" and
        // "home/lamp" gives "lamp".
        mTopic = if (topic.contains("_")){
            topic.substring(topic.lastIndexOf("_")+1, topic.length)
        }else{
            topic.substring(topic.lastIndexOf("/")+1, topic.length)
        }
        actionTimeOut()
    }
    fun setTime() {
        time = System.currentTimeMillis()
    }


    fun arraived(topic: String) {
        if (topic.contains(mTopic)) {
            actionResult = true
        }
    }

    private fun actionTimeOut() {
        actionResult = false
        RxTimerUtil.timer(10, RxTimerUtil.IRxNext {
            if (it != null && it == 0L) {
                if (!actionResult) {
                    var time2 = System.currentTimeMillis()
                    // If setTime was never called, time is 0, so this branch's message is the one
                    // shown.
                    if (time2 - time > 10 * 1000) {
                        ToastUtils.showShort("网关未上线")
                    } else {
                        ToastUtils.showShort("设备未上线")
                    }
                }
            }
        })
    }
}
