package com.example.lib_common.adc.v24.constant;

/**
 * ADC协议2.4
 * 适配各类设备的配置
 */
public class DeviceManager {

    /**
     * 根据设备类型返回Data的散列部分
     *
     * @param type 设备类型
     * @return Data的散列部分
     */
    public static String typeTakeFlag(String type) {
        // A null type throws NullPointerException here. Only type "16" maps to flag "23"; every
        // other type gets "0C", the same text as Constant.X0C.
        switch (type) {
            case "16":
                return "23";
            default:
                return "0C";
        }
    }
}
