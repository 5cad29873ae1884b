package com.evsavio.android.aeroweather.processing.utils;

public class MeteoMath {

    /**
     * Relative humidity in percent from temperature and dew point in °C (Magnus formula). A dew
     * point at or below -1000, the decoders' mark for a missing one, gives NaN, which every
     * comparison treats as false.
     */
    public static double dewpoint2rh(double temperatureCelsius, double dewPointCelsius) {
        if (dewPointCelsius <= -1000) {
            return Double.NaN;
        }
        return 100 * Math.exp(17.625 * dewPointCelsius / (243.04 + dewPointCelsius))
                / Math.exp(17.625 * temperatureCelsius / (243.04 + temperatureCelsius));
    }
}
