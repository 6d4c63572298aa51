package com.evrivex.module_scene.activity

import com.example.lib_common.entity2.SceneDeviceParam

/**
 * 展示单个设备参数
 */
data class SceneDeviceParamEntity(
    var check: Boolean,
    val item: SceneDeviceParam
)
