/*
 * Runs a four-key wall switch screen that labels each key from the device's loop list and sends a
 * switch command, or calls active(device), when a key is tapped. It repaints key states from two
 * kinds of incoming report. setKey runs once while observers are wired and again whenever mDevice
 * emits, so labels follow the current device. upState reads per-loop switch flags by position,
 * while upState1 reads a control result that lists loops by number; both map a flag to a key state
 * through loopStateType.
 */
package com.evrivex.module_home.activity

import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.adc.entity.device.MqContext
import com.example.lib_common.adc.entity.device.MqSwitch
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.DeviceLoop
import com.example.lib_common.entity2.ControlResult
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.utils.StringValue
import com.example.lib_common.widget.button.SwKey
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.databinding.ActivitySwitch4Binding
import com.qmuiteam.qmui.kotlin.onDebounceClick
import kotlinx.android.synthetic.main.activity_switch4.*

class Switch4Activity : DeviceBaseActivity<ActivitySwitch4Binding, BaseViewModel>() {

    // A plain BaseViewModel; all control logic here lives in the activity and its base class.
    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence {
        return StringValue.getString(this@Switch4Activity, "sw4Page_title")
    }

    override fun initViewObservable() {
        setKey()
        // Key N sends the loopNumber of loopDates[N-1], so loopDates must hold at least four
        // entries in key order. A mark other than 0, including a null mark, goes to active(device)
        // instead of switching.
        swKey1.clicks()
            .subscribe({
                if (device.mark?.toInt() == 0) {
                    ActionManager.switch(device, device.loopDates[0].loopNumber)
                } else {
                    active(device)
                }
            }, {
                // Errors are only printed, and under the RxJava contract an error ends this key's
                // click stream.
                it.printStackTrace()
            })
        swKey2.clicks()
            .subscribe({
                if (device.mark?.toInt() == 0) {
                    ActionManager.switch(device, device.loopDates[1].loopNumber)
                } else {
                    active(device)
                }
            }, {
                it.printStackTrace()
            })
        swKey3.clicks()
            .subscribe({
                if (device.mark?.toInt() == 0) {
                    ActionManager.switch(device, device.loopDates[2].loopNumber)
                } else {
                    active(device)
                }
            }, {
                it.printStackTrace()
            })
        swKey4.clicks()
            .subscribe({
                if (device.mark?.toInt() == 0) {
                    ActionManager.switch(device, device.loopDates[3].loopNumber)
                } else {
                    active(device)
                }
            }, {
                it.printStackTrace()
            })
        //定时器
        layout_timing.onDebounceClick {
            // Only the timing flag is passed and no device, so the scene editor opens without a
            // preselected device.
            RouterUtil.build("/scene/activity/CreateSceneActivity")
                .withBoolean("scene_is_timing", true)
                .launch()
        }
        //联动
        layout_scene.onDebounceClick {
            // Passes this device along with the device flag, so the editor starts bound to it.
            RouterUtil.build("/scene/activity/CreateSceneActivity")
                .withBoolean("scene_is_device", true)
                .withSerializable("scene_device", device)
                .launch()
        }
        // Re-labels the keys on every device update but leaves their on/off states as they are
        // until the next report arrives.
        mDevice.observe(this) {
            setKey()
        }
    }


    // Loop type "16" always shows flash, whatever open is. Otherwise open true gives on and false
    // gives off; for example, type "1" with open false gives off.
    private fun loopStateType(loop: DeviceLoop, open: Boolean): SwKey.State {
        return if (loop.loopType == "16") SwKey.State.flash else if (open) SwKey.State.on else SwKey.State.off
    }

    override fun upState(context: MqContext) {
        // Only a context whose function value is 1000104 updates the keys; any other report is
        // ignored. Switch entries 0 to 3 are cast to MqSwitch and paired by position with
        // loopDates 0 to 3.
        if (context.function?.toInt() == 1000104) {
            swKey1.state = loopStateType(device.loopDates[0], (context.swtich[0] as MqSwitch).isOpen)
            swKey2.state = loopStateType(device.loopDates[1], (context.swtich[1] as MqSwitch).isOpen)
            swKey3.state = loopStateType(device.loopDates[2], (context.swtich[2] as MqSwitch).isOpen)
            swKey4.state = loopStateType(device.loopDates[3], (context.swtich[3] as MqSwitch).isOpen)
        }
    }

    override fun upState1(controlResult: Any, type: String) {
        (controlResult as ControlResult).apply {
            // Because apply is inline, this return leaves upState1 itself, so a result for another
            // device changes nothing.
            if (deviceId != device.id) {
                return
            }
            // Only the "switch" type is handled; any other type has no effect.
            when (type) {
                "switch" -> {
                    // The lambda parameter shadows the outer controlResult, so loopNumber and
                    // status here belong to each list item. Items are matched by loop number as a
                    // string; for example, "3" sets swKey3 using loopDates[2]. A number with no
                    // matching branch is skipped.
                    list.forEach { controlResult ->
                        if (controlResult.loopNumber == "1") {
                            swKey1.state =
                                loopStateType(
                                    device.loopDates[0],
                                    controlResult.status == switchOn
                                )
                        }
                        if (controlResult.loopNumber == "2") {
                            swKey2.state =
                                loopStateType(
                                    device.loopDates[1],
                                    controlResult.status == switchOn
                                )
                        }
                        if (controlResult.loopNumber == "3") {
                            swKey3.state =
                                loopStateType(
                                    device.loopDates[2],
                                    controlResult.status == switchOn
                                )
                        }
                        if (controlResult.loopNumber == "4") {
                            swKey4.state =
                                loopStateType(
                                    device.loopDates[3],
                                    controlResult.status == switchOn
                                )
                        }
                        if (controlResult.loopNumber == "5") {
                            swKey5.state =
                                loopStateType(
                                    device.loopDates[4],
                                    controlResult.status == switchOn
                                )
                        }
                        if (controlResult.loopNumber == "6") {
                            swKey6.state =
                                loopStateType(
                                    device.loopDates[5],
                                    controlResult.status == switchOn
                                )
                        }
                    }
                }
            }

        }

    }

    fun setKey() {
        // Indices past 3 match no branch and are ignored. With fewer than four loops, the
        // remaining keys keep their previous name and icon.
        device.loopDates.forEachIndexed { index, loop ->
            when (index) {
                0 -> {
                    swKey1.setKeyName(loop.loopName)
                    swKey1.setKeyIcon(loop.imageName)
                }
                1 -> {
                    swKey2.setKeyName(loop.loopName)
                    swKey2.setKeyIcon(loop.imageName)
                }
                2 -> {
                    swKey3.setKeyName(loop.loopName)
                    swKey3.setKeyIcon(loop.imageName)
                }
                3 -> {
                    swKey4.setKeyName(loop.loopName)
                    swKey4.setKeyIcon(loop.imageName)
                }
            }
        }
    }

}
