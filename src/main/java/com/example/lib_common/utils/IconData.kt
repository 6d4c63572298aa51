/*
 * Maps indexes to drawable resource ids for lamp, scene and device icons. Any out-of-range or
 * unparsable index is clamped to the first entry, so a lookup never throws.
 */
package com.example.lib_common.utils

import com.example.lib_common.R

object IconData {
    /**
     * Each entry is an off/on pair, with index 0 off and index 1 on, for eleven lamp styles.
     */
    private val lampIcons = arrayOf(
        arrayOf(R.mipmap.icon_lamp_1_off, R.mipmap.icon_lamp_1_on),
        arrayOf(R.mipmap.icon_lamp_2_off, R.mipmap.icon_lamp_2_on),
        arrayOf(R.mipmap.icon_lamp_3_off, R.mipmap.icon_lamp_3_on),
        arrayOf(R.mipmap.icon_lamp_4_off, R.mipmap.icon_lamp_4_on),
        arrayOf(R.mipmap.icon_lamp_5_off, R.mipmap.icon_lamp_5_on),
        arrayOf(R.mipmap.icon_lamp_6_off, R.mipmap.icon_lamp_6_on),
        arrayOf(R.mipmap.icon_lamp_7_off, R.mipmap.icon_lamp_7_on),
        arrayOf(R.mipmap.icon_lamp_8_off, R.mipmap.icon_lamp_8_on),
        arrayOf(R.mipmap.icon_lamp_9_off, R.mipmap.icon_lamp_9_on),
        arrayOf(R.mipmap.icon_lamp_10_off, R.mipmap.icon_lamp_10_on),
        arrayOf(R.mipmap.icon_lamp_11_off, R.mipmap.icon_lamp_11_on)
    )

    private val sceneIcons = arrayOf(
        R.mipmap.ic_scene_model_0,
        R.mipmap.ic_scene_model_1,
        R.mipmap.ic_scene_model_2,
        R.mipmap.ic_scene_model_3,
        R.mipmap.ic_scene_model_4,
        R.mipmap.ic_scene_model_5,
        R.mipmap.ic_scene_model_6,
        R.mipmap.ic_scene_model_7,
        R.mipmap.ic_scene_model_8,
        R.mipmap.ic_scene_model_9
    )

    private val deviceIcons = arrayOf(
            R.mipmap.ic_scene_timing,
            R.mipmap.ic_scene_manual
    )

    fun swKey(position: Int): Array<Int> {
        // For example, position 11 or -1 returns the first pair.
        if (position < 0 || position >= lampIcons.size) {
            return lampIcons[0]
        }
        return lampIcons[position]
    }

    fun sceneIcon(position: Any?): Int {
        // Accepts any value whose toString parses as an Int, so "3" and 3 both give index 3; null
        // or "abc" gives 0.
        val index = position?.toString()?.toIntOrNull() ?: 0
        return if (index in 0 until sceneIcons.size) {
            sceneIcons[index]
        } else {
            sceneIcons[0]
        }
    }

    fun deviceIcon(position: Any?): Int {
        // Same parsing as sceneIcon; with two entries, an index of 2 falls back to index 0.
        val index = position?.toString()?.toIntOrNull() ?: 0
        return if (index in 0 until deviceIcons.size) {
            deviceIcons[index]
        } else {
            deviceIcons[0]
        }
    }

}
