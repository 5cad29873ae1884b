package com.evsavio.android.aeroweather.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class TimeProcessingTest {

    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    @Test
    public void sunriseSunsetAndTwilight() {
        // On the equator at 0° E the sun rises about 06:00 UTC and sets about 18:00 UTC all the
        // year round (the equation of time moves both by up to a quarter of an hour).
        prefs.edit().putString("twilight_format", "4").putBoolean("local_times_format", false).commit();
        Matcher m = Pattern.compile("(\\d\\d:\\d\\d) \u2197 (\\d\\d:\\d\\d) \u2600 (\\d\\d:\\d\\d) \u2198 (\\d\\d:\\d\\d)")
                .matcher(TimeProcessing.processSunriseSunset(context, 0, 0, 0f, 0));
        assertTrue(m.matches());
        int sunrise = minutes(m.group(2));
        int sunset = minutes(m.group(3));
        assertTrue(sunrise > 5 * 60 + 30 && sunrise < 6 * 60 + 20);
        assertTrue(sunset > 17 * 60 + 40 && sunset < 18 * 60 + 30);
        assertEquals(sunrise - 30, minutes(m.group(1)));
        assertEquals(sunset + 30, minutes(m.group(4)));

        // local time of a station at UTC+5:30 without summer time
        prefs.edit().putString("twilight_format", "0").putBoolean("local_times_format", true).commit();
        String local = TimeProcessing.processSunriseSunset(context, 0, 0, 5.3f, 0);
        assertEquals((sunrise + 330) % 1440, minutes(local.substring(0, 5)), 1);
    }

    @Test
    public void moonLine() {
        assertEquals("", TimeProcessing.processMoon(context, 47.46, 8.55, 1f, 1));
        prefs.edit().putBoolean("show_moon_data_format", true).putBoolean("local_times_format", false).commit();
        Matcher m = Pattern.compile("\\S+ (\\d+)[.,]\\d% \\((\\d+)[.,]\\d days\\), .*")
                .matcher(TimeProcessing.processMoon(context, 47.46, 8.55, 1f, 1));
        assertTrue(m.matches());
        assertTrue(Integer.parseInt(m.group(1)) <= 100);
        assertTrue(Integer.parseInt(m.group(2)) < 30);
    }

    @Test
    public void summerTimeRules() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
        int year = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.YEAR);

        // Europe: last Sunday of March to last Sunday of October
        String eu = TimeProcessing.processSummertime(context, 1, 1.0f);
        Date from = f.parse(eu.substring(0, 10));
        Date to = f.parse(eu.substring(13, 23));
        assertSunday(from, year, Calendar.MARCH, true);
        assertSunday(to, year, Calendar.OCTOBER, true);
        Date now = new Date();
        assertEquals(now.after(from) && now.before(to), eu.endsWith("(currently observed)"));

        // North America: second Sunday of March to first Sunday of November
        String us = TimeProcessing.processSummertime(context, 1, -5.0f);
        Calendar c = Calendar.getInstance();
        c.setTime(f.parse(us.substring(0, 10)));
        assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
        assertEquals(Calendar.SUNDAY, c.get(Calendar.DAY_OF_WEEK));
        assertTrue(c.get(Calendar.DAY_OF_MONTH) > 7 && c.get(Calendar.DAY_OF_MONTH) <= 14);

        // Australia: October to April of the next year
        String au = TimeProcessing.processSummertime(context, 1, 10.0f);
        c.setTime(f.parse(au.substring(0, 10)));
        assertEquals(Calendar.OCTOBER, c.get(Calendar.MONTH));
        int fromYear = c.get(Calendar.YEAR);
        c.setTime(f.parse(au.substring(13, 23)));
        assertEquals(Calendar.APRIL, c.get(Calendar.MONTH));
        assertEquals(fromYear + 1, c.get(Calendar.YEAR));

        assertEquals("No summer time", TimeProcessing.processSummertime(context, 0, 1.0f));
    }

    private static void assertSunday(Date date, int year, int month, boolean last) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        assertEquals(year, c.get(Calendar.YEAR));
        assertEquals(month, c.get(Calendar.MONTH));
        assertEquals(Calendar.SUNDAY, c.get(Calendar.DAY_OF_WEEK));
        c.add(Calendar.DATE, 7);
        assertEquals(last, c.get(Calendar.MONTH) != month);
    }

    @Test
    public void timeZoneTexts() {
        assertEquals("UTC05:30", TimeProcessing.processTimezoneStandardFormat(5.3f));
        assertEquals("UTC10:00", TimeProcessing.processTimezoneStandardFormat(10f));
        assertEquals("UTC-03:00", TimeProcessing.processTimezoneStandardFormat(-3f));
        assertEquals("UTC-09:30", TimeProcessing.processTimezoneStandardFormat(-9.3f));
        assertEquals("UTC+5:30", TimeProcessing.processTimezone(5.3f, 0));
    }
}
