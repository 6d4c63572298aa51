/*
 * Holds a weekly time-point condition made of per-day flags and one time. The flags round-trip
 * through a dash-joined string and render as localized day names.
 */
package com.evrivex.module_scene.config

import android.content.Context
import com.evrivex.module_scene.R
import java.io.Serializable

/**
 * 时间点
 */
data class SceneConditionIfTimingWhen(
    val weekArr: List<String>,
    val time: String
) : SceneConditionIf(), Serializable {
    companion object {
        fun circle2WeekArr(circle: String): List<String> {
            return circle.split("-")
        }
    }

    /**
     * Only flags equal to "1" are shown, and each index must fit the common_week array or the
     * lookup throws.
     */
    fun toWeekText(context: Context): String {
        val weekStr = context.resources.getStringArray(R.array.common_week)
        // Unselected days become empty entries, so positions stay separated by spaces
        return weekArr.mapIndexed { index, value ->
            if (value == "1") weekStr[index] else ""
        }.joinToString(" ").trimEnd()
    }

    fun toWeekValue(): String {
        return weekArr.joinToString("-")
    }
}
