/*
 * Binds the environment log layout to a plain BaseViewModel and adds no behaviour beyond its base
 * activity.
 */
package com.evrivex.module_home.activity

import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.evrivex.module_home.databinding.ActivityEnvLogBinding

class EnvLogActivity : BaseActivity<ActivityEnvLogBinding, BaseViewModel>() {

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }
}
