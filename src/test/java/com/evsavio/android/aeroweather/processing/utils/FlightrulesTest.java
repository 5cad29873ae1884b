/*
 * Decodes minimal METARs with MetarDecoder and passes their visibility and clouds to
 * Flightrules.getFlightCategory. It checks the category names returned for format "1" (VFR, MVFR,
 * IFR, LIFR), format "2" (VMC, IMC) and format "0" (empty). It also checks how getColor maps a
 * category and a theme name to a colour resource.
 */
package com.evsavio.android.aeroweather.processing.utils;

import static org.junit.Assert.assertEquals;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.MetarDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Metar;

import org.junit.Test;

public class FlightrulesTest {

    private static String category(String format, String groups) throws Exception {
        // Wraps the groups in a fixed EDDF report, so only the visibility and cloud groups vary.
        Metar m = MetarDecoder.decodeMetar("EDDF 121250Z 24010KT " + groups + " 15/10 Q1013").getMetar();
        return Flightrules.getFlightCategory(format, m.getVisibility(), m.getClouds());
    }

    @Test
    public void faaThresholds() throws Exception {
        assertEquals("VFR", category("1", "CAVOK"));
        // A FEW layer does not count as a ceiling: FEW005 under BKN031 still gives VFR.
        assertEquals("VFR", category("1", "9999 FEW005 BKN031"));
        assertEquals("MVFR", category("1", "9999 BKN030"));
        // SCT004 is ignored as well, and OVC009 alone sets IFR.
        assertEquals("IFR", category("1", "9999 SCT004 OVC009"));
        assertEquals("LIFR", category("1", "9999 BKN004"));
        assertEquals("LIFR", category("1", "0200 VV002"));
        assertEquals("VFR", category("1", "P6SM SCT040"));
        assertEquals("MVFR", category("1", "5SM"));
        assertEquals("IFR", category("1", "1SM"));
        assertEquals("LIFR", category("1", "3/4SM"));
        // 4000 m visibility sets IFR by itself, with only FEW clouds.
        assertEquals("IFR", category("1", "4000 FEW005"));
        assertEquals("", category("0", "4000 FEW005"));
    }

    @Test
    public void icaoThresholds() throws Exception {
        assertEquals("VMC", category("2", "CAVOK"));
        assertEquals("VMC", category("2", "5000 BKN015"));
        // BKN015 with 5000 m is VMC, BKN014 is IMC, and 4800 m visibility alone is IMC.
        assertEquals("IMC", category("2", "9999 BKN014"));
        assertEquals("IMC", category("2", "4800"));
    }

    @Test
    public void colours() {
        assertEquals(R.color.flightrule_mvfr, Flightrules.getColor("MVFR", "light"));
        assertEquals(R.color.flightrule_imc, Flightrules.getColor("IMC", "dark"));
        // Both null and empty categories take the "none" colour; the dark theme has its own
        // variant.
        assertEquals(R.color.flightrule_none, Flightrules.getColor(null, "light"));
        assertEquals(R.color.flightrule_none_dark, Flightrules.getColor("", "dark"));
    }
}
