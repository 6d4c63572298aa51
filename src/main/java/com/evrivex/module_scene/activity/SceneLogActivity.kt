/*
 * Hosts the scene log screen on the shared base activity, supplying only a plain BaseViewModel.
 */
package com.evrivex.module_scene.activity

import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.evrivex.module_scene.databinding.ActivitySceneLogBinding

/**
 * 场景日志
 */
class SceneLogActivity : BaseActivity<ActivitySceneLogBinding, BaseViewModel>() {


    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }


}
