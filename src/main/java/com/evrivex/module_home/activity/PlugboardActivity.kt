/*
 * Device screen bound to the plugboard layout, taking all behaviour from DeviceBaseActivity and
 * using a plain BaseViewModel.
 */
package com.evrivex.module_home.activity

import com.example.lib_common.base.BaseViewModel
import com.evrivex.module_home.databinding.ActivityPlugboardBinding

/**
 * 排插
 */
class PlugboardActivity : DeviceBaseActivity<ActivityPlugboardBinding, BaseViewModel>() {
    override fun initViewModel(): BaseViewModel {
       return BaseViewModel()
    }
}
