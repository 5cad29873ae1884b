/*
 * Precipitation types with one-letter codes; Forecast starts every time step at NONE.
 */
package com.evsavio.android.aeroweather.model.meteogram;

public enum Precipitation {
    RAIN ("R"),
    SNOW ("S"),
    FREEZING ("Z"),
    MISSING ("X"),
    NONE("N");

    private final String value;

    Precipitation(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
