/*
 * Pins WeatherUnits conversions and the WeatherCalculations and MeteoMath formulas to known values
 * within stated tolerances. It also checks that a -9999 dew point gives NaN humidity and that NaN
 * humidity rules out a heat index.
 */
package com.evsavio.android.aeroweather.processing.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WeatherCalculationsTest {

    @Test
    public void unitConversions() {
        // Exact factors: 1 NM is 1852 m and 1 SM is 1609.344 m.
        assertEquals(1852, WeatherUnits.convertToMeter("NM", 1), 1e-9);
        assertEquals(1609.344, WeatherUnits.convertToMeter("SM", 1), 1e-9);
        assertEquals(5000, WeatherUnits.convertToMeter("KM", 5), 1e-9);
        assertEquals(800, WeatherUnits.convertToMeter("M", 800), 1e-9);
        // Knots come back as integers rounded to the nearest knot. 100 km/h ≈ 53.996 kt must give
        // 54, which rules out truncation; 10 m/s ≈ 19.44 gives 19 and 30 mph ≈ 26.07 gives 26.
        assertEquals(19, WeatherUnits.convertToKnots("MPS", 10));
        assertEquals(54, WeatherUnits.convertToKnots("KMH", 100));
        assertEquals(26, WeatherUnits.convertToKnots("MPH", 30));
        assertEquals(12, WeatherUnits.convertToKnots("KT", 12));
        // A2992 is stored as 1013 hPa by the decoder and must come back as 29.92
        assertEquals(29.92, WeatherUnits.convertHPaToInHg(1013), 0.005);
        // 1013.25 hPa is about 760 mmHg.
        assertEquals(760, WeatherUnits.convertHPaToMmHg(1013.25), 0.1);
        assertEquals(1000, WeatherUnits.convertMeterToFeet(304.8), 1e-9);
        assertEquals(98.6, WeatherUnits.convertCelsiusToFahrenheit(37), 1e-9);
        // 20 kt × 0.5144 ≈ 10.29 m/s.
        assertEquals(10.29, WeatherUnits.convertKnotsToMPS(20), 0.01);
    }

    @Test
    public void derivedValuesMatchTheTables() {
        // NWS heat index table: 90 °F at 70 % gives 106 °F
        assertEquals(41.1, WeatherCalculations.calculateHeatIndexCelsius(32.22, 70), 0.2);
        // wind chill table: -10 °C in 20 km/h gives -18 °C
        assertEquals(-17.9, WeatherCalculations.calculateWindChillCelsius(-10, 20 / 1.852), 0.1);
        // 5 °C passes the wind-chill test and 15 °C fails it, at the same second argument.
        assertTrue(WeatherCalculations.hasWindChill(5, 10));
        assertFalse(WeatherCalculations.hasWindChill(15, 10));
        // 1000 m, 30 °C, dew point 10 °C, 29.92 inHg: about 5900 ft
        assertEquals(5886, WeatherCalculations.calculateDensityAltitudeInFeet(1000, 30, 10, 29.92), 30);
        // Sea level at 15 °C with a very dry dew point must come out near 0 ft.
        assertEquals(0, WeatherCalculations.calculateDensityAltitudeInFeet(0, 15, -40, 29.92), 30);
        // 152.4 m is 500 ft. 29.42 inHg is 0.5 below 29.92, which adds about 500 ft, giving 1000.
        assertEquals(1000, WeatherCalculations.calculatePressureAltitudeFeet(152.4, 29.42), 1);
        // Freezing level = elevation + temperature / 0.0065, so 500 + 15/0.0065 ≈ 2808. At -5 °C
        // it is 500 - 769 ≈ -269, below zero.
        assertEquals(500 + 15 / 0.0065, WeatherCalculations.calculateFreezingLevel(500, 15), 1e-6);
        assertTrue(WeatherCalculations.calculateFreezingLevel(500, -5) < 0);
        // LFPG to EDDF
        assertEquals(449, WeatherCalculations.calculateDistance(49.0097, 2.5479, 50.0379, 8.5622), 1);
        assertEquals(73, WeatherCalculations.calculateBearing(49.0097, 2.5479, 50.0379, 8.5622), 0.5);
    }

    @Test
    public void humidityAndTheMissingDewPoint() {
        // 20 °C with a 10 °C dew point gives 52.5 %; equal values give exactly 100.
        assertEquals(52.5, MeteoMath.dewpoint2rh(20, 10), 0.1);
        assertEquals(100, MeteoMath.dewpoint2rh(15, 15), 1e-9);
        // -9999 is the decoders' "missing": no humidity, so no heat index either
        double rh = MeteoMath.dewpoint2rh(35, -9999);
        assertTrue(Double.isNaN(rh));
        assertFalse(WeatherCalculations.hasHeatIndex(35, rh));
        // 35 °C at 50 % qualifies for a heat index; 25 °C at the same humidity does not.
        assertTrue(WeatherCalculations.hasHeatIndex(35, 50));
        assertFalse(WeatherCalculations.hasHeatIndex(25, 50));
    }
}
