/*
 * Controls a two-loop dimmer lamp with one seek bar per loop. The switch sends both loops to 100
 * or 0, and releasing either seek bar sends both stored levels with that bar's loop number.
 * upState1 applies a matching ControlResult to the switch and background images, both seek bars
 * and the open flag; until a result arrives, taps do not change the flag. btn_model opens the lamp
 * mode screen with this device.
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
import com.evrivex.module_home.databinding.ActivityLamp2Binding

class Lamp2Activity : DeviceBaseActivity<ActivityLamp2Binding, BaseViewModel>() {

    override fun initViewModel(): BaseViewModel = BaseViewModel()
    /**
     * Set only by upState1; the switch click reads it to pick on or off.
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
                        action("100", "100", "", "", "")
                        // The background is cleared at once; the switch icon waits for the device
                        // report.
                        findViewById<ImageView>(R.id.lampBg).setImageResource(0)
                    } else {
                        //关灯
                        action("0", "0", "", "", "")
                        findViewById<ImageView>(R.id.lampBg).setImageResource(R.mipmap.icon_lamp_bg_off)
                    }
                },
                { it.printStackTrace() }
            )

        findViewById<Button>(R.id.btn_action).clicks()
            .subscribe(
                { },
                { it.printStackTrace() }
            )
        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                // fromUser is ignored, so levels set by upState1 also update these fields.
                progress1 = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Both fields go out on every release, so releasing one bar resends the other's
                // last value. Example: with seekBar at 40 and seekBar2 at 70, releasing seekBar2
                // sends ("40", "70", "", "", "2").
                action(progress1.toString(), progress2.toString(), "", "", "1")
            }
        })

        findViewById<SeekBar>(R.id.seekBar2).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                progress2 = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                action(progress1.toString(), progress2.toString(), "", "", "2")
            }
        })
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
     * Results for other device ids, or for types other than "dimmer", are ignored.
     */
    override fun upState1(controlResult: Any, type: String) {
        val controlResult = controlResult as ControlResult
        if (controlResult.deviceId != device.id) {
            return
        }
        if (type == "dimmer") {
            // Each light drops from 100 to 0 only when its loop reports status 0. The images are
            // set after every entry, so the lamp shows off only once both loops have reported 0.
            // Example: [loop "1" "0", loop "2" "50"] ends on, while [loop "1" "0", loop "2" "0"]
            // shows on after the first entry and off after the second.
            var light1: Int = 100
            var light2: Int = 100
            for (dimmer in controlResult.list) {
                if (dimmer.loopNumber == "1") {
                    if (dimmer.status.toInt() == 0) {
                        light1 = 0
                    }
                }
                if (dimmer.loopNumber == "2") {
                    if (dimmer.status.toInt() == 0) {
                        light2 = 0
                    }
                }
                if (light1 == 0 && light2 == 0) {
                    findViewById<ImageView>(R.id.lampSw).setImageResource(R.mipmap.icon_lamp_sw_off)
                    findViewById<ImageView>(R.id.lampBg).setImageResource(R.mipmap.icon_lamp_bg_off)
                    open = false
                } else {
                    findViewById<ImageView>(R.id.lampSw).setImageResource(R.mipmap.icon_lamp_sw_on)
                    findViewById<ImageView>(R.id.lampBg).setImageResource(0)
                    open = true
                }
                // Setting progress here fires onProgressChanged, which copies the reported level
                // into progress1 or progress2.
                if (dimmer.loopNumber == "1") {
                    findViewById<SeekBar>(R.id.seekBar).progress = dimmer.status.toInt();
                }
                if (dimmer.loopNumber == "2") {
                    findViewById<SeekBar>(R.id.seekBar2).progress = dimmer.status.toInt();
                }
            }
        }
    }
}
