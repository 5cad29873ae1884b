package com.evsavio.android.aeroweather.processing.utils;

import android.content.Context;

/**
 * Unit conversions for the weather display. Every conversion is a plain factor, so the methods
 * are static; the constructors exist for the callers that keep an instance.
 */
public class WeatherUnits {

    private static final double METERS_PER_FOOT = 0.3048;
    private static final double METERS_PER_STATUTE_MILE = 1609.344;
    private static final double METERS_PER_NAUTICAL_MILE = 1852;
    // The inverse of the factor PressureDecoder divides by, so "A2992" comes back as 29.92.
    private static final double INHG_PER_HPA = 0.029536;

    public WeatherUnits() {
    }

    /**
     * The context is not needed: no conversion depends on the device or the settings.
     */
    public WeatherUnits(Context context) {
    }

    public static double convertHPaToInHg(double hPa) {
        return hPa * INHG_PER_HPA;
    }

    public static double convertHPaToMmHg(double hPa) {
        return hPa * 0.750062;
    }

    public static double convertFeetToMeter(double feet) {
        return feet * METERS_PER_FOOT;
    }

    public static double convertMeterToFeet(double meter) {
        return meter / METERS_PER_FOOT;
    }

    public static double convertMeterToNauticMiles(double meter) {
        return meter / METERS_PER_NAUTICAL_MILE;
    }

    /**
     * Statute miles.
     */
    public static double convertMeterToMiles(double meter) {
        return meter / METERS_PER_STATUTE_MILE;
    }

    public static double convertMeterToKilometer(double meter) {
        return meter / 1000;
    }

    /**
     * Unit codes as the decoders write them: "M", "KM", "SM" (statute miles) and "NM" (nautical
     * miles). Any other code leaves the value as it is, i.e. taken as metres.
     */
    public static double convertToMeter(String unit, double value) {
        switch (unit) {
            case "KM":
                return value * 1000;
            case "SM":
                return value * METERS_PER_STATUTE_MILE;
            case "NM":
                return value * METERS_PER_NAUTICAL_MILE;
            default:
                return value;
        }
    }

    public static double convertCelsiusToFahrenheit(double celsius) {
        return celsius * 9 / 5 + 32;
    }

    /**
     * Wind speed in the report's unit ("KT", "MPS", "KMH", "MPH") to whole knots.
     */
    public static int convertToKnots(String unit, double value) {
        return (int) Math.round(convertToKnotsPrecisely(unit, value));
    }

    /**
     * As convertToKnots, without rounding. An unknown unit code is taken as knots.
     */
    public static double convertToKnotsPrecisely(String unit, double value) {
        switch (unit) {
            case "MPS":
                return value * 1.943844;
            case "KMH":
                return value / 1.852;
            case "MPH":
                return value * 0.868976;
            default:
                return value;
        }
    }

    public static double convertKnotsToMPS(double knots) {
        return knots * 0.514444;
    }

    public static double convertKnotsToKmH(double knots) {
        return knots * 1.852;
    }

    public static double convertKnotsToMPH(double knots) {
        return knots * 1.150779;
    }
}
