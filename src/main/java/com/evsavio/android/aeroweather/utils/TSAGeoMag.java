package com.evsavio.android.aeroweather.utils;

import android.hardware.GeomagneticField;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Magnetic declination from the World Magnetic Model, handed on to Android's GeomagneticField,
 * which carries the model's coefficients.
 */
public class TSAGeoMag {

    /**
     * The year with the elapsed part of it as a fraction, e.g. 2024.5 at the start of 2 July
     * 2024.
     */
    public double decimalYear(GregorianCalendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        long start = yearStart(year);
        return year + (double) (calendar.getTimeInMillis() - start) / (yearStart(year + 1) - start);
    }

    /**
     * Declination in degrees, east positive, at a position in degrees, a decimal year and an
     * altitude in kilometres.
     */
    public double getDeclination(double latitude, double longitude, double decimalYear, double altitudeKm) {
        int year = (int) Math.floor(decimalYear);
        long start = yearStart(year);
        long time = start + Math.round((decimalYear - year) * (yearStart(year + 1) - start));
        return new GeomagneticField((float) latitude, (float) longitude, (float) (altitudeKm * 1000), time)
                .getDeclination();
    }

    private static long yearStart(int year) {
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar.getTimeInMillis();
    }
}
