/*
 * Shows air readings for one sensor device. Pushed results arrive through upState1 from the base
 * activity, and it writes them into five text fields.
 */
package com.evrivex.module_home.activity

import android.widget.TextView
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.ControlResult
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityEnvSensorBinding

class EnvSensorActivity : DeviceBaseActivity<ActivityEnvSensorBinding, BaseViewModel>() {
    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * The result must be a ControlResult. Only results with a matching device id and type
     * "inductor" update the screen. The values are shown as received, with ℃ added to temperature
     * and % to humidity. The pm value goes to the PM2.5 field and voc to the HCHO field.
     */
    override fun upState1(controlResult: Any, type: String) {
        val result = controlResult as ControlResult
        if (result.deviceId != device.id) return
        if (type == "inductor") { //检测数据
            findViewById<TextView>(R.id.tv_pm25_value).text = result.pm
            findViewById<TextView>(R.id.tv_co2_value).text = result.co2
            findViewById<TextView>(R.id.tv_hcho_value).text = result.voc
            findViewById<TextView>(R.id.tv_temperature_value).text = result.temperature+"℃"
            findViewById<TextView>(R.id.tv_humidity_value).text = result.humidity+"%"
        }
    }
}
