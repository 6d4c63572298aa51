/*
 * Controls an RGB-plus-white lamp: a circular colour wheel sets red, green and blue, a linear
 * slider sets white, and a switch image turns all four channels fully on or off. Every command
 * goes through the string action() to ActionManager.dimmer1. The loop tag is empty for colour and
 * switch changes and "4" for white. The r, g and b fields keep the last colour picked so that a
 * white change resends it. Only upState1 sets open, and it also moves the white slider.
 */
package com.evrivex.module_home.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.adc.entity.device.MqDimmer
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.ControlResult
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.seekbar.CircularSeekBar
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityLampRgbBinding
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.text.DecimalFormat

class LampRGBActivity : DeviceBaseActivity<ActivityLampRgbBinding, BaseViewModel>() {
    /**
     * Last colour channels picked on the wheel; all are 0 until the first drag ends.
     */
    var r:Int = 0
    var g:Int = 0
    var b:Int = 0
    var open = false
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
           // Full on is 255 on all four channels, white included. Neither open nor the switch icon
           // changes here; both wait for the report in upState1.
           if (open==false){
               action("255","255","255","255","")
           }else{
               action("0","0","0","0","")
           }
        },{
            it.printStackTrace()
        })
        findViewById<Button>(R.id.btn_action).clicks().subscribe({
        },{
            it.printStackTrace()
        })
        initView()
    }

    private fun initView() {
        findViewById<CircularSeekBar>(R.id.rgbSeekbar).setProgressTextFormat(DecimalFormat("###,###,###,##0.00"))
        findViewById<CircularSeekBar>(R.id.rgbSeekbar).setProgress(0f)
        findViewById<CircularSeekBar>(R.id.rgbSeekbar).setRingColor(Color.GREEN)

        // 点击中心按钮会有回调
        findViewById<CircularSeekBar>(R.id.rgbSeekbar).setOnCenterClickedListener { view, max ->
            Snackbar.make(view, "Reset", Snackbar.LENGTH_SHORT).show()
            // Resets only the wheel's progress. No command is sent, and the stored r, g and b stay
            // as they were.
            view.setProgress(0f)
        }
        findViewById<CircularSeekBar>(R.id.rgbSeekbar).setOnCircularSeekBarChangeListener(object :
            CircularSeekBar.OnCircularSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: CircularSeekBar?,
                progress: Float,
                fromUser: Boolean,
                max: Int,
                colorValue: CircularSeekBar.ColorValue
            ) {
            }
            // Sends only when the drag ends, pairing the picked colour with the white slider's
            // current position so both go out in one command.
            override fun onStopTrackingTouch(
                seekBarRgb: CircularSeekBar?,
                progress: Float,
                max: Int,
                colorValue: CircularSeekBar.ColorValue
            ) {
                findViewById<QMUIRoundButton>(R.id.tv_colorValue).setText("RGB(" + colorValue.r + "," + colorValue.g + "," + colorValue.b + ")")
                r = colorValue.r
                g = colorValue.g
                b = colorValue.b
                // max is used as the gradient's top colour int.
                setBg(max)
                action(r.toString(),g.toString(),b.toString(),findViewById<SeekBar>(R.id.wSeekBar).progress.toString(),"")
            }
            override fun onStartTrackingTouch(
                seekBar: CircularSeekBar?,
                progress: Float,
                max: Int,
                colorValue: CircularSeekBar.ColorValue
            ) {
            }
        })
        findViewById<SeekBar>(R.id.wSeekBar).setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Sends the same four levels as a colour change but with loop "4" to mark the
                // white channel.
                action(r.toString(),g.toString(),b.toString(),findViewById<SeekBar>(R.id.wSeekBar).progress.toString(),"4")
            }
        })
    }

    /**
     * Builds a top-to-bottom gradient from the given colour int to the page background colour and
     * sets it as lampBg's background.
     */
    fun setBg(i:Int){
        val colors =
            intArrayOf(i, ContextCompat.getColor(this, R.color.devPageBg)) // 由颜色值组成的数组
        val shapeDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        findViewById<View>(R.id.lampBg).background=shapeDrawable;
    }
    private fun action(r:Int,g:Int,b:Int,w:Int){
        val arrayList = ArrayList<MqDimmer>()
        arrayList.add(MqDimmer(1,true,r))
        arrayList.add(MqDimmer(2,true,g))
        arrayList.add(MqDimmer(3,true,b))
        arrayList.add(MqDimmer(4,true,w))
        ActionManager.dimmerRGB(device,arrayList)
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
            // Only loop 1 decides on/off here; loop 4 drives the white slider. A report without loop 1
            // leaves the lamp shown on.
            var o1 = 100
            controlResult.list.forEach {
                if(it.loopNumber=="1"){
                    if(it.status.toInt()==0) {
                        o1 = 0
                    }
                }
                // This runs for every entry, so entries handled before loop 1's zero still show
                // the lamp on, and the pass after the last entry sets the final state.
                if(o1==0){
                    findViewById<ImageView>(R.id.lampSw).setImageResource(R.mipmap.icon_lamp_sw_off)
                    open = false
                }else {
                    findViewById<ImageView>(R.id.lampSw).setImageResource(R.mipmap.icon_lamp_sw_on)
                    open = true
                }
                if(it.loopNumber=="4"){
                    // setProgress fires only the empty onProgressChanged, not onStopTrackingTouch,
                    // so a report never sends a command back.
                    findViewById<SeekBar>(R.id.wSeekBar).setProgress(it.status.toInt())
                }
            }
        }
    }
}
