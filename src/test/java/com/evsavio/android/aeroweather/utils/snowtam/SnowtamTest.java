/*
 * Checks the SNOWTAM decoder on one full runway report, on text it can only partly read, and on
 * its friction and deposit helpers called directly. Each test builds a Snowtam from a string and
 * reads its getters back, so the expected strings fix the exact wording of the decoded output.
 */
package com.evsavio.android.aeroweather.utils.snowtam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class SnowtamTest {

    @Test
    public void decodesARunwayReport() {
        // A) gives the ICAO code, B) the observation time as MMddHHmm, C) the runway and T) the
        // free text. F), G) and H) each hold three slash-separated parts.
        Snowtam s = new Snowtam("SNOWTAM 0124 A) LSZH B) 12160630 C) 10 F) 47/47/47 G) XX/05/- H) 5/3/5 GRT T) RWY 14 CLOSED");

        assertTrue(s.getValid());
        assertEquals("0124", s.getSid());
        assertEquals("LSZH", s.getIcao());
        assertEquals("RWY 14 CLOSED", s.getInformation());
        // An empty not-decoded text means every field of this report was used.
        assertTrue(s.getNotDecoded().isEmpty());

        assertEquals(1, s.getRunways().size());
        Snowtam.Runway rwy = s.getRunways().get(0);
        assertEquals("10", rwy.getId());
        SimpleDateFormat f = new SimpleDateFormat("MMddHHmm", Locale.US);
        // B) carries no zone. Formatting in GMT and getting 12160630 back shows the time was read
        // as UTC; in any other zone the hours would shift.
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        assertEquals("12160630", f.format(rwy.getObservationDate()));

        List<Snowtam.RwyData> data = rwy.getData();
        assertEquals(Snowtam.RwyDataType.deposits, data.get(0).getType());
        // 47/47/47 has three equal parts and is expected as one description marked (x3).
        assertEquals("dry snow over ice (x3)", data.get(0).getContent());
        assertEquals("not significant / 05mm / none", data.get(1).getContent());
        // Each part of 5/3/5 becomes a word, and the trailing GRT adds the measuring device.
        assertEquals("good / medium / good measured with Grip Tester", data.get(2).getContent());
    }

    @Test
    public void keepsWhatItCannotDecode() {
        Snowtam s = new Snowtam("A) EDDF XYZ C) 25 S) 1216");

        assertEquals(false, s.getValid());
        assertEquals("EDDF", s.getIcao());
        // a next-observation date that is not 8 digits is kept, as is the leading unknown text
        assertEquals(null, s.getNextObservation());
        assertTrue(s.getNotDecoded().contains(" S) 1216"));
        assertTrue(s.getNotDecoded().contains("XYZ "));

        // eight characters that are not a date
        s = new Snowtam("A) EDDF C) 25 S) 12XX0600");
        // Eight characters that are not all digits also leave the date null and keep the whole
        // field, leading space included.
        assertEquals(null, s.getNextObservation());
        assertTrue(s.getNotDecoded().contains(" S) 12XX0600"));
    }

    @Test
    public void frictionCoefficientsAndCodes() {
        // An empty report is enough to reach the helper methods.
        Snowtam s = new Snowtam("");
        assertEquals("poor (25)", s.decodeFriction("25"));
        // 25 and 26 sit on either side of a band edge, and both keep the value in brackets after
        // the band.
        assertEquals("medium/poor (26)", s.decodeFriction("26"));
        assertEquals("good (40)", s.decodeFriction("40"));
        // A single digit is expected as unreliable, with no number.
        assertEquals("unreliable", s.decodeFriction("9"));
        assertEquals("clear and dry", s.decodeDeposit("NIL"));
        // Two space-separated codes become two descriptions joined by a comma.
        assertEquals("wet or water patches, slush", s.decodeDeposit("2 6"));
    }
}
