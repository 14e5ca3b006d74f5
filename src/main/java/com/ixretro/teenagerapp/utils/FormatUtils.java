package com.ixretro.teenagerapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Re-formats a time string, e.g. "2021-05-01 09:00:00" from "yyyy-MM-dd HH:mm:ss" to
     * "yyyy年M月d日" gives "2021年5月1日". Null gives ""; a string the source pattern cannot read
     * is returned unchanged.
     */
    public static String chageFormart(String time, String fromPattern, String toPattern) {
        if (time == null) {
            return "";
        }
        Date date = parse(time, fromPattern);
        return date == null ? time : new SimpleDateFormat(toPattern, Locale.CHINA).format(date);
    }

    /**
     * Millis of the time in the given pattern; 0 if it cannot be read.
     */
    public static long str2Millis(String time, String pattern) {
        Date date = parse(time, pattern);
        return date == null ? 0 : date.getTime();
    }

    /**
     * Whole days from now until the time, counting a started day, e.g. "3天"; "0天" once it has
     * passed or cannot be read.
     */
    public static String timeForDay(String time, String pattern) {
        Date date = parse(time, pattern);
        long diff = date == null ? 0 : date.getTime() - System.currentTimeMillis();
        long days = diff <= 0 ? 0 : (diff + DAY - 1) / DAY;
        return days + "天";
    }

    /**
     * Same labels as ChildBaoMingAdapter: 0 未知, 1 男, anything else 女.
     */
    public static String getSexName(int sex) {
        return sex == 0 ? "未知" : (sex == 1 ? "男" : "女");
    }

    private static Date parse(String time, String pattern) {
        if (time == null || pattern == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }
}
