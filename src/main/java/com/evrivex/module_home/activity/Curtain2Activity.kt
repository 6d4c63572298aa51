/*
 * Drives a two-loop curtain panel: the first loop is labelled curtain and the second screening,
 * and each has open, pause and close buttons. Each button either sends a curtain command for its
 * loop number or calls active(device), depending on device.mark. Status pushes come back through
 * upState1. upState1 clears all six icons with resetLoopAllStatus and then lights each one
 * reported by setState, so the icons show only the latest report.
 */
package com.evrivex.module_home.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.ControlResult
import com.example.lib_common.utils.RouterUtil
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityCurtain2Binding
import com.qmuiteam.qmui.kotlin.onDebounceClick

class Curtain2Activity : DeviceBaseActivity<ActivityCurtain2Binding, BaseViewModel>() {

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // device.loopDates must hold at least two entries, because index 0 labels the curtain row
        // and index 1 labels the screening row.
        findViewById<TextView>(R.id.tv_label_curtain).text = device.loopDates[0].loopName
        findViewById<TextView>(R.id.tv_label_screening).text = device.loopDates[1].loopName
        // The curtain row uses loop numbers 1 for open, 3 for pause and 2 for close. These are the
        // same numbers setState maps back to the open1, stop1 and close1 icons.
        findViewById<LinearLayout>(R.id.layout_curtain_open).clicks()
            .subscribe({
                // Only mark 0 sends the command. Any other mark calls active(device) instead, so a
                // tap does not reach ActionManager.curtain.
                if (device.mark==0){
                    ActionManager.curtain(device,1,devOpen)
                }else{
                    active(device)
                }
            }) { throwable ->
                throwable.printStackTrace()
            }

        findViewById<LinearLayout>(R.id.layout_curtain_pause).clicks()
            .subscribe({
                if (device.mark==0){
                    ActionManager.curtain(device,3,devStop)
                }else{
                    active(device)
                }
            }) { throwable ->
                throwable.printStackTrace()
            }

        findViewById<LinearLayout>(R.id.layout_curtain_close).clicks()
            .subscribe({
                if (device.mark==0){
                    ActionManager.curtain(device,2,devClose)
                }else{
                    active(device)
                }
            }) { throwable ->
                throwable.printStackTrace()
            }
        // The screening row uses loop numbers 4 for open, 6 for pause and 5 for close. These match
        // the open2, stop2 and close2 icons in setState.
        findViewById<LinearLayout>(R.id.layout_screening_open).clicks()
            .subscribe({
                if (device.mark==0){
                    ActionManager.curtain(device,4,devOpen)
                }else{
                    active(device)
                }
            }) { throwable ->
                throwable.printStackTrace()
            }
        findViewById<LinearLayout>(R.id.layout_screening_pause).clicks()
            .subscribe({
                if (device.mark==0){
                    ActionManager.curtain(device,6,devStop)
                }else {
                    active(device)
                }
            }) { throwable ->
                throwable.printStackTrace()
            }
        findViewById<LinearLayout>(R.id.layout_screening_close).clicks()
            .subscribe({
                if (device.mark==0){
                    ActionManager.curtain(device,5,devClose)
                }else{
                    active(device)
                }
            }) { throwable ->
                throwable.printStackTrace()
            }
        // Opens scene creation in timing mode. No device is attached, unlike the scene menu below.
        findViewById<View>(R.id.menu_timing).onDebounceClick {
            ARouter.getInstance().build("/scene/activity/CreateSceneActivity").withBoolean("scene_is_timing",true).navigation()
        }
        // Passes the whole device as a serializable extra, so the scene screen starts from this
        // device.
        findViewById<View>(R.id.menu_scene).onDebounceClick {
            RouterUtil.build("/scene/activity/CreateSceneActivity")
                .withBoolean("scene_is_device",true)
                .withSerializable("scene_device",device)
                .launch()
        }
        // The labels are re-read from the device field, not from the value mDevice emits, so they
        // refresh only if that field holds the updated device.
        mDevice.observe(this){
            findViewById<TextView>(R.id.tv_label_curtain).text = device.loopDates[0].loopName
            findViewById<TextView>(R.id.tv_label_screening).text = device.loopDates[1].loopName
        }



    }

    /**
     * Any controlResult that is not a ControlResult fails the cast. Results for another device id,
     * or with a type other than "curtain", leave the icons as they are.
     */
    override fun upState1(controlResult: Any, type: String) {
        val result = controlResult as ControlResult
        if (result.deviceId != device.id) return
        if (type == "curtain") {
            // The reset runs before the list is applied, so icons lit by an earlier report go dark
            // unless this report lights them again. An empty list leaves all six dark.
            resetLoopAllStatus()
            result.list.forEach {
                val loopNumber=it.loopNumber
                val status = it.status
                setState(loopNumber,status)
            }
        }
    }

    /**
     * Only status "64" lights an icon, and any other status leaves it as reset. For example,
     * loopNumber "5" with status "64" lights iv_curtain_close2. Loop numbers outside "1" to "6"
     * change nothing.
     */
    fun setState(loopNumber: String, status: String) {
        if (status == "64"){
            if (loopNumber == "1") {
                findViewById<ImageView>(R.id.iv_curtain_open1).setImageResource(R.mipmap.ic_curtain_open_light)
            }
            if (loopNumber == "2") {
                findViewById<ImageView>(R.id.iv_curtain_close1).setImageResource(R.mipmap.ic_curtain_close_light)
            }
            if (loopNumber == "3") {
                findViewById<ImageView>(R.id.iv_curtain_stop1).setImageResource(R.mipmap.ic_curtain_play_light)
            }
            if (loopNumber == "4") {
                findViewById<ImageView>(R.id.iv_curtain_open2).setImageResource(R.mipmap.ic_curtain_open_light)
            }

            if (loopNumber == "5") {
                findViewById<ImageView>(R.id.iv_curtain_close2).setImageResource(R.mipmap.ic_curtain_close_light)
            }
            if (loopNumber == "6") {
                findViewById<ImageView>(R.id.iv_curtain_stop2).setImageResource(R.mipmap.ic_curtain_play_light)
            }
        }
    }

    fun resetLoopAllStatus() {
        findViewById<ImageView>(R.id.iv_curtain_open1).setImageResource(R.mipmap.ic_curtain_open)
        findViewById<ImageView>(R.id.iv_curtain_close1).setImageResource(R.mipmap.ic_curtain_close)
        findViewById<ImageView>(R.id.iv_curtain_stop1).setImageResource(R.mipmap.ic_curtain_play)
        findViewById<ImageView>(R.id.iv_curtain_open2).setImageResource(R.mipmap.ic_curtain_open)
        findViewById<ImageView>(R.id.iv_curtain_close2).setImageResource(R.mipmap.ic_curtain_close)
        findViewById<ImageView>(R.id.iv_curtain_stop2).setImageResource(R.mipmap.ic_curtain_play)
    }

}
