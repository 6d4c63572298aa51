/*
 * Defines the string keys for infrared remote commands: air-conditioner actions, mode and wind
 * values, and general remote buttons such as power, volume, channel, digits, navigation and fan
 * controls.
 */
package com.example.lib_common.utils

object InfraredKeys {
    /**
     * Action keys carry an ac_ prefix, while the mode and wind values below are bare words.
     */
    const val KEY_AC_POWER = "ac_power"
    const val KEY_AC_TEMPERATURE_DOWN = "ac_temperature_down"
    const val KEY_AC_TEMPERATURE_UP = "ac_temperature_up"
    const val KEY_AC_ON = "ac_on"
    const val KEY_AC_OFF = "ac_off"
    const val KEY_AC_WIND = "ac_wind"
    // 空调模式
    const val KEY_AC_VAR_MODE_COOL = "cool"
    const val KEY_AC_VAR_MODE_HEAT = "heat"
    const val KEY_AC_VAR_MODE_FAN = "fan"
    // 空调风力
    const val KEY_AC_VAR_WIND_LOW = "low"
    const val KEY_AC_VAR_WIND_MEDIUM = "medium"
    const val KEY_AC_VAR_WIND_HIGH = "high"
    // 云瞳其他
    const val KEY_POWER = "infrared_power"
    const val KEY_MUTE = "infrared_mute"
    const val KEY_VOL_UP = "infrared_vol_up"
    const val KEY_VOL_DOWN = "infrared_vol_down"
    const val KEY_CH_UP = "infrared_ch_up"
    const val KEY_CH_DOWN = "infrared_ch_down"
    const val KEY_NUMBER_1 = "infrared_number_1"
    const val KEY_NUMBER_2 = "infrared_number_2"
    const val KEY_NUMBER_3 = "infrared_number_3"
    const val KEY_NUMBER_4 = "infrared_number_4"
    const val KEY_NUMBER_5 = "infrared_number_5"
    const val KEY_NUMBER_6 = "infrared_number_6"
    const val KEY_NUMBER_7 = "infrared_number_7"
    const val KEY_NUMBER_8 = "infrared_number_8"
    const val KEY_NUMBER_9 = "infrared_number_9"
    /**
     * Unlike its neighbours, this key's value holds symbols instead of a word, so any comparison
     * must use the exact string.
     */
    const val KEY_NUMBER_EXT = "infrared_-/—"
    const val KEY_NUMBER_0 = "infrared_number_0"
    /**
     * Navigation keys use infrared_navigate_ followed by a direction or ok.
     */
    const val KEY_UP = "infrared_navigate_up"
    const val KEY_DOWN = "infrared_navigate_down"
    const val KEY_LEFT = "infrared_navigate_left"
    const val KEY_RIGHT = "infrared_navigate_right"
    const val KEY_OK = "infrared_navigate_ok"
    const val KEY_MENU = "infrared_menu"
    const val KEY_INPUT = "infrared_input"
    const val KEY_BACK = "infrared_back"
    const val KEY_HOME = "infrared_home"
    const val KEY_ZOOM_UP = "infrared_zoom_up"
    const val KEY_ZOOM_DOWN = "infrared_zoom_down"
    const val KEY_FAN_SPEED = "infrared_fan_speed"
    const val KEY_FAN_SWING = "infrared_fan_swing"
}
