/*
 * Drives an eight-key wall-switch screen. Each on-screen key sends a switch command for one of the
 * device's loops, and incoming device reports repaint the keys as on, off or flashing. Taps pass a
 * check on device.mark, then go to ActionManager.switch with the loop number at the same position
 * in device.loopDates. Two report paths share loopStateType: upState reads MqContext switch arrays
 * by position, while upState1 reads ControlResult entries by loop number string. setKey labels the
 * keys from loopDates at start and again whenever mDevice emits.
 */
package com.evrivex.module_home.activity

import android.view.View
import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.adc.entity.device.MqContext
import com.example.lib_common.adc.entity.device.MqSwitch
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.DeviceLoop
import com.example.lib_common.entity2.ControlResult
import com.example.lib_common.utils.DeviceType
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.utils.StringValue
import com.example.lib_common.widget.button.SwKey
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivitySwitch8Binding
import com.qmuiteam.qmui.kotlin.onDebounceClick
import kotlinx.android.synthetic.main.activity_switch8.*

class Switch8Activity : DeviceBaseActivity<ActivitySwitch8Binding, BaseViewModel>(){


    override fun initViewModel(): BaseViewModel  = BaseViewModel()

    override fun getTitleText(): CharSequence {
        return StringValue.getString(this, "sw6Page_title")
    }


    // Wires all input once: eight key streams, two scene shortcuts and the device observer. setKey
    // runs first, so the keys carry names before any tap or report arrives.
    override   fun initViewObservable(){
        setKey()
        // Every key handler follows the same rule. If device.mark is null or anything other than
        // 0, active(device) is called and no command is sent. Only when mark is 0 does it send
        // ActionManager.switch with the loopNumber stored at the key's position. Example: mark 0
        // and a tap on swKey3 sends loopDates[2].loopNumber.
        swKey1.clicks()
            .subscribe({
                if(this.device.mark == null || this.device.mark != 0){
                    active(this.device)
                }else{
                    // The lookup needs loopDates to hold at least this many entries. With a
                    // shorter list the lookup throws, RxJava passes the error to printStackTrace,
                    // and that key's subscription ends.
                    ActionManager.switch(this.device,this.device.loopDates[0].loopNumber)
                }
            },{it.printStackTrace()})
        swKey2.clicks()
            .subscribe({
                if(this.device.mark == null || this.device.mark != 0){
                    active(this.device)
                }else{
                    ActionManager.switch(this.device,this.device.loopDates[1].loopNumber)
                }
            },{it.printStackTrace()})
        swKey3.clicks()
            .subscribe({
                if(this.device.mark == null || this.device.mark != 0){
                    active(this.device)
                }else{
                    ActionManager.switch(this.device,this.device.loopDates[2].loopNumber)
                }
            },{it.printStackTrace()})
        swKey4.clicks()
            .subscribe({
                if(this.device.mark == null || this.device.mark != 0){
                    active(this.device)
                }else{
                    ActionManager.switch(this.device,this.device.loopDates[3].loopNumber)
                }
            },{it.printStackTrace()})
        swKey5.clicks()
            .subscribe({
                if(this.device.mark == null || this.device.mark != 0){
                    active(this.device)
                }else{
                    ActionManager.switch(this.device,this.device.loopDates[4].loopNumber)
                }
            },{it.printStackTrace()})
        swKey6.clicks()
            .subscribe({
                if(this.device.mark == null || this.device.mark != 0){
                    active(this.device)
                }else{
                    ActionManager.switch(this.device,this.device.loopDates[5].loopNumber)
                }
            },{it.printStackTrace()})
        swKey7.clicks()
            .subscribe({
                if(this.device.mark == null || this.device.mark != 0){
                    active(this.device)
                }else{
                    ActionManager.switch(this.device,this.device.loopDates[6].loopNumber)
                }
            },{it.printStackTrace()})
        swKey8.clicks()
            .subscribe({
                if(this.device.mark == null || this.device.mark != 0){
                    active(this.device)
                }else{
                    ActionManager.switch(this.device,this.device.loopDates[7].loopNumber)
                }
            },{it.printStackTrace()})
        // onDebounceClick drops taps that come too soon after one another. This shortcut opens the
        // scene editor with scene_is_timing set and passes no device.
        findViewById<View>(R.id.layout_timing).onDebounceClick {
            RouterUtil.build("/scene/activity/CreateSceneActivity")
                .withBoolean("scene_is_timing", true).launch()
        }
        // Opens the same scene editor in device mode and passes the whole device as a Serializable
        // extra, so this route depends on the device type staying Serializable.
        findViewById<View>(R.id.layout_scene).onDebounceClick {
            RouterUtil.build("/scene/activity/CreateSceneActivity")
                .withBoolean("scene_is_device", true)
                .withSerializable("scene_device", this.device).launch()
        }
        // Reruns setKey on every mDevice emission, so renamed loops or changed icons show without
        // reopening the screen. Key on/off states are not touched here.
        mDevice.observe(this) {
            setKey()
        }
    }

    // Handles only messages whose function code equals 1000104 and ignores all others. The switch
    // array is read by position, and each entry read must be an MqSwitch or the cast throws.
    override fun upState(context: MqContext) {
        context.let {mqContext ->
            if(mqContext.function == 1000104){
                // deviceVersion1 updates only keys 1 to 4 from swtich[0..3] and leaves keys 5 to 8
                // as they were. deviceVersion2 updates all eight, and any other voiceVersion
                // updates nothing. Each branch needs swtich and loopDates to be at least as long
                // as the keys it fills.
                if(this.device.voiceVersion == DeviceType.deviceVersion1){
                    swKey1.setState(loopStateType(this.device.loopDates[0], (mqContext.swtich[0] as MqSwitch).isOpen))
                    swKey2.setState(loopStateType(this.device.loopDates[1], (mqContext.swtich[1] as MqSwitch).isOpen))
                    swKey3.setState(loopStateType(this.device.loopDates[2], (mqContext.swtich[2] as MqSwitch).isOpen))
                    swKey4.setState(loopStateType(this.device.loopDates[3], (mqContext.swtich[3] as MqSwitch).isOpen))
                }else if(this.device.voiceVersion == DeviceType.deviceVersion2){
                    swKey1.setState(loopStateType(this.device.loopDates[0], (mqContext.swtich[0] as MqSwitch).isOpen))
                    swKey2.setState(loopStateType(this.device.loopDates[1], (mqContext.swtich[1] as MqSwitch).isOpen))
                    swKey3.setState(loopStateType(this.device.loopDates[2], (mqContext.swtich[2] as MqSwitch).isOpen))
                    swKey4.setState(loopStateType(this.device.loopDates[3], (mqContext.swtich[3] as MqSwitch).isOpen))
                    swKey5.setState(loopStateType(this.device.loopDates[4], (mqContext.swtich[4] as MqSwitch).isOpen))
                    swKey6.setState(loopStateType(this.device.loopDates[5], (mqContext.swtich[5] as MqSwitch).isOpen))
                    swKey7.setState(loopStateType(this.device.loopDates[6], (mqContext.swtich[6] as MqSwitch).isOpen))
                    swKey8.setState(loopStateType(this.device.loopDates[7], (mqContext.swtich[7] as MqSwitch).isOpen))
                }
            }
        }
    }

    // A controlResult of any other type makes the cast throw. Reports for another device id, or
    // with a type other than "switch", change nothing.
    override fun upState1(controlResult: Any, type: String) {
        val control = controlResult as ControlResult
        if (control.deviceId != device.id) {
            return
        }
        if (type == "switch") {
            // Entries are matched by loopNumber string, not by list position. "1" to "8" map to
            // swKey1..swKey8 and loopDates[0..7], and any other value is skipped. Example:
            // loopNumber "3" with status equal to switchOn sets swKey3 from loopDates[2] with open
            // true, which shows on unless that loop's type is "16". If one loop appears twice, the
            // last entry wins.
            for (dto in control.list) {
                if (dto.loopNumber == "1") {
                    swKey1.setState(
                        loopStateType(
                            device.loopDates[0],
                            dto.status == switchOn,
                        ),
                    )
                }
                if (dto.loopNumber == "2") {
                    swKey2.setState(
                        loopStateType(
                            device.loopDates[1],
                            dto.status == switchOn,
                        ),
                    )
                }
                if (dto.loopNumber == "3") {
                    swKey3.setState(
                        loopStateType(
                            device.loopDates[2],
                            dto.status == switchOn,
                        ),
                    )
                }
                if (dto.loopNumber == "4") {
                    swKey4.setState(
                        loopStateType(
                            device.loopDates[3],
                            dto.status == switchOn,
                        ),
                    )
                }
                if (dto.loopNumber == "5") {
                    swKey5.setState(
                        loopStateType(
                            device.loopDates[4],
                            dto.status == switchOn,
                        ),
                    )
                }
                if (dto.loopNumber == "6") {
                    swKey6.setState(
                        loopStateType(
                            device.loopDates[5],
                            dto.status == switchOn,
                        ),
                    )
                }
                if (dto.loopNumber == "7") {
                    swKey7.setState(
                        loopStateType(
                            device.loopDates[6],
                            dto.status == switchOn,
                        ),
                    )
                }
                if (dto.loopNumber == "8") {
                    swKey8.setState(
                        loopStateType(
                            device.loopDates[7],
                            dto.status == switchOn,
                        ),
                    )
                }
            }
        }
    }

   // Used by both upState and upState1, so both report paths show the same state for the same loop
   // and flag. Example: any loop type other than "16" with open false gives off, and with open
   // true gives on.
   private fun  loopStateType(loop: DeviceLoop, open: Boolean): SwKey.State {
        // loop type "16" is always shown as flashing, regardless of on/off
        return if (loop.loopType == "16") {
            SwKey.State.flash
        } else if (open) {
                SwKey.State.on
            } else {
                SwKey.State.off
            }
    }

    // Labels keys by list position: entry 0 names swKey1 and entry 7 names swKey8. Entries past
    // index 7 are ignored. With fewer than eight entries, the remaining keys keep their earlier
    // name and icon. It is called from initViewObservable at start and from the mDevice observer.
    fun setKey() {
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
                    4 -> {
                        swKey5.setKeyName(loop.loopName)
                        swKey5.setKeyIcon(loop.imageName)
                    }
                    5 -> {
                        swKey6.setKeyName(loop.loopName)
                        swKey6.setKeyIcon(loop.imageName)
                    }
                    6 -> {
                        swKey7.setKeyName(loop.loopName)
                        swKey7.setKeyIcon(loop.imageName)
                    }
                    7 -> {
                        swKey8.setKeyName(loop.loopName)
                        swKey8.setKeyIcon(loop.imageName)
                    }
                }
            }
    }


}
