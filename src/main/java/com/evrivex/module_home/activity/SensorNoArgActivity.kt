/*
 * Shows the alarm state of a simple sensor device. The screen starts in the normal state and
 * changes the icon, message and colour as updates arrive. Two update paths write to the same
 * views. upState handles a pushed MqContext by induction.state and the device's unitType. upState1
 * handles a ControlResult of type "sensors", keyed on the status of the first list entry. A
 * human-body alarm goes back to normal through recover. The scene menu opens scene creation with
 * this device attached.
 */
package com.evrivex.module_home.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.lib_common.adc.entity.device.MqContext
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.ControlResult
import com.example.lib_common.uiutils.RxTimerUtil
import com.example.lib_common.utils.DeviceType
import com.example.lib_common.utils.RouterUtil
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivitySensorNoArgBinding
import com.qmuiteam.qmui.kotlin.onDebounceClick
import java.io.Serializable

class SensorNoArgActivity : DeviceBaseActivity<ActivitySensorNoArgBinding, BaseViewModel>() {
    override fun initViewModel(): BaseViewModel = BaseViewModel()

    override fun initData() {
        super.initData()

        // Normal icon, success text and blue colour until an update arrives.
        findViewById<ImageView>(R.id.iv_state).setImageResource(R.mipmap.ic_sensor_no_arg_normal)
        findViewById<TextView>(R.id.tv_state_msg).text = getString(R.string.home_room_item_device_state_success)
        findViewById<TextView>(R.id.tv_state_msg).setTextColor(ContextCompat.getColor(this, R.color.theme_blue))
    }

    override fun getTitleText(): CharSequence {
        // Uses an empty title when the device has no name.
        return device.getDeviceName()?:""
    }

    override fun initEnd() {
        super.initEnd()
        // onDebounceClick keeps rapid taps from launching scene creation more than once.
        findViewById<View>(R.id.menu_scene).onDebounceClick {
            // Passes scene_is_device and the device so the new scene targets this device; the
            // Serializable cast throws if the device is not serializable.
            RouterUtil
                .build( "/scene/activity/CreateSceneActivity")
                .withBoolean("scene_is_device", true)
                .withSerializable("scene_device", device as Serializable)
                .launch()
        }
    }


    override fun upState(mqContext: MqContext) {
        super.upState(mqContext)
        // State 1 is an alarm and 2 is a return to normal; any other value leaves the views as
        // they are.
        when (mqContext.induction.state) {
            1 -> {
                findViewById<ImageView>(R.id.iv_state).setImageResource(R.mipmap.ic_sensor_no_arg_error)
                // unitType picks the alarm text; a code not listed keeps the previous text, while
                // the icon and colour still switch to the alarm look.
                when (device.unitType) {
                    "10" -> findViewById<TextView>(R.id.tv_state_msg).text = getString(R.string.sensor_no_arg_sen_gas)
                    "11" -> {
                        findViewById<TextView>(R.id.tv_state_msg).text = getString(R.string.sensor_no_arg_sen_human2)
                        // 人体感应告警为一次性状态，定时恢复为正常
                        recover(getString(R.string.common_device_state_nornal))
                    }
                    "12" -> findViewById<TextView>(R.id.tv_state_msg).text = getString(R.string.sensor_no_arg_state_open_door)
                    "13" -> findViewById<TextView>(R.id.tv_state_msg).text = getString(R.string.sensor_no_arg_sen_wind)
                    "14" -> findViewById<TextView>(R.id.tv_state_msg).text = getString(R.string.sensor_no_arg_sen_water)
                    "15" -> findViewById<TextView>(R.id.tv_state_msg).text = getString(R.string.sensor_no_arg_sen_smoke)
                    "16" -> findViewById<TextView>(R.id.tv_state_msg).text = getString(R.string.sensor_no_arg_sen_co)
                    "27" -> findViewById<TextView>(R.id.tv_state_msg).text = getString(R.string.sensor_no_arg_sen_sos)
                }
                findViewById<ImageView>(R.id.iv_state).setImageResource(R.mipmap.ic_sensor_no_arg_error)
                // Red marks every state-1 alarm, whatever the unitType.
                findViewById<TextView>(R.id.tv_state_msg).setTextColor(ContextCompat.getColor(this, R.color.state_red))
            }

            2 -> {
                // Only unitType "12" gets a closed-door text; other types get the normal icon and
                // colour back but keep the last text.
                if (device.unitType == "12") findViewById<TextView>(R.id.tv_state_msg).text = getString(R.string.sensor_no_arg_state_close_door)
                findViewById<ImageView>(R.id.iv_state).setImageResource(R.mipmap.ic_sensor_no_arg_normal)
                findViewById<TextView>(R.id.tv_state_msg).setTextColor(ContextCompat.getColor(this, R.color.theme_blue))
            }
        }
    }

    override fun upState1(controlResult: Any, type: String) {
        // Throws ClassCastException if anything other than a ControlResult arrives.
        controlResult as ControlResult
        // Results for other devices are ignored.
        if (controlResult.deviceId == device.id) {
            when (type) {
                "sensors" -> {
                    // Only the first entry is read, so an empty list throws.
                    when (controlResult.list[0].status) {
                        "64" -> {
                            // The first match wins: SOS types come first, then door types split on
                            // the fourth character of deviceId. For example, "1003…" has '3' at
                            // index 3 and shows the open-door text, '2' shows the human text, and
                            // anything else falls to the generic text.
                            when {
                                DeviceType.sos.contains(device.deviceType) -> findViewById<TextView>(R.id.tv_state_msg).text = getString(R.string.sensor_no_arg_sen_sos)
                                DeviceType.door.contains(device.deviceType.toString()) && device.deviceId.toString()[3].toString() == "3" -> findViewById<TextView>(R.id.tv_state_msg).text = getString(R.string.sensor_no_arg_sen_open_door)
                                DeviceType.door.contains(device.deviceType.toString()) && device.deviceId.toString()[3].toString() == "2" -> findViewById<TextView>(R.id.tv_state_msg).text = getString(R.string.sensor_no_arg_sen_human)
                                else -> findViewById<TextView>(R.id.tv_state_msg).text = getString(R.string.sensor_no_arg_sen)
                            }

                            findViewById<ImageView>(R.id.iv_state).setImageResource(R.mipmap.ic_sensor_no_arg_error)
                            findViewById<TextView>(R.id.tv_state_msg).setTextColor(ContextCompat.getColor(this, R.color.state_red))
                        }

                        "0", "00" -> {
                            //取消告警
                            if (DeviceType.door.contains(device.deviceType.toString())) {
                                // Only door types are reset on a cancel; other types keep showing
                                // the alarm.
                                findViewById<TextView>(R.id.tv_state_msg).text = getString(R.string.sensor_no_arg_sen_close_door)
                                findViewById<ImageView>(R.id.iv_state).setImageResource(R.mipmap.ic_sensor_no_arg_normal)
                                findViewById<TextView>(R.id.tv_state_msg).setTextColor(ContextCompat.getColor(this, R.color.theme_blue))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 恢复状态
     */
    fun recover(text: String){
        // Restores the given text, the normal icon and the blue colour from RxTimerUtil.timer's
        // callback.
        RxTimerUtil.timer(3) {
            // Views reset only when the callback value is 0; other values do nothing.
            if(it==0.toLong()){
                findViewById<TextView>(R.id.tv_state_msg).text = text
                findViewById<ImageView>(R.id.iv_state).setImageResource(R.mipmap.ic_sensor_no_arg_normal)
                findViewById<TextView>(R.id.tv_state_msg).setTextColor(ContextCompat.getColor(this, R.color.theme_blue))
            }
        }
    }
}
