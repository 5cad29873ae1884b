/*
 * Checks that RemarksUS turns the remarks of a US METAR into decoded entries. The first test gets
 * the remarks text by parsing a whole METAR with MetarDecoder and then decodes it against a time
 * of 20:51 UTC. decode() returns whatever it could not read, and getDecoded() maps each remark
 * type to its text. The second test feeds a remarks string in directly.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder;

import static org.junit.Assert.assertEquals;

import com.evsavio.android.aeroweather.parser.weatherparser.metar.MetarDecoder;

import java.util.Date;
import java.util.Map;

import org.junit.Test;

public class RemarksUSTest {

    @Test
    public void decodesTheRemarksOfAUsMetar() throws Exception {
        String rmk = MetarDecoder.decodeMetar("METAR KJFK 202051Z 27015KT 10SM FEW050 23/12 A2992 "
                + "RMK AO2 PK WND 28045/2032 OCNL LTGICCG VC NE SLP132 T02330122 XYZ").getMetar().getRemarks().getRemarks();
        // 2051 UTC on some day
        RemarksUS remarks = new RemarksUS(rmk, new Date(20 * 3600_000L + 51 * 60_000L));

        // Only the unknown group XYZ is left over; every other remark is consumed.
        assertEquals("XYZ", remarks.decode().trim());
        Map<Remarks.RMKType, Remarks.RMKResult> d = remarks.getDecoded();
        assertEquals("automated weather observing (plus precipitation sensor)", d.get(Remarks.RMKType.stationType).getText());
        // PK WND 28045/2032 reads as direction 280, speed 45 kt and time 20:32.
        assertEquals("45 kts / 280 degree at 20:32z", d.get(Remarks.RMKType.peakWind).getText());
        assertEquals("occasional (in-cloud, cloud-to-ground) in the vincinity direction northeast",
                d.get(Remarks.RMKType.lightning).getText().trim());
        // SLP132 gives 1013.2 hPa, and T02330122 gives 23.3 °C and 12.2 °C. String.format uses the
        // default locale, so the expected decimal separator follows it.
        assertEquals(String.format("%.1f hPa", 1013.2), d.get(Remarks.RMKType.sealevelPressure).getText());
        assertEquals(String.format("%.1f °C", 23.3), d.get(Remarks.RMKType.temperature).getText());
        assertEquals(String.format("%.1f °C", 12.2), d.get(Remarks.RMKType.dewpoint).getText());
        // Six entries: station type, peak wind, lightning, sea-level pressure, temperature and dew
        // point.
        assertEquals(6, d.size());
    }

    @Test
    public void decodesDirectionRangesAndAmountsInTheirUnits() {
        RemarksUS remarks = new RemarksUS("TS SE-SW MOV NE 933036", new Date(0));
        remarks.decode();
        Map<Remarks.RMKType, Remarks.RMKResult> d = remarks.getDecoded();
        // The thunderstorm's direction range and movement are read into one thunderstormLoc text.
        assertEquals("southeast thru southwest moving northeast", d.get(Remarks.RMKType.thunderstormLoc).getText().trim());
        // tenths of an inch
        assertEquals(String.format("%.1f inches", 3.6), d.get(Remarks.RMKType.waterEqDepth).getText());
    }
}
