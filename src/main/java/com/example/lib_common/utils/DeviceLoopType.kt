/*
 * Holds the device loop type code used for a single scene.
 */
package com.example.lib_common.utils

object DeviceLoopType {
    //单个场景
    const val scenes = "16"
}
