/*
 * Builds a condition's display text as loopName followed directly by actionMsg.
 */
package com.evrivex.module_scene.activity

import com.example.lib_common.entity2.SceneDeviceParam

internal  val setupConLoopStr: (SceneDeviceParam) -> CharSequence = { param ->
    param.loopName + param.actionMsg
}
