/*
 * Offers a distance call with no formula of its own: the result is WeatherCalculations' haversine
 * distance in kilometres, unchanged.
 */
package com.evsavio.android.aeroweather.processing.utils;

public class GeoCalculations {

    /**
     * Great-circle distance in kilometres, as WeatherCalculations.calculateDistance.
     */
    public static double calculateDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        return WeatherCalculations.calculateDistance(latitude1, longitude1, latitude2, longitude2);
    }
}
