/*
 * Read-only view of a location: id, name, ICAO code, country code and city.
 */
package com.evsavio.android.aeroweather.model;

public interface Location {

     int getId();
     String getName();
     String getIcaoCode();
     String getCountryCode();
     String getCity();

}
