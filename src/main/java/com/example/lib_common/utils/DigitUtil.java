package com.example.lib_common.utils;

/**
 * 数字处理
 */
public class DigitUtil {

    /**
     * Masks the middle of a phone number: 13812345678 becomes 138****5678. Numbers shorter than 11
     * digits and null come back unchanged ("" for null).
     */
    public static String phoneHide(String phone) {
        if (phone == null) return "";
        if (phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
