/*
 * Scene action that targets one device, carried as a SceneDeviceLoop.
 */
package com.evrivex.module_scene.config

import java.io.Serializable

data class SceneActionDevice(val deviceLoop: SceneDeviceLoop) : SceneAction(), Serializable
