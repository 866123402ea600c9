/*
 * Reads the current year, month, day and hour from the device's default calendar and formats
 * today's date. Each call takes a fresh Calendar or Date, so two calls made across midnight can
 * disagree.
 */
package com.evrinix.zsrzstu.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 当前日期和时间
 */
public class DateUtils {

    public static int getDateYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 月份从 1 开始 */
    public static int getDateMonth() {
        // Calendar.MONTH counts from zero, so March comes back from Calendar as 2 and is returned
        // as 3.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDateDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** yyyy-MM-dd */
    public static String getDateYMD() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** 当前小时，24 小时制 */
    public static String getHour() {
        return String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }
}
