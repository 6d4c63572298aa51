/*
 * Copies launch extras from the activity's intent into CreateSceneActivity fields: the timing
 * flag, the device-scene flag and the scene device.
 */
package com.evrivex.module_scene.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.example.lib_common.entity.Device

/**
 * ARouter 按类名查找的参数注入类
 */
class `CreateSceneActivity$$ARouter$$Autowired` : ISyringe {
    private  var serializationService:SerializationService ?= null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // This throws ClassCastException if target is anything other than a CreateSceneActivity.
        val substitute = target as CreateSceneActivity
        // The current field values serve as defaults, so a missing extra leaves the flag as it
        // was.
        substitute.isTiming = substitute.intent.getBooleanExtra("scene_is_timing" , substitute.isTiming)
        substitute.isDeviceScene = substitute.intent.getBooleanExtra("scene_is_device" , substitute.isDeviceScene)
        substitute.sceneDevice = substitute.intent.getSerializableExtra("scene_device") as Device?
    }
}
