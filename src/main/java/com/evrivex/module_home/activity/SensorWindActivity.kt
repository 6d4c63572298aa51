/*
 * Reuses the device screen from DeviceBaseActivity unchanged, supplying only the sensor wind
 * layout binding and a plain BaseViewModel.
 */
package com.evrivex.module_home.activity

import com.example.lib_common.base.BaseViewModel
import com.evrivex.module_home.databinding.ActivitySensorWindBinding

class SensorWindActivity:DeviceBaseActivity<ActivitySensorWindBinding, BaseViewModel>() {
    override fun initViewModel() = BaseViewModel()
}
