/*
 * Holds three String keys under Scene, each a compile-time constant beginning with "scene_".
 */
package com.example.lib_common.utils.constant;

public class RouteParam {
    public static class Scene {
        public static final String device = "scene_device";//基于某个设备的场景
        public static final String isDeviceScene = "scene_is_device";//是基于某个设备的场景还是普通场景，true
        public static final String isTiming = "scene_is_timing";//是定时设备
    }
}
