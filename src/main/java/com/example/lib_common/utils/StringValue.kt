/*
 * Turns the key constants below into localized text. Each key maps to one string resource id, and
 * getString looks the key up and loads that resource through the given Context.
 */
package com.example.lib_common.utils

import android.content.Context
import com.example.lib_common.R

object StringValue {

    /**
     * Built on first access and keyed by the constants' values, not their property names:
     * bgMusic_title's value is "bg_music_title".
     */
    private val values: Map<String, Int> by lazy {
        mapOf(
            sw1Page_title to R.string.common_page_title_sw1,
            sw2Page_title to R.string.common_page_title_sw2,
            sw3Page_title to R.string.common_page_title_sw3,
            sw4Page_title to R.string.common_page_title_sw4,
            sw6Page_title to R.string.common_page_title_sw6,
            defaultMode to R.string.common_page_title_def_mode,
            bgMusic_title to R.string.common_page_title_bg_music,
            voiceInspect_title to R.string.common_page_title_voice_inspect,
            voiceSet_title to R.string.common_page_title_voice_set,
            connect_device_title to R.string.common_page_title_connect_device
        )
    }

    const val sw1Page_title = "sw1Page_title"
    const val sw2Page_title = "sw2Page_title"
    const val sw3Page_title = "sw3Page_title"
    const val sw4Page_title = "sw4Page_title"
    const val sw6Page_title = "sw6Page_title"
    const val defaultMode = "defaultMode"
    const val bgMusic_title = "bg_music_title"
    const val voiceInspect_title = "voiceInspect_title"
    const val voiceSet_title = "voiceSet_title"
    const val connect_device_title = "connect_device_title"


    /**
     * A key missing from the map makes values[id] null, so the !! throws NullPointerException
     * instead of returning fallback text.
     */
    fun getString(context: Context, id: String): String = context.getString(values[id]!!)

}
