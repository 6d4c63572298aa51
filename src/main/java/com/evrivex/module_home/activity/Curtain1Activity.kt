/*
 * Drives a single-loop curtain control screen. Open, pause and close taps call
 * ActionManager.curtain with loop 1 and devOpen, devStop or devClose when device.mark is 0, and
 * call active(device) for any other mark. Status reports arrive through upState1 or upState1066;
 * each entry resets all three icons and then lights the one matching loop "1". The menu entries
 * open the scene creation route in timing or device mode. The title label shows the name of the
 * first loop and is set again whenever mDevice emits.
 */
package com.evrivex.module_home.activity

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
import com.evrivex.module_home.databinding.ActivityCurtain1Binding
import com.qmuiteam.qmui.kotlin.onDebounceClick

import android.view.View

class Curtain1Activity : DeviceBaseActivity<ActivityCurtain1Binding, BaseViewModel>() {

    override fun initViewModel(): BaseViewModel = BaseViewModel()

    override fun initViewObservable() {
        super.initViewObservable()

        // Reading loopDates[0] needs at least one loop on the device; an empty list throws here.
        findViewById<TextView>(R.id.tv_label_curtain).setText(device.loopDates[0].loopName)

        // Unlike the two menu entries, these clicks are not debounced, so every tap sends a
        // command or calls active.
        findViewById<LinearLayout>(R.id.layout_curtain_open).clicks()
            .subscribe(
                {
                    if(device.mark == 0){
                        ActionManager.curtain(device, 1, devOpen)
                    }else{
                        active(device)
                    }
                },
                { throwable: Throwable? ->
                    throwable!!.printStackTrace()
                }
            )

        findViewById<LinearLayout>(R.id.layout_curtain_pause).clicks()
            .subscribe(
                {
                    if(device.mark == 0){
                        ActionManager.curtain(device, 1, devStop)
                    }else{
                        active(device)
                    }
                },
                { throwable: Throwable? ->
                    throwable!!.printStackTrace()
                }
            )

        findViewById<LinearLayout>(R.id.layout_curtain_close).clicks()
            .subscribe(
                {
                    if(device.mark == 0){
                        ActionManager.curtain(device, 1, devClose)
                    }else{
                        active(device)
                    }
                },
                { throwable: Throwable? ->
                    throwable!!.printStackTrace()
                }
            )

        // The timing entry goes through ARouter with only the timing flag, while the scene entry
        // below uses RouterUtil and also passes the device as a serializable extra.
        findViewById<View>(R.id.menu_timing).onDebounceClick(block = {
            ARouter.getInstance()  //页面跳转路由方法
                .build("/scene/activity/CreateSceneActivity")
                .withBoolean("scene_is_timing", true)
                .navigation()
        })

        findViewById<View>(R.id.menu_scene).onDebounceClick(block = {
            RouterUtil.build("/scene/activity/CreateSceneActivity")
                .withBoolean("scene_is_device", true)
                .withSerializable("scene_device",device)
                .launch()
        })
        // The emitted value is not used; the label is read again from device.
        mDevice.observe(this) {
            findViewById<TextView>(R.id.tv_label_curtain).setText(device.loopDates[0].loopName)
        }

    }

    override fun upState1(controlResult:Any, type : String) {
        val result = controlResult as ControlResult
        // Reports for any other device id are dropped here, whereas upState1066 has no id check
        // and applies every curtain report it receives.
        if(result.deviceId != device.id){
            return
        }
        if(type == "curtain"){
            result.list.forEach{
                setState(it.loopNumber,it.status)
            }
        }

    }

    /**
     * Because the icons are reset before matching, a loop other than "1" or an unmatched status
     * leaves all icons unlit. Entries are applied in order, so the last entry decides the result.
     * For example, a list holding loop "1" open followed by loop "2" open first lights the open
     * icon, and then the second entry resets it.
     */
    fun setState(loopNumber:String, status:String){
        resetLoop1AllStatus()
        if(loopNumber == "1"){
            if(status == devOpen){
                findViewById<ImageView>(R.id.iv_curtain_open).setImageResource(R.mipmap.ic_curtain_open_light)
            }else if(status == devClose){
                findViewById<ImageView>(R.id.iv_curtain_close).setImageResource(R.mipmap.ic_curtain_close_light)
            }else if(status == devStop){
                findViewById<ImageView>(R.id.iv_curtain_stop).setImageResource(R.mipmap.ic_curtain_open_light)
            }
        }
    }

    fun resetLoop1AllStatus(){
        findViewById<ImageView>(R.id.iv_curtain_open).setImageResource(R.mipmap.ic_curtain_open)
        findViewById<ImageView>(R.id.iv_curtain_close).setImageResource(R.mipmap.ic_curtain_close)
        findViewById<ImageView>(R.id.iv_curtain_stop).setImageResource(R.mipmap.ic_curtain_play)
    }

    override fun upState1066(controlResult:Any, type : String) {
        val result = controlResult as ControlResult
        if(type == "curtain"){
            result.list.forEach{
                setState1066(it.loopNumber,it.status)
            }
        }
    }

    /**
     * Here the status is matched against the literals "64" for open and "0" for close. There is no
     * stop case, so any other value leaves all three icons in their reset images.
     */
    fun setState1066(loopNumber:String, status:String){
        resetLoop1AllStatus()
        if(loopNumber == "1"){
            if(status == "64"){
                findViewById<ImageView>(R.id.iv_curtain_open).setImageResource(R.mipmap.ic_curtain_open_light)
            }else if(status == "0"){
                findViewById<ImageView>(R.id.iv_curtain_close).setImageResource(R.mipmap.ic_curtain_close_light)
            }
        }
    }


}
