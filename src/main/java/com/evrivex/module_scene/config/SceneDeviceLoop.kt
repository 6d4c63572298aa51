/*
 * Pairs one device's info with its parameter list, used by both device actions and device
 * conditions.
 */
package com.evrivex.module_scene.config

import com.example.lib_common.entity2.SceneDeviceInfo
import com.example.lib_common.entity2.SceneDeviceParam
import java.io.Serializable

data class SceneDeviceLoop(
    val deviceInfo: SceneDeviceInfo,
    val deviceLoops: List<SceneDeviceParam>
) :Serializable
