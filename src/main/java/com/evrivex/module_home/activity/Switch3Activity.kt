/*
 * Shows a three-key switch device, where each key maps by position to device.loopDates. Taps
 * either switch that loop through ActionManager when device.mark is 0, or call active(device) for
 * any other mark. setKey labels the keys and runs once at start and again on every mDevice change.
 * Key states arrive on two paths: upState reads an MQ context by switch position, and upState1
 * reads a ControlResult by loop number. The timing and scene layouts open the scene-creation
 * route.
 */
package com.evrivex.module_home.activity

import androidx.lifecycle.Observer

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
import com.evrivex.module_home.databinding.ActivitySwitch3Binding
import com.qmuiteam.qmui.kotlin.onDebounceClick
import kotlinx.android.synthetic.main.activity_switch3.*

class Switch3Activity : DeviceBaseActivity<ActivitySwitch3Binding,BaseViewModel>() {
    override fun initViewModel(): BaseViewModel = BaseViewModel()
    override fun getTitleText(): CharSequence =StringValue.getString(this, "sw3Page_title")

    override fun initViewObservable() {
        setKey()

        // Key 1 uses loopDates[0], key 2 uses loopDates[1] and key 3 uses loopDates[2], so the
        // device needs at least three loops for every key to work.
        swKey1.clicks().subscribe({
            if( device.mark== 0){
                ActionManager.switch(device,device.loopDates[0].loopNumber)
            }else{
                active(device)
            }
        },{
            it.printStackTrace()
        })

        swKey2.clicks().subscribe({
            if( device.mark== 0){
                ActionManager.switch(device,device.loopDates[1].loopNumber)
            }else{
                active(device)
            }

        },{
            it.printStackTrace()
        })

        swKey3.clicks().subscribe({
            if(device.mark== 0){
                ActionManager.switch(device,device.loopDates[2].loopNumber)
            }else{
                active(device)
            }
        },{
            it.printStackTrace()
        })

        // The timing route sends only its flag, while the scene route also sends the whole device
        // as a Serializable.
        layout_timing.onDebounceClick {
            RouterUtil.build("/scene/activity/CreateSceneActivity")
                .withBoolean("scene_is_timing",true)
                .launch()
        }
        layout_scene.onDebounceClick {
            RouterUtil.build("/scene/activity/CreateSceneActivity")
                .withBoolean("scene_is_device",true)
                .withSerializable("scene_device",device)
                .launch()
        }

        // Labels and icons are refreshed here, but key on/off states change only through upState
        // and upState1.
        mDevice.observe(this, Observer {
            setKey()
        })
    }

    // Loop type "16" blinks regardless of the on/off state
    private fun loopStateType(loop:DeviceLoop,open:Boolean):SwKey.State{
        // The type check comes before open, so a loop of type "16" that is open still shows flash
        // rather than on.
        return when {
            loop.loopType=="16"-> SwKey.State.flash
            open -> SwKey.State.on
            else -> SwKey.State.off
        }
    }
    override fun upState(context: MqContext){
        // Only function 1000104 changes the keys, and any other function is ignored. Entries 0 to
        // 2 of context.swtich are cast to MqSwitch and paired by position with loopDates 0 to 2.
        when (context.getFunction()) {
            //开关状态
            1000104 -> {
                swKey1.setState(loopStateType(device.loopDates[0],(context.swtich[0] as MqSwitch).isOpen()))
                swKey2.setState(loopStateType(device.loopDates[1],(context.swtich[1] as MqSwitch).isOpen()))
                swKey3.setState(loopStateType(device.loopDates[2],(context.swtich[2] as MqSwitch).isOpen()))
            }
        }
    }
     override fun upState1(controlResult: Any, type: String) {
         controlResult as ControlResult
         // Results for any other device id return early, so this screen never shows another
         // device's state.
         if (controlResult.deviceId != device.id) {
             return
         }
         when (type) {
             "switch" -> {
                 for (it in controlResult.list){
                     // loopNumber is a string mapped to a key and the loop at index loopNumber
                     // minus one. For example, "2" with status equal to switchOn sets swKey2 from
                     // loopDates[1] to on, or to flash if that loop's type is "16". Loop numbers
                     // not listed are skipped.
                     when(it.loopNumber){
                         "1"->{swKey1.setState(loopStateType(device.loopDates[0],it.status == switchOn))}
                         "2"->{swKey2.setState(loopStateType(device.loopDates[1],it.status == switchOn))}
                         "3"->{swKey3.setState(loopStateType(device.loopDates[2],it.status == switchOn))}
                         "4"->{swKey4.setState(loopStateType(device.loopDates[3],it.status == switchOn))}
                         "5"->{swKey5.setState(loopStateType(device.loopDates[4],it.status == switchOn))}
                         "6"->{swKey6.setState(loopStateType(device.loopDates[5],it.status == switchOn))}
                     }
                 }
             }
         }
     }

     fun setKey() {
        // Only indices 0 to 2 set labels, so any extra loops are ignored. With fewer than three
        // loops, the remaining keys keep their current name and icon.
        val size = device.loopDates.size
        for( i in 0 until   size){
            val loop = device.loopDates[i]
               when(i){
                   0->{
                       swKey1.setKeyName(loop.loopName)
                       swKey1.setKeyIcon(loop.imageName)
                   }
                   1->{
                       swKey2.setKeyName(loop.loopName)
                       swKey2.setKeyIcon(loop.imageName)
                   }
                   2->{
                       swKey3.setKeyName(loop.loopName)
                       swKey3.setKeyIcon(loop.imageName)
                   }
               }
        }

    }

}
