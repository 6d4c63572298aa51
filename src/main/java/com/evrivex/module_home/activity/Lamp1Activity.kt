/*
 * Controls a single-loop dimmer lamp: the switch image sends full on or off, releasing the seek
 * bar sends its level for loop "1", and btn_action sends the level through ActionManager.dimmer
 * instead of dimmer1. The screen reflects device state only when upState1 receives a matching
 * ControlResult. That result sets the switch and background images, the seek bar and the open
 * flag. btn_model opens the lamp mode screen with the same device.
 */
package com.evrivex.module_home.activity

import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.adc.entity.device.MqDimmer
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.ControlResult
import com.example.lib_common.utils.RouterUtil
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityLamp1Binding

class Lamp1Activity : DeviceBaseActivity<ActivityLamp1Binding, BaseViewModel>() {

    override fun initViewModel(): BaseViewModel = BaseViewModel()

    /**
     * Changed only in upState1, so the switch decides between on and off from the last reported
     * state, not from its own taps.
     */
    var open = false //开灯关灯
    var progress1 = 0
    var progress2 = 0
    var progress3 = 0
    var progress4 = 0

    override fun initViewObservable() {
        super.initViewObservable()

        findViewById<Button>(R.id.btn_model).clicks()
            .subscribe(
                { RouterUtil.build("/home/activity/lampModelActivity").withSerializable("device", device).launch() },
                { it.printStackTrace() }
            )

        //开关
        findViewById<ImageView>(R.id.lampSw).clicks()
            .subscribe(
                {
                    if (!open) {
                        //开灯
                        action("100", "", "", "", "")
                        // Only the background changes at once; the switch icon waits for upState1.
                        findViewById<ImageView>(R.id.lampBg).setImageResource(0)
                    } else {
                        //关灯
                        action("0", "", "", "", "")
                        findViewById<ImageView>(R.id.lampBg).setImageResource(R.mipmap.icon_lamp_bg_off)
                    }
                },
                { it.printStackTrace() }
            )

        findViewById<Button>(R.id.btn_action).clicks()
            .subscribe(
                { action(findViewById<SeekBar>(R.id.seekBar).progress) },
                { it.printStackTrace() }
            )

        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                // fromUser is ignored, so a level set by upState1 also lands here and is what the
                // next release sends.
                this@Lamp1Activity.progress1 = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Sent once per drag, on release, rather than on every change.
                action(progress1.toString(), "", "", "", "1")
            }
        })

    }


    private fun action(dimmer: Int) {
        val dimmers = ArrayList<MqDimmer>()
        dimmers.add(MqDimmer(1, true, dimmer))
        ActionManager.dimmer(device, dimmers)
    }

    private fun action(
        dimmer1: String,
        dimmer2: String,
        dimmer3: String,
        dimmer4: String,
        loopNumber: String,
    ) {
        ActionManager.dimmer1(device, dimmer1, dimmer2, dimmer3, dimmer4, loopNumber)
    }

    /**
     * Ignores results for other devices and any type other than "dimmer"; status.toInt() throws
     * NumberFormatException on non-numeric text.
     */
    override fun upState1(controlResult: Any, type: String) {
        val controlResult = controlResult as ControlResult
        if (controlResult.deviceId != device.id) {
            return
        }
        if (type == "dimmer") {
            // light only moves from 100 to 0, on a loop "1" entry with status 0. The images are
            // set on every entry, so the last entry decides the final look. Example: the list
            // [loop "1" status "0"] turns the lamp off and sets the seek bar to 0, while an empty
            // list changes nothing.
            var light: Int = 100
            for (dimmer in controlResult.list) {
                if (dimmer.loopNumber == "1") {
                    if (dimmer.status.toInt() == 0) {
                        light = 0
                    }
                }
                if (light == 0) {
                    findViewById<ImageView>(R.id.lampSw).setImageResource(R.mipmap.icon_lamp_sw_off)
                    findViewById<ImageView>(R.id.lampBg).setImageResource(R.mipmap.icon_lamp_bg_off)
                    open = false
                } else {
                    findViewById<ImageView>(R.id.lampSw).setImageResource(R.mipmap.icon_lamp_sw_on)
                    findViewById<ImageView>(R.id.lampBg).setImageResource(0)
                    open = true
                }
                if (dimmer.loopNumber == "1") {
                    findViewById<SeekBar>(R.id.seekBar).progress = dimmer.status.toInt()
                }
            }
        }
    }
}
