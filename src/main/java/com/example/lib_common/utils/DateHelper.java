package com.example.lib_common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateHelper {

    /**
     * @return the date as yyyy-MM-dd, "" for null
     */
    public static String dateFormat1(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * @return the time as HH:mm:ss, "" for null
     */
    public static String dateFormat2(Date date) {
        return format(date, "HH:mm:ss");
    }

    /**
     * @return the time as HH:mm, "" for null
     */
    public static String dateFormat3(Date date) {
        return format(date, "HH:mm");
    }

    private static String format(Date date, String pattern) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
