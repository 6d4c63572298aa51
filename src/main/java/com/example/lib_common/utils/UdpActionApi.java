/*
 * String constants naming UDP message actions: heartbeat, power switch, switch, light brightness,
 * air conditioner and curtain motor, plus the property-setting reply.
 */
package com.example.lib_common.utils;

public class UdpActionApi {
    public static final String ACTION_HEART="Heart";
    public static final String ACTION_POWER_SWITCH="power_switch";

    public static final String ACTION_SWITCH="switch";
    public static final String ACTION_LIGHT_BRIGHTNESS="light_brightness";
    public static final String ACTION_AIR_CON="air_con";

    public static final String ACTION_CURTAIN_MOTOR="curtain_motor";


    //属性设置返回值
    public static final String ACTION_PROPERTIE="propertie";


}
