package com.evsavio.android.aeroweather.utils.sunrisesunset.dto;

/**
 * The position for SunriseSunsetCalculator, in decimal degrees (the library's own class under
 * this package's name).
 */
public class Location extends com.luckycatlabs.sunrisesunset.dto.Location {

    public Location(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
