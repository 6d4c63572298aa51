/*
 * Device screen bound to the PM2.5 sensor layout, taking all behaviour from DeviceBaseActivity
 * with a plain BaseViewModel.
 */
package com.evrivex.module_home.activity

import com.example.lib_common.base.BaseViewModel
import com.evrivex.module_home.databinding.ActivitySensorPm25Binding

class SensorPM25Activity : DeviceBaseActivity<ActivitySensorPm25Binding,BaseViewModel>() {
    override fun initViewModel(): BaseViewModel = BaseViewModel()

}
