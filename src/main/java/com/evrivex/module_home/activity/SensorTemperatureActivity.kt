/*
 * Device screen bound to the temperature sensor layout, taking all behaviour from
 * DeviceBaseActivity and using a plain BaseViewModel.
 */
package com.evrivex.module_home.activity

import com.example.lib_common.base.BaseViewModel
import com.evrivex.module_home.databinding.ActivitySensorTemperatureBinding

/**
 * 温度传感器
 */
class SensorTemperatureActivity : DeviceBaseActivity<ActivitySensorTemperatureBinding,BaseViewModel>() {
    override fun initViewModel(): BaseViewModel = BaseViewModel()

}
