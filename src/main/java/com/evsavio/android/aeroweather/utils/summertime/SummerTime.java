package com.evsavio.android.aeroweather.utils.summertime;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Daylight saving time of a station, one hour on top of its standard time. The station data say
 * only whether it keeps summer time (dst 0: no, any other value: yes); the rule follows from its
 * standard time zone: west of UTC-2 the North American one, from UTC+8 the Australian one, from
 * UTC+12 the New Zealand one, and else the European one.
 */
public class SummerTime {

    /** Summer time is in force now. */
    public boolean active = false;
    /** The station keeps summer time. */
    public boolean hasDst = false;

    private Date from;
    private Date to;

    /**
     * Sets the period (the current one, or this year's) and the flags. The time zone comes in the
     * stations' encoding, where the decimals are minutes: 5.3 is UTC+5:30.
     */
    public void makeSummertime(int dst, float timezone) {
        hasDst = dst != 0;
        active = false;
        from = null;
        to = null;
        if (!hasDst) {
            return;
        }
        int offset = offsetMinutes(timezone);
        long now = System.currentTimeMillis();
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        int year = calendar.get(Calendar.YEAR);

        long start;
        long end;
        if (timezone < -2) {
            // second Sunday of March 02:00 to first Sunday of November 02:00 summer time
            start = sunday(year, Calendar.MARCH, 2, 2, offset);
            end = sunday(year, Calendar.NOVEMBER, 1, 1, offset);
        } else if (timezone >= 8) {
            // southern hemisphere: the period runs over the new year, to 03:00 summer time on
            // the first Sunday of April; it starts on the first Sunday of October (Australia) or
            // the last Sunday of September (New Zealand) at 02:00
            int startMonth = timezone >= 12 ? Calendar.SEPTEMBER : Calendar.OCTOBER;
            int startSunday = timezone >= 12 ? -1 : 1;
            end = sunday(year, Calendar.APRIL, 1, 2, offset);
            if (now < end) {
                start = sunday(year - 1, startMonth, startSunday, 2, offset);
            } else {
                start = sunday(year, startMonth, startSunday, 2, offset);
                end = sunday(year + 1, Calendar.APRIL, 1, 2, offset);
            }
        } else {
            // last Sunday of March to last Sunday of October, 01:00 UTC
            start = sunday(year, Calendar.MARCH, -1, 1, 0);
            end = sunday(year, Calendar.OCTOBER, -1, 1, 0);
        }
        from = new Date(start);
        to = new Date(end);
        active = now >= start && now < end;
    }

    public Date getFrom() {
        return from;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public Date getTo() {
        return to;
    }

    public void setTo(Date to) {
        this.to = to;
    }

    /**
     * The n-th Sunday of the month (n = -1: the last one) at the given hour of standard time,
     * as UTC milliseconds.
     */
    private static long sunday(int year, int month, int n, int hour, int offsetMinutes) {
        Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month, 1);
        if (n > 0) {
            while (c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                c.add(Calendar.DATE, 1);
            }
            c.add(Calendar.DATE, 7 * (n - 1));
        } else {
            c.add(Calendar.MONTH, 1);
            do {
                c.add(Calendar.DATE, -1);
            } while (c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY);
        }
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.add(Calendar.MINUTE, -offsetMinutes);
        return c.getTimeInMillis();
    }

    private static int offsetMinutes(float timezone) {
        int hours = (int) timezone;
        int minutes = Math.round((timezone - hours) * 100);
        if (Math.abs(minutes) == 15 || Math.abs(minutes) == 30 || Math.abs(minutes) == 45) {
            return hours * 60 + minutes;
        }
        return Math.round(timezone * 60);
    }
}
