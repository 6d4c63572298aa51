/*
 * Device condition, wrapping the device and its parameters in a SceneDeviceLoop.
 */
package com.evrivex.module_scene.config

import java.io.Serializable

data class SceneConditionIfDevice(val deviceLoop: SceneDeviceLoop) : SceneConditionIf(), Serializable
