/*
 * Controls a device with two switch loops through two SwKey buttons. A click sends a switch
 * command for that key's loop when device.mark is 0, and calls active(device) otherwise. Key names
 * and icons come from device.loopDates, and setKey reapplies them each time mDevice emits. Key
 * states are updated from two sources: upState handles MQ contexts, and upState1 handles control
 * results. Both turn a loop and an open flag into a SwKey state through loopStateType. The timing
 * and scene rows open the scene-creation route, each with a different flag.
 */
package com.evrivex.module_home.activity

import android.view.View
import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.adc.entity.device.MqContext
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.DeviceLoop
import com.example.lib_common.entity2.ControlResult
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.utils.StringValue
import com.example.lib_common.widget.button.SwKey
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivitySwitch2Binding
import com.qmuiteam.qmui.kotlin.onDebounceClick

class Switch2Activity : DeviceBaseActivity<ActivitySwitch2Binding, BaseViewModel>() {
    override fun initViewModel():BaseViewModel {
        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence {
        return StringValue.getString(this, "sw2Page_title")
    }

    override fun initViewObservable() {
        setKey()
        val swKey1 = findViewById<SwKey>(R.id.swKey1)
        swKey1.clicks().subscribe(
            {
                // This needs loopDates to hold at least one entry. The command carries the loop's
                // own loopNumber rather than the key's position.
                if (device.mark == 0) {
                    ActionManager.switch_(device,device.loopDates[0].loopNumber)
                } else {
                    active(device)
                }
            },
            {
                // Errors that reach the subscriber are only printed.
                it.printStackTrace()
            }
        )
        val swKey2 = findViewById<SwKey>(R.id.swKey2)
        swKey2.clicks().subscribe(
            {
                if (device.mark == 0) {
                    ActionManager.switch_(device,device.loopDates[1].loopNumber)
                } else {
                    active(device)
                }
            },
            {
                it.printStackTrace()
            })
        findViewById<View>(R.id.layout_timing).onDebounceClick {
            RouterUtil.build("/scene/activity/CreateSceneActivity")
                .withBoolean("scene_is_timing", true).launch()
        }
        // The scene route gets the whole device as a serializable extra, along with the flag.
        findViewById<View>(R.id.layout_scene).onDebounceClick {
            RouterUtil.build("/scene/activity/CreateSceneActivity")
                .withBoolean("scene_is_device", true).withSerializable("scene_device",
                    device).launch()
        }

        // setKey runs again on every device update, so names and icons follow changes to
        // loopDates.
        mDevice.observe(this) {
            setKey()
        }
    }
    /**
     * loopType "16" gives flash whatever the open flag says. Any other loop type gives on when
     * open is true and off when it is false.
     */
    private fun loopStateType(loop: DeviceLoop,      open: Boolean): SwKey.State {
        return if(loop.loopType == "16"){
            SwKey.State.flash
        }else{
            if(open){
                SwKey.State.on
            }else{
                SwKey.State.off
            }
        }
    }
    override fun upState(context: MqContext) {
        // Only contexts with this function code change the keys. swtich entries 0 and 1 pair with
        // loopDates entries 0 and 1 by position.
        if(context.function == 1000104) {
            findViewById<SwKey>(R.id.swKey1).state = loopStateType(device.loopDates[0],context.swtich[0].isOpen)
            findViewById<SwKey>(R.id.swKey2).state = loopStateType(device.loopDates[1],context.swtich[1].isOpen)
        }
    }

    override fun upState1(controlResult: Any, type: String) {
        val result = controlResult as ControlResult

        // Results for any other device id leave the keys untouched.
        if (result.deviceId != device.id) {
            return
        }
        when(type){
            "switch" ->{
                // Each entry is matched to a key by its loopNumber string. For example, loopNumber
                // "2" with a status equal to switchOn sets swKey2 to on, unless loopDates[1] has
                // loopType "16", which gives flash.
                result.list.forEach { dto ->
                    if (dto.loopNumber == "1") {
                        findViewById<SwKey>(R.id.swKey1).state = loopStateType(device.loopDates[0],dto.status == switchOn)
                    }
                    if (dto.loopNumber == "2") {
                        findViewById<SwKey>(R.id.swKey2).state = loopStateType(device.loopDates[1],dto.status == switchOn)
                    }
                    if (dto.loopNumber == "3") {
                        findViewById<SwKey>(R.id.swKey3).state = loopStateType(device.loopDates[2],dto.status == switchOn)
                    }
                    if (dto.loopNumber == "4") {
                        findViewById<SwKey>(R.id.swKey4).state = loopStateType(device.loopDates[3],dto.status == switchOn)
                    }
                    if (dto.loopNumber == "5") {
                        findViewById<SwKey>(R.id.swKey5).state = loopStateType(device.loopDates[4],dto.status == switchOn)
                    }
                    if (dto.loopNumber == "6") {
                        findViewById<SwKey>(R.id.swKey6).state = loopStateType(device.loopDates[5],dto.status == switchOn)
                    }
                }
            }
        }

    }
    /**
     * Only the first two loops set names and icons; any further loops are skipped. With fewer
     * loops, the keys left over keep their current labels.
     */
    fun setKey(){
        device.loopDates.forEachIndexed { index, loop ->
            if (index == 0){
                findViewById<SwKey>(R.id.swKey1).keyName = loop.loopName
                findViewById<SwKey>(R.id.swKey1).keyIcon = loop.imageName
            }else if (index == 1){
                findViewById<SwKey>(R.id.swKey2).keyName = loop.loopName
                findViewById<SwKey>(R.id.swKey2).keyIcon = loop.imageName
            }
        }
    }
}
