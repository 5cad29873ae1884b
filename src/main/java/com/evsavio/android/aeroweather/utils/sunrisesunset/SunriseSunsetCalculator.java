package com.evsavio.android.aeroweather.utils.sunrisesunset;

import com.evsavio.android.aeroweather.utils.sunrisesunset.dto.Location;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The library's calculator ("HH:mm" in the given time zone, "99:99" when the event doesn't
 * happen that day), plus the 30-minute twilight: official sunrise less 30 minutes and official
 * sunset plus 30 minutes.
 */
public class SunriseSunsetCalculator extends com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator {

    public SunriseSunsetCalculator(Location location, TimeZone timeZone) {
        super(location, timeZone);
    }

    public String get30SunriseForDate(Calendar date) {
        return shifted(getOfficialSunriseCalendarForDate(date), -30);
    }

    public String get30SunsetForDate(Calendar date) {
        return shifted(getOfficialSunsetCalendarForDate(date), 30);
    }

    private static String shifted(Calendar event, int minutes) {
        if (event == null) {
            return "99:99";
        }
        event.add(Calendar.MINUTE, minutes);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        format.setTimeZone(event.getTimeZone());
        return format.format(event.getTime());
    }
}
