package com.evrivex.module_home.activity.set

import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.evrivex.module_home.databinding.ActivityDeviceSetBinding

/**
 * Device settings, opened from the right menu of DeviceBaseActivity (issue 7 writes the screen).
 */
class DeviceSetActivity : BaseActivity<ActivityDeviceSetBinding, BaseViewModel>() {
    override fun initViewModel(): BaseViewModel = BaseViewModel()
}
