package com.evsavio.android.aeroweather.processing.utils;

/**
 * Derived values for the METAR display and the nearby search. Temperatures are in °C, elevations
 * in metres, altimeter settings in inHg and wind speeds in knots.
 */
public class WeatherCalculations {

    private static final double EARTH_RADIUS_KM = 6371.0;
    // ISA lapse rate, 6.5 °C per 1000 m
    private static final double LAPSE_RATE_PER_METER = 0.0065;

    /**
     * Density altitude in feet (National Weather Service method): station pressure from the
     * altimeter setting, virtual temperature from temperature and dew point, then the altitude of
     * that air density in the standard atmosphere.
     */
    public static double calculateDensityAltitudeInFeet(double elevationMeters, double temperatureCelsius,
                                                        double dewPointCelsius, double altimeterInHg) {
        double altimeterHPa = altimeterInHg * 33.8639;
        double stationPressure = Math.pow(Math.pow(altimeterHPa, 0.190263) - 8.417286e-5 * elevationMeters, 1 / 0.190263);
        double vapourPressure = 6.11 * Math.pow(10, 7.5 * dewPointCelsius / (237.7 + dewPointCelsius));
        double virtualTemperature = (temperatureCelsius + 273.15) / (1 - (vapourPressure / stationPressure) * (1 - 0.622));
        return 145366 * (1 - Math.pow((stationPressure / 1013.25) / (virtualTemperature / 288.15), 0.235));
    }

    /**
     * Pressure altitude in feet: elevation plus 1000 ft per inHg below 29.92.
     */
    public static double calculatePressureAltitudeFeet(double elevationMeters, double altimeterInHg) {
        return WeatherUnits.convertMeterToFeet(elevationMeters) + (29.92 - altimeterInHg) * 1000;
    }

    /**
     * Height of the 0 °C level above mean sea level in metres, with the ISA lapse rate. When it
     * is already below 0 °C at the station the level lies below it, and the result is negative
     * (the metres below the station).
     */
    public static double calculateFreezingLevel(double elevationMeters, double temperatureCelsius) {
        double above = temperatureCelsius / LAPSE_RATE_PER_METER;
        if (temperatureCelsius < 0) {
            return above;
        }
        return elevationMeters + above;
    }

    /**
     * The heat index applies from 26.7 °C (80 °F) with a relative humidity of 40 to 100 %.
     */
    public static boolean hasHeatIndex(double temperatureCelsius, double relativeHumidity) {
        return temperatureCelsius >= 26.7 && relativeHumidity >= 40 && relativeHumidity <= 100;
    }

    /**
     * Heat index in °C (NWS: Steadman's simple formula, the Rothfusz regression from 80 °F on,
     * with its low- and high-humidity adjustments). -9999 when a value is missing.
     */
    public static double calculateHeatIndexCelsius(double temperatureCelsius, double relativeHumidity) {
        if (Double.isNaN(temperatureCelsius) || Double.isNaN(relativeHumidity)) {
            return -9999;
        }
        double t = WeatherUnits.convertCelsiusToFahrenheit(temperatureCelsius);
        double rh = relativeHumidity;
        double hi = 0.5 * (t + 61.0 + (t - 68.0) * 1.2 + rh * 0.094);
        if ((hi + t) / 2 >= 80) {
            hi = -42.379 + 2.04901523 * t + 10.14333127 * rh - 0.22475541 * t * rh
                    - 0.00683783 * t * t - 0.05481717 * rh * rh + 0.00122874 * t * t * rh
                    + 0.00085282 * t * rh * rh - 0.00000199 * t * t * rh * rh;
            if (rh < 13 && t >= 80 && t <= 112) {
                hi -= ((13 - rh) / 4) * Math.sqrt((17 - Math.abs(t - 95)) / 17);
            } else if (rh > 85 && t >= 80 && t <= 87) {
                hi += ((rh - 85) / 10) * ((87 - t) / 5);
            }
        }
        return (hi - 32) * 5 / 9;
    }

    /**
     * Wind chill applies at 10 °C or below with more than 4.8 km/h of wind.
     */
    public static boolean hasWindChill(double temperatureCelsius, double windSpeedKnots) {
        return temperatureCelsius <= 10 && WeatherUnits.convertKnotsToKmH(windSpeedKnots) > 4.8;
    }

    /**
     * Wind chill in °C (the 2001 North American index, wind in km/h at 10 m).
     */
    public static double calculateWindChillCelsius(double temperatureCelsius, double windSpeedKnots) {
        double v = Math.pow(WeatherUnits.convertKnotsToKmH(windSpeedKnots), 0.16);
        return 13.12 + 0.6215 * temperatureCelsius - 11.37 * v + 0.3965 * temperatureCelsius * v;
    }

    /**
     * Great-circle distance in kilometres (haversine).
     */
    public static double calculateDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLat = Math.toRadians(latitude2 - latitude1);
        double dLon = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_KM * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Initial true bearing from the first point to the second, 0 to 360 degrees.
     */
    public static double calculateBearing(double latitude1, double longitude1, double latitude2, double longitude2) {
        double phi1 = Math.toRadians(latitude1);
        double phi2 = Math.toRadians(latitude2);
        double dLon = Math.toRadians(longitude2 - longitude1);
        double y = Math.sin(dLon) * Math.cos(phi2);
        double x = Math.cos(phi1) * Math.sin(phi2) - Math.sin(phi1) * Math.cos(phi2) * Math.cos(dLon);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}
