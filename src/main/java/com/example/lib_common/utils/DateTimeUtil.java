package com.example.lib_common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间字符串, all as yyyy-MM-dd HH:mm:ss
 */
public class DateTimeUtil {

    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentDateTimeString() {
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * @param field a Calendar field, e.g. Calendar.SECOND (13)
     * @param n     how many units of field to add to now
     */
    public static String getNLaterDateTimeString(int field, int n) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, n);
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).format(calendar.getTime());
    }
}
