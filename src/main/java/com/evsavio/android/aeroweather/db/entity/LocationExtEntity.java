/*
 * Holds a location's identifiers and current weather in public fields with no Room annotations, so
 * it maps to no table; each numeric reading sits beside a ready-made display string.
 */
package com.evsavio.android.aeroweather.db.entity;

/**
 * Location with its current weather values and their display texts
 */
public class LocationExtEntity{

    // Distinct location entry.
    public int id;
    public String faaCode;
    public String icaoCode;
    public String name;

    public String flightrule;
    public float visibility;
    public String visibilityAsText;


    public float temperatur;
    public String temperaturAsText;
    public float humidity;
    public String humidityAsText;
    public float pressure;
    public String pressureAsText;
    public float windDirection;
    /**
     * Direction and speed are separate floats but share one windAsText string.
     */
    public float windSpeed;
    public String windAsText;
    public String conditionsAsText;

    public String timeAsText;
}
