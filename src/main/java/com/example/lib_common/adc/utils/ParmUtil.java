/*
 * Translates state words into two-digit code strings.
 */
package com.example.lib_common.adc.utils;

/**
 * 参数值转换工具
 */
public class ParmUtil {

    /**
     * 空调状态转换为对应的值
     */
    public static String airState(String state) {
        // Several words share a code, so "cool" and "low" both map to "01"; unknown words fall
        // back to "00" like "off", and null throws from the string switch.
        switch (state) {
            case "off":
                return "00";
            case "on":
            case "cool":
            case "low":
                return "01";
            case "heat":
            case "medium":
                return "02";
            case "fan":
            case "high":
                return "03";
            case "auto":
                return "04";
            default:
                return "00";
        }
    }
}
