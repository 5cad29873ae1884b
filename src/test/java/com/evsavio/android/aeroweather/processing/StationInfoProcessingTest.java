/*
 * Checks the text that GeoProcessing, CommunicationProcessing and WebcamProcessing build for a
 * station, running under Robolectric so preferences come from the application context. Several
 * tests change a shared preference partway through, and the later assertions in the same test rely
 * on that change being committed first.
 */
package com.evsavio.android.aeroweather.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.evsavio.android.aeroweather.db.entity.CommunicationEntity;
import com.evsavio.android.aeroweather.model.CommunicationView;
import com.evsavio.android.aeroweather.model.Webcam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A station's fixed information: position and magnetic variation, frequencies, webcams near it.
 */
@RunWith(RobolectricTestRunner.class)
public class StationInfoProcessingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void coordinatesAndMagneticVariation() {
        // The default format prints decimal degrees, here rounded to 49.01 and 2.548, with
        // hemisphere letters.
        assertEquals("49.01 N / 2.548 E", GeoProcessing.processCoordinates(context, 49.0097, 2.5479));
        // commit writes synchronously, so the next call already uses unit 1, degrees and decimal
        // minutes: 0.87° is 52.2' and 0.18° is 10.8'.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("coordinates_unit", "1").commit();
        assertEquals("33\u00B0 52.2' S / 151\u00B0 10.8' E", GeoProcessing.processCoordinates(context, -33.87, 151.18));

        // Paris lies a little east of the agonic line, Sydney has about 13° east, Boston 14° west
        assertVariation(GeoProcessing.processVariation(context, 49.0f, 2.5f, 119f, 0, true), 0, 4, "E");
        assertVariation(GeoProcessing.processVariation(context, -33.9f, 151.2f, 6f, 0, true), 11, 15, "E");
        assertVariation(GeoProcessing.processVariation(context, 42.4f, -71.0f, 6f, 0, true), 12, 16, "W");
        // with the world magnetic model turned off, the charted value is shown
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("world_magnetic_model_format", false).commit();
        // With the model off, the charted value passed in, -2.5, is shown as 2.5° W, a negative
        // value being west.
        assertEquals("2.5\u00B0 W", GeoProcessing.processVariation(context, 49.0f, 2.5f, 119f, -2.5, true));
    }

    private static void assertVariation(String text, double min, double max, String side) {
        // The pattern accepts a comma or a period as decimal separator; the comma is replaced
        // before parseDouble, which takes only a period.
        Matcher m = Pattern.compile("(\\d+(?:[.,]\\d+)?)\u00B0 (\\w)").matcher(text);
        assertTrue(text, m.matches());
        double value = Double.parseDouble(m.group(1).replace(',', '.'));
        // Bounds are inclusive, and the text goes into each failure message.
        assertTrue(text, value >= min && value <= max);
        assertEquals(side, m.group(2));
    }

    @Test
    public void frequenciesGroupedBySlot() {
        // Three entries with country code 49 produce sixteen views, so slots exist even when
        // nothing fills them.
        List<CommunicationView> views = CommunicationProcessing.process(Arrays.asList(
                communication("TWR", "118.700", null, null),
                communication("LCL/P", "119.100", "W", null),
                communication("AWOS-3", null, null, "0711 123-45")), "49");

        assertEquals(16, views.size());
        // TWR and LCL/P share the tower slot at index 5: their frequencies are joined with '; '
        // and the sector letter follows its frequency.
        CommunicationView tower = views.get(5);
        assertEquals("TOWER", tower.getName());
        assertTrue(tower.isValid());
        assertEquals("118.700; 119.100 W", tower.getHtml().toString());
        assertEquals("", tower.getPhone());
        CommunicationView awos = views.get(2);
        // The phone loses its leading 0, spaces and dash and gains the +49- prefix.
        assertEquals("+49-71112345", awos.getPhone());
        assertTrue(awos.isValid());
        // Slot 0 got no entry, so it is invalid with an empty value.
        assertFalse(views.get(0).isValid());
        assertEquals("", views.get(0).getValue());
    }

    private static CommunicationEntity communication(String type, String frequency, String sector, String phone) {
        CommunicationEntity e = new CommunicationEntity();
        e.setComType(type);
        e.setFrequency(frequency);
        e.setSectorization(sector);
        e.setPhone(phone);
        return e;
    }

    @Test
    public void webcamDistanceAndAge() {
        // Webcam times are in seconds, so the current time is divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        WebcamProcessing processing = new WebcamProcessing(context);
        // 0.5° of latitude is 55.6 km, 30 NM
        Webcam fresh = processing.process(new Webcam("A", null, null, now - 1800, 47.5, 8.5), 47.0, 8.5);
        assertEquals(55.6, fresh.getDistance(), 0.1);
        assertEquals("30 NM", fresh.getDistanceShort());
        // An image 1800 s old shows as 30'.
        assertEquals("30'", fresh.getAgeShort());
        assertTrue(fresh.isValid());

        Webcam old = processing.process(new Webcam("B", null, null, now - 13 * 3600, 47.5, 8.5), 47.0, 8.5);
        // At 13 hours old the image counts as expired and the webcam as invalid.
        assertEquals("expired", old.getAgeLong());
        assertFalse(old.isValid());

        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("distance_unit", "3").commit();
        // Unit 3 shows statute miles: 55.6 km divided by 1.609 is 34.6, rounded to 35.
        assertEquals("35 miles", processing.processDistance(55.6));
    }
}
