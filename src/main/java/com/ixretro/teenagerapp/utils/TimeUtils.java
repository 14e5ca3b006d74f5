package com.ixretro.teenagerapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Server times are "yyyy-MM-dd HH:mm:ss".
     */
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentTimeInString(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /**
     * Millis of a "yyyy-MM-dd HH:mm:ss" time; 0 if it is null or cannot be read.
     */
    public static long getTimeInLongByTime(String time) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
