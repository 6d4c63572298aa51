/*
 * Control screen whose key swKey1 shows and switches the first loop of the current device. The
 * keys are labelled from the device's loops, and labelling runs again whenever mDevice emits. A
 * key tap either calls active or toggles loop 1 through ActionManager, depending on the device
 * mark. Two further entries open the scene creation route, for a timing scene or for a scene tied
 * to this device. Key states come back through two callbacks: upState for MQ function 1000104, and
 * upState1 for "switch" control results, which maps loop numbers 1 to 6 onto swKey1 to swKey6.
 */
package com.evrivex.module_home.activity

import android.view.View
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
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivitySwitch1Binding
import com.qmuiteam.qmui.kotlin.onDebounceClick
import java.io.Serializable

class Switch1Activity : DeviceBaseActivity<ActivitySwitch1Binding ,BaseViewModel>() {
    override fun initViewModel() = BaseViewModel()

    override fun getTitleText(): CharSequence = StringValue.getString(this, "sw1Page_title")

    override fun initViewObservable() {
        // Labels the keys once before any update arrives; the mDevice observer below repeats this
        // on each change.
        setKey()
        val key = findViewById<SwKey>(R.id.swKey1)
        key.clicks().subscribe ({
            val mark = device.mark
            // A null mark, or any mark other than 0, goes to active instead of switching. For
            // example, mark 1 calls active(device), while mark 0 falls through and toggles loop 1.
            if (mark == null || mark != 0) {
                active(device)
                return@subscribe
            }
            // This key always toggles the first loop; a null loopNumber throws here.
            val loopNumber = device!!.loopDates.get(0).loopNumber
            ActionManager.switch_(device, loopNumber!!)
        }, {
            it.printStackTrace()
        })

        // Both entries launch the same scene screen. The timing entry passes only scene_is_timing,
        // while the scene entry also sends scene_is_device and the device itself.
        findViewById<View>(R.id.layout_timing).onDebounceClick {
            RouterUtil.build("/scene/activity/CreateSceneActivity")
                .withBoolean("scene_is_timing",true)
                .launch()
        }

        findViewById<View>(R.id.layout_scene).onDebounceClick {
            RouterUtil.build("/scene/activity/CreateSceneActivity")
                .withBoolean("scene_is_device",true)
                .withSerializable("scene_device",this.device as Serializable)
                .launch()
        }

        mDevice.observe(this){
            setKey()
        }
    }

    /**
     * Loop type "16" always shows flash, whatever the open flag. Other types map open to on and
     * closed to off; for example, type "1" with open false gives off.
     */
    private fun loopStateType(loop : DeviceLoop, open : Boolean): SwKey.State? {
        if (loop.loopType=="16") return SwKey.State.flash
        return if(open) SwKey.State.on else SwKey.State.off
    }

    override fun upState(context: MqContext) {
        when (context.function) {
            // Only function 1000104 is handled, and it reads just the first switch entry and the
            // first loop; other functions leave the keys unchanged.
            1000104 -> {
                val key = findViewById<SwKey>(R.id.swKey1)
                val loop = device!!.loopDates.get(0)
                val mqSwitch = context.swtich[0] as MqSwitch
                key.state = (loopStateType(loop, mqSwitch.isOpen()))
            }
        }
    }

    override fun upState1(controlResult: Any, type: String) {
        val controlResult = controlResult as ControlResult
        // Results carrying another device's id are dropped before any key is touched.
        if (controlResult.deviceId != device!!.id) {
            return
        }
        when (type) {
            "switch" -> for (dto in controlResult.list) {
                if (dto.loopNumber == "1") {
                    val key = findViewById<SwKey>(R.id.swKey1)
                    val loop = device!!.loopDates.get(0)
                    // The loop counts as open only when its status equals switchOn.
                    key.state = (loopStateType(loop, dto.status == switchOn))
                }
                if (dto.loopNumber == "2") {
                    val key = findViewById<SwKey>(R.id.swKey2)
                    val loop = device!!.loopDates.get(1)
                    key.state = (loopStateType(loop, dto.status == switchOn))
                }
                if (dto.loopNumber == "3") {
                    val key = findViewById<SwKey>(R.id.swKey3)
                    val loop = device!!.loopDates.get(2)
                    key.state = (loopStateType(loop, dto.status == switchOn))
                }
                if (dto.loopNumber == "4") {
                    val key = findViewById<SwKey>(R.id.swKey4)
                    val loop = device!!.loopDates.get(3)
                    key.state = (loopStateType(loop, dto.status == switchOn))
                }
                if (dto.loopNumber == "5") {
                    val key = findViewById<SwKey>(R.id.swKey5)
                    val loop = device!!.loopDates.get(4)
                    key.state = (loopStateType(loop, dto.status == switchOn))
                }
                if (dto.loopNumber == "6") {
                    val key = findViewById<SwKey>(R.id.swKey6)
                    val loop = device!!.loopDates.get(5)
                    key.state = (loopStateType(loop, dto.status == switchOn))
                }
            }
        }
    }

    /**
     * Every loop is visited, but only index 0 sets a label, so swKey1 gets the first loop's name
     * and icon. A null imageName throws, and an empty loopDates leaves the key as it is.
     */
    fun setKey() {
        val size = device.loopDates.size
        for (i in 0 until size) {
            val loop = device.loopDates[i]
            when (i) {
                0 -> {
                    findViewById<SwKey>(R.id.swKey1).keyName = (loop.loopName)
                    findViewById<SwKey>(R.id.swKey1).keyIcon = (loop.imageName!!)
                }
            }
        }
    }
}
