/*
 * Drives a screen of six switch keys for one device, each bound by position to an entry of
 * device.loopDates. Taps on a key send a switch command for that entry's loop number, or go to
 * active when device.mark is not 0. Incoming state from upState and upState1 repaints the keys
 * through loopStateType, and changes to mDevice re-run setKey to refresh names and icons. Two
 * extra rows open the scene-creation route, one as a timing scene and one carrying the device.
 */
package com.evrivex.module_home.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.adc.entity.device.MqContext
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.DeviceLoop
import com.example.lib_common.entity2.ControlResult
import com.example.lib_common.utils.DeviceType
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.utils.StringValue
import com.example.lib_common.widget.button.SwKey
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivitySwitch6Binding
import com.qmuiteam.qmui.kotlin.onDebounceClick

/**
 * Works on the inherited device and mDevice; key N always maps to loopDates index N-1.
 */
class Switch6Activity : DeviceBaseActivity<ActivitySwitch6Binding, BaseViewModel>() {
    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }
    override fun getTitleText(): CharSequence {
        return StringValue.getString(this@Switch6Activity,"sw6Page_title")
    }
    @SuppressLint("CheckResult")
    override fun initViewObservable() {
        // Labels the keys once before any tap can arrive; later changes come through the mDevice
        // observer below.
        setKey()
        val swKey1 = findViewById<SwKey>(R.id.swKey1)
        swKey1.clicks()
            .subscribe ({
                // A mark of 0 sends a switch for this key's loop; any other mark sends the tap to
                // active instead, so no switch command goes out.
                if (device.mark == 0) {
                    // Needs at least one loop entry. An exception thrown here reaches the error
                    // lambda, which prints it, and the click subscription then ends.
                    ActionManager.switch_(device,device!!.loopDates[0].loopNumber)
                } else {
                    active(device)
                }
            }, {
                it.printStackTrace()
            })
        val swKey2 = findViewById<SwKey>(R.id.swKey2)
        swKey2.clicks()
            .subscribe ({
                if (device.mark == 0) {
                    // Same pattern as key 1, using loopDates index 1; each key below shifts the
                    // index by one, up to 5 for key 6.
                    ActionManager.switch_(device,device!!.loopDates[1].loopNumber)
                } else {
                    active(device)
                }
            }, {
                it.printStackTrace()
            })

        val swKey3 = findViewById<SwKey>(R.id.swKey3)
        swKey3.clicks()
            .subscribe ({
                if (device.mark == 0) {
                    ActionManager.switch_(device,device!!.loopDates[2].loopNumber)
                } else {
                    active(device)
                }
            }, {
                it.printStackTrace()
            })
        val swKey4 = findViewById<SwKey>(R.id.swKey4)
        swKey4.clicks()
            .subscribe ({
                if (device.mark == 0) {
                    ActionManager.switch_(device,device!!.loopDates[3].loopNumber)
                } else {
                    active(device)
                }
            }, {
                it.printStackTrace()
            })
        val swKey5 = findViewById<SwKey>(R.id.swKey5)
        swKey5.clicks()
            .subscribe ({
                if (device.mark == 0) {
                    ActionManager.switch_(device,device!!.loopDates[4].loopNumber)
                } else {
                    active(device)
                }
            }, {
                it.printStackTrace()
            })

        val swKey6 = findViewById<SwKey>(R.id.swKey6)
        swKey6.clicks()
            .subscribe ({
                if (device.mark == 0) {
                    ActionManager.switch_(device,device!!.loopDates[5].loopNumber)
                } else {
                    active(device)
                }
            }, {
                it.printStackTrace()
            })
        // Opens scene creation with scene_is_timing set and no device attached.
        val layout_timing = findViewById<View>(R.id.layout_timing)
        layout_timing.onDebounceClick {
            // Every tap builds a fresh route; onDebounceClick drops rapid repeat taps.
            RouterUtil.build("/scene/activity/CreateSceneActivity")
                .withBoolean(
                    "scene_is_timing", true
                ).launch()
        }


        val layout_scene = findViewById<View>(R.id.layout_scene)
        layout_scene.onDebounceClick {
            // Unlike the timing row, this route also passes the whole device under scene_device,
            // so it must be serializable.
            RouterUtil.build("/scene/activity/CreateSceneActivity")
                .withBoolean(
                    "scene_is_device", true
                )
                .withSerializable("scene_device", device).launch()
        }
        // Each emission of mDevice re-applies names and icons only; key on/off state is left as it
        // was until the next state message.
        mDevice.observe(this, Observer {
            setKey()
        })

    }
    // Loop type "16" always shows as flashing, regardless of on/off
    private fun loopStateType(loop: DeviceLoop, isOpen: Boolean): SwKey.State {

        // Example: loopType "16" with isOpen true or false gives flash; loopType "1" with isOpen
        // false gives off.
        if ( loop.loopType.equals("16") ) {
            return SwKey.State.flash
        } else {
            return if ( isOpen ) SwKey.State.on else SwKey.State.off
        }
    }
    override fun upState(context: MqContext) {
        // Only function 1000104 updates the keys; messages with any other function code are
        // ignored here.
        when(context.function){
            1000104->{
                // Version 1 updates four keys and version 2 updates all six, reading swtich and
                // loopDates at the same position. Any other version leaves the keys unchanged.
                if(device.deviceVersion== DeviceType.deviceVersion1){
                    findViewById<SwKey>(R.id.swKey1).setState( loopStateType(device.loopDates[0],context.swtich[0].isOpen()))
                    findViewById<SwKey>(R.id.swKey2).setState( loopStateType(device.loopDates[1],context.swtich[1].isOpen()))
                    findViewById<SwKey>(R.id.swKey3).setState( loopStateType(device.loopDates[2],context.swtich[2].isOpen()))
                    findViewById<SwKey>(R.id.swKey4).setState( loopStateType(device.loopDates[3],context.swtich[3].isOpen()))
                }else if(device.deviceVersion== DeviceType.deviceVersion2){
                    findViewById<SwKey>(R.id.swKey1).setState( loopStateType(device.loopDates[0],context.swtich[0].isOpen()))
                    findViewById<SwKey>(R.id.swKey2).setState( loopStateType(device.loopDates[1],context.swtich[1].isOpen()))
                    findViewById<SwKey>(R.id.swKey3).setState( loopStateType(device.loopDates[2],context.swtich[2].isOpen()))
                    findViewById<SwKey>(R.id.swKey4).setState( loopStateType(device.loopDates[3],context.swtich[3].isOpen()))

                    findViewById<SwKey>(R.id.swKey5).setState( loopStateType(device.loopDates[4],context.swtich[4].isOpen()))
                    findViewById<SwKey>(R.id.swKey6).setState( loopStateType(device.loopDates[5],context.swtich[5].isOpen()))
                }
            }
        }
    }

    override fun upState1(controlResult: Any, type:String) {
        // The cast throws if a caller passes anything other than a ControlResult.
        val result : ControlResult = controlResult as ControlResult
        // Results for other devices are dropped, so a shared listener can forward every result
        // here.
        if (result.deviceId != device.id) {
            return
        }
        // Only results of type "switch" change keys; other types are ignored.
        if ("switch".equals(type)) {
            for (i in  result.list.indices) {
                // Entries are matched by loopNumber text, not by list position. Example: an entry
                // with loopNumber "3" and status switchOn sets key 3 from loopDates[2]. Numbers
                // outside "1" to "6" match nothing, and if two entries share a number the later
                // one wins.
                if ("1".equals(result.list[i].loopNumber)  ) {
                    findViewById<SwKey>(R.id.swKey1).setState(loopStateType(device.loopDates[0],result.list[i].status==switchOn))
                }
                if ("2".equals(result.list[i].loopNumber) ) {
                    findViewById<SwKey>(R.id.swKey2).setState(loopStateType(device.loopDates[1],result.list[i].status==switchOn))
                }
                if ("3".equals(result.list[i].loopNumber) ) {
                    findViewById<SwKey>(R.id.swKey3).setState(loopStateType(device.loopDates[2],result.list[i].status==switchOn))
                }
                if ("4".equals(result.list[i].loopNumber) ) {
                    findViewById<SwKey>(R.id.swKey4).setState(loopStateType(device.loopDates[3],result.list[i].status==switchOn))
                }
                if ("5".equals(result.list[i].loopNumber) ) {
                    findViewById<SwKey>(R.id.swKey5).setState(loopStateType(device.loopDates[4],result.list[i].status==switchOn))
                }
                if ("6".equals(result.list[i].loopNumber) ) {
                    findViewById<SwKey>(R.id.swKey6).setState(loopStateType(device.loopDates[5],result.list[i].status==switchOn))
                }
            }
        }
    }

    fun setKey() {
        // Walks only as many entries as loopDates holds. With four loops, keys 5 and 6 keep their
        // layout defaults, and entries past index 5 have no key.
        for (i in 0 until device.loopDates.size)
        {
            if (i==0) {
                var loop :  DeviceLoop = device.loopDates[0]
                // keyName and the icon come from the same loop entry so a key's label and picture
                // always describe one loop.
                findViewById<SwKey>(R.id.swKey1).keyName =  loop.loopName

                findViewById<SwKey>(R.id.swKey1).setKeyIcon(loop.imageName)

            } else if (i==1) {
                var loop :  DeviceLoop = device.loopDates[1]
                findViewById<SwKey>(R.id.swKey2).keyName =  loop.loopName
                findViewById<SwKey>(R.id.swKey2).setKeyIcon(loop.imageName)

            } else if (i==2) {
                var loop :  DeviceLoop = device.loopDates[2]
                findViewById<SwKey>(R.id.swKey3).keyName =  loop.loopName
                findViewById<SwKey>(R.id.swKey3).setKeyIcon(loop.imageName)

            } else if (i==3) {
                var loop :  DeviceLoop = device.loopDates[3]
                findViewById<SwKey>(R.id.swKey4).keyName =  loop.loopName
                findViewById<SwKey>(R.id.swKey4).setKeyIcon(loop.imageName)

            } else if (i==4) {
                var loop :  DeviceLoop = device.loopDates[4]
                findViewById<SwKey>(R.id.swKey5).keyName =  loop.loopName
                findViewById<SwKey>(R.id.swKey5).setKeyIcon(loop.imageName)

            } else if (i==5) {
                var loop :  DeviceLoop = device.loopDates[5]
                findViewById<SwKey>(R.id.swKey6).keyName =  loop.loopName
                findViewById<SwKey>(R.id.swKey6).setKeyIcon(loop.imageName)
            }

        }


    }



}
