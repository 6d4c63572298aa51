/*
 * Builds display text as loopName followed directly by actionMsg, with no separator.
 */
package com.evrivex.module_scene.activity

import com.example.lib_common.entity2.SceneDeviceParam

internal val onActivityResultLoopStr2: (SceneDeviceParam) -> CharSequence = {
    it.loopName + it.actionMsg
}
