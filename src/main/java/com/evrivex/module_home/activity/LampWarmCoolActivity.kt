/*
 * Shows one device with two dimmer loops, a cool slider for loop 1 and a warm slider for loop 2.
 * It sends dimmer commands through ActionManager.dimmer1 when the user taps the switch or releases
 * a slider. The slider listeners keep the latest positions in progress1 and progress2, and each
 * slider command carries both values plus a loop number. Status reports arrive in upState1, which
 * redraws the switch icon and moves the sliders; moving a slider there also refreshes the stored
 * positions, so the next user command starts from the reported state.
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
import com.evrivex.module_home.databinding.ActivityLampWarmCoolBinding

/**
 *@Description       : 双灯双色温灯
 */
class LampWarmCoolActivity : DeviceBaseActivity<ActivityLampWarmCoolBinding, BaseViewModel>() {
    /**
     * progress1 follows the cool slider (loop 1) and progress2 follows the warm slider (loop 2).
     */
    var progress1:Int=0
    var progress2:Int=0
    var progress3:Int=0
    var progress4:Int=0
    /**
     * Matches the switch icon last drawn by upState1 and decides what the next switch tap sends.
     */
    var open:Boolean=false

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        //进入模式设置
        val btn_model = findViewById<Button>(R.id.btn_model)
        btn_model.clicks().subscribe({
            RouterUtil.build("/home/activity/lampModelActivity").withSerializable("device", device).launch()
        }, { throwable -> throwable.printStackTrace() })
        //开关
        val lampSw = findViewById<ImageView>(R.id.lampSw)
        lampSw.clicks().subscribe({
            // When off, both values are set to 100; when on, both are set to 0; the loop argument
            // is empty, unlike the slider commands.
            if (open == false)
                action("100","100","","","")
            else
                action("0","0","","","")
        }, { throwable -> throwable.printStackTrace() })
        //设置动作
        val btn_action = findViewById<Button>(R.id.btn_action)
        btn_action.clicks().subscribe({
        }, { throwable -> throwable.printStackTrace() })

        val seekBar_warm = findViewById<SeekBar>(R.id.seekBar_warm)
        seekBar_warm.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This also fires when upState1 sets progress in code, which keeps progress2 in step
            // with the reported level.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                progress2=progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // The command goes out only when the finger lifts, so a drag yields one command
            // instead of one per step; the cool value is sent along with the warm one, with loop
            // "2".
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                action(progress1.toString(),progress2.toString(),"","","2")
            }
        })
        val seekBar_cool = findViewById<SeekBar>(R.id.seekBar_cool)
        seekBar_cool.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                progress1=progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                action(progress1.toString(),progress2.toString(),"","","1")
            }
        })
    }
    private fun action(loop: Int, w: Int) {
        val list = mutableListOf<MqDimmer>()
        list.add(MqDimmer(loop, true, w))
        ActionManager.dimmer(device, list)
    }
    private fun action(progress1: String, progress2: String, progress3: String, progress4: String, loop: String) {
        ActionManager.dimmer1(device, progress1, progress2, progress3, progress4, loop)
    }
    /**
     * Reports for other devices, or of any type but "dimmer", are ignored. Each status must be a
     * decimal integer string, since Integer.parseInt throws otherwise.
     */
    override fun upState1(controlResult: Any, type: String) {
        controlResult as ControlResult
        if (controlResult.deviceId != device.id) return
        if (type.equals("dimmer")) {
            // Both flags start as on; a loop's flag drops to 0 only when its reported status is 0.
            var b = 100;
            var b1 = 100;
            for (dto: ControlResult.ListDTO in controlResult.list){
                if (dto.loopNumber.equals("1")){
                    val status = dto.status
                    if (Integer.parseInt(status) == 0)
                        b=0
                }
                if (dto.loopNumber.equals("2")){
                    val status = dto.status
                    if (Integer.parseInt(status)==0)
                        b1=0
                }
                // The icon is decided inside the loop, so the last entry settles it. For entries
                // loop 1 status 0 then loop 2 status 0, the first pass draws on (b1 still 100) and
                // the second draws off.
                if (b==0&&b1==0){
                    findViewById<ImageView>(R.id.lampSw).setImageResource(R.mipmap.icon_lamp_sw_off)
                    open=false}
                else {
                    findViewById<ImageView>(R.id.lampSw).setImageResource(R.mipmap.icon_lamp_sw_on)
                    open = true
                }
                if (dto.loopNumber.equals("1")){
                    // Setting progress triggers onProgressChanged but not onStopTrackingTouch, so
                    // the stored position updates without sending a new command.
                    findViewById<SeekBar>(R.id.seekBar_cool).progress=Integer.parseInt(dto.status)
                }
                if (dto.loopNumber.equals("2")){
                    findViewById<SeekBar>(R.id.seekBar_warm).progress=Integer.parseInt(dto.status)
                }
            }
    }
    }
}
