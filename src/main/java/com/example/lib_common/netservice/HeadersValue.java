/*
 * String constants, one per API category, including basic, user, home and room, device management,
 * linkage, scene, place, security, gateway, control, infrared and timing.
 */
package com.example.lib_common.netservice;

public class HeadersValue {
    public static final String HEAD_BASICE = "basice"; //基础类
    public static final String HEAD_USER = "user";//登陆类
    public static final String HEAD_HOME_MANAGER = "home_manager";//家庭和房间类
    public static final String HEAD_DEVICE_MANAGER = "device_manager";//设备管理类

    public static final String HEAD_LINKAGE = "linkage";//联动
    public static final String HEAD_DEVICE = "device";//支持设备操作的接口
    public static final String HEAD_SCENE = "scene";//场景

    public static final String HEAD_HOUSE = "house";  //平台管理
    public static final String HEAD_SUPPORT = "support";  //支持
    public static final String HEAD_PLACE = "place";  //场所
    /**
     * This is a separate key from HEAD_PLACE, and the two values differ only by the suffix.
     */
    public static final String HEAD_PLACE_NEW = "place_new";  //新场所
    public static final String HEAD_HOPE = "hope";
    public static final String HEAD_DEFENSE = "defense";//安防
    public static final String HEAD_GATEWAY = "gateway";//网关
    public static final String HEAD_CONTROL = "control";//控制信息

    public static final String HEAD_INFRARED = "infrared";//红外
    /**
     * This is the only value here that begins with an upper-case letter.
     */
    public static final String HEAD_TIMING = "Timing";//定时
}
