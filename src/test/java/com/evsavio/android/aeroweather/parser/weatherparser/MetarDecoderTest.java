/*
 * Exercises the METAR decoder through MetarDecoder.decodeMetar, one test per feature: a full
 * report with trend and remarks, a token no group decoder accepts, missing or slashed groups,
 * CAVOK and NOSIG, statute-mile visibility, runway state groups, and blank input. Each test feeds
 * one raw report string and checks the domain objects built from it. Tokens that stay undecoded
 * show up both in the result's token list and on the Metar. The last test also runs the TAF
 * decoder on the same blank inputs.
 */
package com.evsavio.android.aeroweather.parser.weatherparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Visibility;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Weather;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Wind;
import com.evsavio.android.aeroweather.parser.weatherparser.exception.DecoderException;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.MetarDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.MetarDecoderResult;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Metar;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.RunwayConditions;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.RunwayVisualRange;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.TafDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.ExpectedChange;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

public class MetarDecoderTest {

    /**
     * Unwraps the Metar from the decoder result for tests that don't need the list of unparsed
     * tokens.
     */
    private static Metar decode(String raw) throws DecoderException {
        return MetarDecoder.decodeMetar(raw).getMetar();
    }

    @Test
    public void decodesAFullMetar() throws DecoderException {
        // One report carries gusts, a variable-direction group, a directional visibility, a runway
        // visual range with tendency U, weather, cloud, temperature, QNH, recent weather, wind
        // shear, a BECMG trend and remarks, so each group is decoded right after its neighbour.
        Metar m = decode("METAR EDDF 201250Z 24015G28KT 210V270 6000 1500NE R25L/1200V1800U +TSRA BKN012CB OVC030 "
                + "08/M01 Q1008 RERA WS R25L BECMG FM1330 25010KT 9999 NSW RMK QBB080");

        // The report time comes from 201250Z: day 20, hour 12.
        assertEquals(20, (int) m.getReportTime().getDayOfMonth());
        assertEquals(12, m.getReportTime().getHour());
        Wind w = m.getWind();
        assertEquals(240, (int) w.getWindDirection());
        assertEquals(15, (int) w.getWindSpeed());
        assertEquals(28, (int) w.getWindSpeedGusts());
        assertEquals("KT", w.getSpeedUnitOfMeasure());
        assertTrue(w.isVariableWind());
        assertEquals(210, (int) w.getVariableWindDirectionFrom());
        assertEquals(270, (int) w.getVariableWindDirectionTo());

        // The prevailing visibility is index 0 and the 1500NE sector is index 1, so the list keeps
        // token order.
        assertEquals(new BigDecimal(6000), m.getVisibility().get(0).getVisibility());
        assertEquals("NE", m.getVisibility().get(1).getDirection());
        RunwayVisualRange rvr = m.getRunwayVisualRanges().get(0);
        assertEquals("25L", rvr.getRunway());
        assertEquals(1200, (int) rvr.getVisibileRange());
        assertEquals(1800, (int) rvr.getVisibileRangeVariety());
        assertTrue(rvr.isUpwardTendencyVariety());
        assertEquals("M", rvr.getUnitOfMeasure());

        Weather wx = m.getPresentWeather().get(0);
        assertEquals("+TSRA", wx.getFullCode());
        assertEquals("+", wx.getIntensityCode());
        assertEquals("TS", wx.getDescriptorCode());
        assertEquals(Arrays.asList("RA"), wx.getPrecipitations());
        assertEquals("BKN", m.getClouds().get(0).getCloudAmountCode());
        // Cloud heights are given in hundreds of feet: BKN012 becomes 1200 and OVC030 becomes
        // 3000, and the CB suffix sets isCb.
        assertEquals(1200, m.getClouds().get(0).getCloudHeight());
        assertTrue(m.getClouds().get(0).isCb());
        assertEquals(3000, m.getClouds().get(1).getCloudHeight());
        assertEquals(8, (int) m.getTemperatureAndDewPoint().getTemperature());
        // The M prefix marks a negative value, so M01 gives a dew point of -1.
        assertEquals(-1, (int) m.getTemperatureAndDewPoint().getDewPoint());
        assertEquals(1008, m.getPressure().getPressure());
        assertEquals("Q", m.getPressure().getPressureUnitOfMeasure());
        // The RE prefix on RERA marks recent weather, and the stored code drops it, keeping RA.
        assertTrue(m.getRecentWeather().get(0).isRecent());
        assertEquals("RA", m.getRecentWeather().get(0).getFullCode());
        assertEquals("25L", m.getWindShear().get(0).getRunwayIdentifier());

        // BECMG FM1330 takes its day from the report time, so the trend starts on day 20 at 13:30;
        // its 9999 is read as 10000 and NSW becomes a no-significant-weather entry.
        ExpectedChange trend = m.getTrends().getExpectedChanges().get(0);
        assertEquals(ExpectedChange.ChangeType.BECOMING, trend.getChangeType());
        assertEquals(20, (int) trend.getFromTime().getDayOfMonth());
        assertEquals(13, trend.getFromTime().getHour());
        assertEquals(30, trend.getFromTime().getMinute());
        assertEquals(250, (int) trend.getWind().getWindDirection());
        assertEquals(new BigDecimal(10000), trend.getVisibility().get(0).getVisibility());
        assertTrue(trend.getForecastWeather().get(0).isNoSignificantWeather());
        // Groups absent from the trend leave empty lists rather than null.
        assertTrue(trend.getClouds().isEmpty());
        assertTrue(trend.getTemperature().isEmpty());

        assertEquals("QBB080", m.getRemarks().getRemarks());
        // Null here means every token was consumed.
        assertNull(m.getNotDecoded());
    }

    @Test
    public void keepsATokenNoDecoderTakesAndGoesOn() throws DecoderException {
        // The report has no METAR prefix and carries an unknown token XYZ between the wind and
        // visibility groups.
        MetarDecoderResult r = MetarDecoder.decodeMetar("EDDF 201250Z 24015KT XYZ 9999 FEW030 12/05 Q1015");
        Metar m = r.getMetar();

        // XYZ appears in the result's unparsed tokens and in getNotDecoded, while the cloud and
        // pressure groups after it are still decoded.
        assertEquals(Arrays.asList("XYZ"), r.getUnparsedTokens());
        assertEquals("XYZ", m.getNotDecoded());
        assertEquals("FEW", m.getClouds().get(0).getCloudAmountCode());
        assertEquals(1015, m.getPressure().getPressure());
    }

    @Test
    public void missingGroupsLeaveTheirMarkers() throws DecoderException {
        // The first report omits the wind group and writes 12/ with no dew point; the second
        // writes M02///.
        Metar noDew = decode("EDDF 201250Z 9999 FEW030 12/ Q1015");
        Metar slashedDew = decode("EDDF 201250Z 9999 FEW030 M02/// Q1015");

        assertNotNull(noDew.getWind());
        // Without a wind group the Wind object still exists, with a null speed.
        assertNull(noDew.getWind().getWindSpeed());
        // A missing or slashed dew point is stored as -9999, while the temperature beside it is
        // still read.
        assertEquals(-9999, (int) noDew.getTemperatureAndDewPoint().getDewPoint());
        assertEquals(1015, noDew.getPressure().getPressure());
        assertEquals(-2, (int) slashedDew.getTemperatureAndDewPoint().getTemperature());
        assertEquals(-9999, (int) slashedDew.getTemperatureAndDewPoint().getDewPoint());
        // With no visibility group the visibility list is null, unlike the cloud list after CAVOK,
        // which comes back empty.
        assertNull(decode("EDDF 201250Z 24015KT FEW030 12/05 Q1015").getVisibility());
    }

    @Test
    public void cavokAndNosig() throws DecoderException {
        // CAVOK stands for both visibility and clouds, and NOSIG yields a trend with the no-change
        // flag and no change groups.
        Metar m = decode("EDDF 201250Z 24005KT CAVOK 20/10 Q1020 NOSIG");

        Visibility v = m.getVisibility().get(0);
        assertTrue(v.isCavok());
        assertTrue(m.getClouds().isEmpty());
        assertTrue(m.getTrends().isNoSignificantChanges());
        assertTrue(m.getTrends().getExpectedChanges().isEmpty());
        assertNull(m.getNotDecoded());
    }

    @Test
    public void milesVisibilityKeepsScaleZeroForOrMore() throws DecoderException {
        // P6SM becomes 6 and is compared with equals, which for BigDecimal also checks scale, so
        // the value must carry scale 0; the next two checks use compareTo, which ignores scale.
        assertEquals(new BigDecimal(6), decode("KJFK 201251Z 27010KT P6SM FEW050 23/12 A2992").getVisibility().get(0).getVisibility());
        // The fraction visibility spans two tokens, 1 and 1/2SM, which together give 1.5.
        assertEquals(0, new BigDecimal("1.5").compareTo(decode("KJFK 201251Z 27010KT 1 1/2SM BR OVC004 12/11 A2992").getVisibility().get(0).getVisibility()));
        Metar quarter = decode("KJFK 201251Z 27010KT M1/4SM FG VV001 12/12 A2992");
        assertEquals(0, new BigDecimal("0.25").compareTo(quarter.getVisibility().get(0).getVisibility()));
        // VV001 is vertical visibility in hundreds of feet, giving 100.
        assertEquals(100, (int) quarter.getClouds().get(0).getVerticalVisability());
        // A2992 is in inches of mercury; 29.92 inHg is about 1013 hPa, so the stored pressure is
        // 1013 with unit A.
        assertEquals(1013, quarter.getPressure().getPressure());
        assertEquals("A", quarter.getPressure().getPressureUnitOfMeasure());
    }

    @Test
    public void runwayStateAndColourStateGroupsAreTaken() throws DecoderException {
        // The first report ends with a runway closed by snow, a runway state group with slashed
        // braking and a colour state BLU; the second has a cleared-runway group CLRD70.
        Metar closed = decode("EDDF 201250Z 24005KT 9999 FEW030 M05/M08 Q1020 R/SNOCLO R24/4912// BLU");
        Metar cleared = decode("EDDF 201250Z 24005KT 9999 FEW030 M05/M08 Q1020 R26/CLRD70");

        RunwayConditions snow = closed.getRunwayConditions().get(0);
        // R/SNOCLO names no runway, and the decoder reports runway 88 for it.
        assertEquals("88", snow.getRunway());
        assertTrue(snow.isClosedDueToSnow());
        // The second condition, from R24/4912//, keeps the slashes as its braking value.
        assertEquals("//", closed.getRunwayConditions().get(1).getBrakingConditions());
        // BLU is accepted as well, so nothing is left undecoded.
        assertNull(closed.getNotDecoded());
        assertTrue(cleared.getRunwayConditions().get(0).isCleared());
        // The two digits after CLRD become the braking value.
        assertEquals("70", cleared.getRunwayConditions().get(0).getBrakingConditions());
        assertNull(cleared.getNotDecoded());
    }

    @Test
    public void anEmptyReportRaisesTheDecoderError() {
        // An empty string and one of only spaces must both be rejected by each decoder.
        for (String raw : new String[] {"", "  "}) {
            try {
                MetarDecoder.decodeMetar(raw);
                // fail throws an AssertionError, which the DecoderException catch does not take,
                // so a decoder that returns normally fails the test.
                fail("METAR '" + raw + "'");
            } catch (DecoderException expected) {
            }
            try {
                TafDecoder.decodeTaf(raw);
                fail("TAF '" + raw + "'");
            } catch (DecoderException expected) {
            }
        }
    }
}
