/*
 * Decodes one amended TAF with a main forecast and five change groups (BECMG, TEMPO, FM, PROB with
 * TEMPO, bare PROB), then checks the parsed values, the raw pieces the decoder splits off and the
 * flight rule computed for each sequence. Remarks at the end attach to the last change group,
 * while the whole RMK text also stays in the TAF's rest.
 */
package com.evsavio.android.aeroweather.parser.weatherparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evsavio.android.aeroweather.parser.weatherparser.exception.DecoderException;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.TafDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.ExpectedChange;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.ExpectedChange.ChangeType;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.Taf;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

public class TafDecoderTest {

    @Test
    public void decodesATafWithItsChangeGroups() throws DecoderException {
        // QNH2992INS gives a minimum altimeter setting in inches, and TX and TN give the maximum
        // and minimum temperatures with their times.
        Taf taf = TafDecoder.decodeTaf("TAF AMD EGLL 201100Z 2012/2118 22012KT 9999 SCT030 QNH2992INS TX18/2014Z TNM02/2105Z "
                + "BECMG 2014/2016 27020G35KT TEMPO 2016/2020 4000 SHRA BKN012 FM210300 30008KT CAVOK "
                + "PROB30 TEMPO 2106/2110 0800 FG VV002 PROB40 2110/2112 3000 BR RMK NXT FCST BY 18Z").getTaf();

        assertTrue(taf.isUpdateOverPreviousReport());
        // AMD sets the update flag and stays in the raw report type.
        assertEquals("TAF AMD", taf.getReportTypeRaw());
        assertEquals("EGLL", taf.getAirportCodeRaw());
        // The pre-raw part holds the issue time and the validity period.
        assertEquals("201100Z 2012/2118", taf.getPreRaw());
        assertEquals(11, taf.getIssuanceTime().getHour());
        assertEquals(21, (int) taf.getValidityPeriod().getToDayOfMonth());
        assertEquals(18, (int) taf.getValidityPeriod().getToHour());
        assertEquals(220, (int) taf.getWind().getWindDirection());
        assertEquals(new BigDecimal(10000), taf.getVisibility().get(0).getVisibility());
        assertEquals("A", taf.getMinimumAltimeterSettings().getPressureUnitOfMeasure());
        // 29.92 inches is about 1013 hPa, so the stored pressure is 1013 with unit A.
        assertEquals(1013, taf.getMinimumAltimeterSettings().getPressure());
        assertTrue(taf.getTemperature().get(0).isMaximumTemperature());
        // TX18/2014Z puts the maximum at 14 UTC on day 20, and TNM02 gives a minimum of -2.
        assertEquals(14, taf.getTemperature().get(0).getTime().getHour());
        assertTrue(taf.getTemperature().get(1).isMinimumTemperature());
        assertEquals(-2, taf.getTemperature().get(1).getTemperature());
        assertEquals("22012KT 9999 SCT030 QNH2992INS TX18/2014Z TNM02/2105Z", taf.getSequenceRaw());
        // The main sequence, with 9999 and SCT030, is rated VFR.
        assertEquals("VFR", taf.getSequenceFlightrule());

        List<ExpectedChange> c = taf.getExpectedChanges();
        assertEquals(5, c.size());
        assertEquals(ChangeType.BECOMING, c.get(0).getChangeType());
        assertEquals(16, (int) c.get(0).getValidityPeriod().getToHour());
        assertEquals(35, (int) c.get(0).getWind().getWindSpeedGusts());
        // This BECMG group holds only wind, and its flight rule comes back empty.
        assertEquals("", c.get(0).getSequenceFlightrule());

        assertEquals(ChangeType.TEMPORARY, c.get(1).getChangeType());
        // A plain TEMPO carries no probability.
        assertNull(c.get(1).getProbabilityOfChange());
        assertEquals("SH", c.get(1).getForecastWeather().get(0).getDescriptorCode());
        // 4000 m with BKN012 rates IFR.
        assertEquals("IFR", c.get(1).getSequenceFlightrule());

        assertEquals(ChangeType.FROM, c.get(2).getChangeType());
        // An FM group keeps its whole token as pre-raw; FM210300 means day 21 at 03:00.
        assertEquals("FM210300", c.get(2).getPreRaw());
        assertEquals(21, (int) c.get(2).getFromTime().getDayOfMonth());
        assertEquals(3, c.get(2).getFromTime().getHour());
        assertTrue(c.get(2).getVisibility().get(0).isCavok());
        assertEquals("VFR", c.get(2).getSequenceFlightrule());

        assertEquals(ChangeType.TEMPORARY, c.get(3).getChangeType());
        assertEquals(30, (int) c.get(3).getProbabilityOfChange());
        // PROB30 followed by TEMPO forms one TEMPORARY group with probability 30, and both words
        // stay in its pre-raw.
        assertEquals("PROB30 TEMPO 2106/2110", c.get(3).getPreRaw());
        assertEquals("0800 FG VV002", c.get(3).getSequenceRaw());
        // 800 m in fog with a vertical visibility of 200 ft rates LIFR.
        assertEquals("LIFR", c.get(3).getSequenceFlightrule());

        // PROB40 without TEMPO or BECMG becomes a PROBABILITY group.
        assertEquals(ChangeType.PROBABILITY, c.get(4).getChangeType());
        assertEquals(40, (int) c.get(4).getProbabilityOfChange());
        assertEquals("BR", c.get(4).getForecastWeather().get(0).getObscurationCode());
        // The remarks attach to this last group, while getRestRaw keeps the RMK word together with
        // its text.
        assertEquals("NXT FCST BY 18Z", c.get(4).getRemarks().getRemarks());
        assertEquals("RMK NXT FCST BY 18Z", taf.getRestRaw());
    }
}
