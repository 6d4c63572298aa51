/*
 * Controls a three-channel dimmer with a switch image, three sliders and a button that opens the
 * lamp mode screen for the same device. Each user action goes through action() to
 * ActionManager.dimmer1 and sends all three channel levels together with a loop tag. Device
 * reports arrive in upState1, which redraws the switch and background, sets open and moves the
 * sliders. The listeners and upState1 share the open flag and the progress fields.
 */
package com.evrivex.module_home.activity

import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.ControlResult
import com.example.lib_common.utils.RouterUtil
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityLamp3Binding

/**
 * 3路开关
 */
class Lamp3Activity : DeviceBaseActivity<ActivityLamp3Binding, BaseViewModel>(){

    /**
     * Last level for channel 1. The slider listener writes it, including when upState1 moves the
     * slider, and all three stop handlers read it so every command carries all three levels.
     */
    var progress1 = 0
    var progress2 = 0
    var progress3 = 0
    /**
     * Only upState1 sets this flag, so a tap on the switch before any report arrives sends the
     * turn-on command.
     */
    var open = false
    var progress4 = 0
    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }
    override fun initViewObservable() {
        super.initViewObservable()
        findViewById<Button>(R.id.btn_model).clicks().subscribe({
            RouterUtil.build("/home/activity/lampModelActivity").withSerializable("device", device).launch()
        },{
            it.printStackTrace()
        })
        findViewById<ImageView>(R.id.lampSw).clicks().subscribe({
            // Full on is 100 on each channel and off is 0, with the fourth level and loop left
            // empty. The background changes at once, and setImageResource(0) clears it. The switch
            // icon waits for the report in upState1.
            if(open==false){
                action("100","100","100","","")
                findViewById<ImageView>(R.id.lampBg).setImageResource(0)
            }else{
                action("0","0","0","","")
                findViewById<ImageView>(R.id.lampBg).setImageResource(R.mipmap.icon_lamp_bg_off)
            }
        },{
            it.printStackTrace()
        })
        findViewById<Button>(R.id.btn_action).clicks().subscribe({
        },{
            it.printStackTrace()
        })
        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                progress1 = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Sending when the drag ends gives one command per gesture, not one per progress step.
            // The tag "1" names the slider that moved.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                action(progress1.toString(),progress2.toString(),progress3.toString(),"","1")
            }
        })
        findViewById<SeekBar>(R.id.seekBar2).setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                progress2 = progress
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                action(progress1.toString(),progress2.toString(),progress3.toString(),"","2")
            }
        })
        findViewById<SeekBar>(R.id.seekBar3).setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                progress3 = progress
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                action(progress1.toString(),progress2.toString(),progress3.toString(),"","3")
            }
        })
    }
    private fun action(progress1:String,progress2:String,progress3:String,progress4:String,loop:String){
        ActionManager.dimmer1(device,progress1,progress2,progress3,progress4,loop)
    }
    override fun upState1(controlResult: Any, type: String) {
        controlResult as ControlResult
        if (controlResult.deviceId!=device.id){
            return;
        }
        if (type=="dimmer"){
            // Each channel starts at 100 and drops only when its entry reports status 0, so a
            // channel missing from the list counts as on.
            var o1 = 100
            var o2 = 100
            var o3 = 100
            controlResult.list.forEach {
                if(it.loopNumber=="1"){
                    if(it.status.toInt()==0) {
                        o1 = 0
                    }
                }
                if(it.loopNumber=="2"){
                    if(it.status.toInt()==0) {
                        o2 = 0
                    }
                }
                if(it.loopNumber=="3"){
                    if(it.status.toInt()==0) {
                        o3 = 0
                    }
                }
                // This runs for every entry, and the pass after the last entry decides. For
                // example, entries 1:0, 2:0, 3:40 keep o3 at 100 and show the lamp on, while 1:0,
                // 2:0, 3:0 show it off.
                if(o1==0&&o2==0&&o3==0){
                    findViewById<ImageView>(R.id.lampSw).setImageResource(R.mipmap.icon_lamp_sw_off)
                    findViewById<ImageView>(R.id.lampBg).setImageResource(R.mipmap.icon_lamp_bg_off)
                    open = false
                }else {
                    findViewById<ImageView>(R.id.lampSw).setImageResource(R.mipmap.icon_lamp_sw_on)
                    findViewById<ImageView>(R.id.lampBg).setImageResource(0)
                    open = true
                }

                if(it.loopNumber=="1"){
                    // setProgress fires onProgressChanged with fromUser false, which updates
                    // progress1 and sends no command, because only onStopTrackingTouch sends.
                    findViewById<SeekBar>(R.id.seekBar).setProgress(it.status.toInt())
                }
                if(it.loopNumber=="2"){
                    findViewById<SeekBar>(R.id.seekBar2).setProgress(it.status.toInt())
                }
                if(it.loopNumber=="3"){
                    findViewById<SeekBar>(R.id.seekBar3).setProgress(it.status.toInt())
                }
            }
        }
    }
}
