package com.evsavio.android.aeroweather.model;

/**
 * Data objects in the application should implement this interface
 */
public interface Record {
    /**
     * Implementers supply all four values; the interface defines no defaults.
     */
    int getId();
    String getLocationCode();
    String getCountryCode();
    int getPosition();
}
