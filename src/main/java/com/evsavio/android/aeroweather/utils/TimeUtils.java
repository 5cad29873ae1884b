package com.evsavio.android.aeroweather.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Ages of stored data. Timestamps are "yyyy-MM-dd HH:mm:ss" in UTC, as the parsers store them.
 */
public class TimeUtils {

    /**
     * Whole minutes from the timestamp to now; negative for a time in the future. A timestamp that
     * can't be read gives Long.MAX_VALUE, so it counts as too old everywhere.
     */
    public static long getAgeInMinutes(String timestamp) {
        long millis = getAgeInMillis(timestamp);
        return millis == Long.MAX_VALUE ? millis : millis / (60 * 1000);
    }

    /**
     * Whole hours from the timestamp to now, read as getAgeInMinutes.
     */
    public static long getPeriodInHours(String timestamp) {
        long millis = getAgeInMillis(timestamp);
        return millis == Long.MAX_VALUE ? millis : millis / (60 * 60 * 1000);
    }

    private static long getAgeInMillis(String timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return new Date().getTime() - format.parse(timestamp).getTime();
        } catch (ParseException | NullPointerException e) {
            return Long.MAX_VALUE;
        }
    }
}
