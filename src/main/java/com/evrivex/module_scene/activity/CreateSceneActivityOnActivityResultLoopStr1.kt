/*
 * Builds display text by joining loopName and actionMsg with no separator.
 */
package com.evrivex.module_scene.activity

import com.example.lib_common.entity2.SceneDeviceParam

internal val onActivityResultLoopStr1: (SceneDeviceParam) -> CharSequence = {
    it.loopName + it.actionMsg
}
