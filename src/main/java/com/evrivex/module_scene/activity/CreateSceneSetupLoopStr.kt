/*
 * Builds an action's display text as loopName followed directly by actionMsg.
 */
package com.evrivex.module_scene.activity

import com.example.lib_common.entity2.SceneDeviceParam

internal val setupLoopStr: (SceneDeviceParam) -> CharSequence = { param ->
    param.loopName + param.actionMsg
}
