package com.evsavio.android.aeroweather.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.LruCache;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.db.entity.MetarEntity;
import com.evsavio.android.aeroweather.db.entity.RunwayEntity;
import com.evsavio.android.aeroweather.db.entity.TafEntity;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.model.runway.Runway;
import com.evsavio.android.aeroweather.model.runway.WindComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WeatherProcessingTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;
    private WeatherProcessing wp;
    private LocationDetail zurich;
    private List<RunwayEntity> runways;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // runway headings without magnetic declination, so the components are plain numbers
        prefs.edit().putBoolean("world_magnetic_model_format", false).commit();
        wp = new WeatherProcessing(context);
        zurich = new LocationDetail(1, "Zurich", "Switzerland", "Zurich", 47.458f, 8.548f, 1f, 2.5f, 432f, null, "LSZH", null);
        zurich.setCountryCode("CH");
        RunwayEntity rwy = new RunwayEntity();
        rwy.setAIdent("28");
        rwy.setBIdent("10");
        rwy.setLength(8202);
        rwy.setWidth(197);
        rwy.setALatitude(47.4596f);
        rwy.setALongitude(8.5666f);
        rwy.setBLatitude(47.4566f);
        rwy.setBLongitude(8.5369f);
        runways = Collections.singletonList(rwy);
    }

    /** Day and time, in the reports' DDHHmm form, of now less the given minutes. */
    private static String ago(int minutes) {
        SimpleDateFormat f = new SimpleDateFormat("ddHHmm");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    private static MetarEntity metar(String raw) {
        MetarEntity m = new MetarEntity();
        m.setRawData(raw);
        m.setDataProvider("test");
        m.setFlightCategory("");
        return m;
    }

    private static TafEntity taf(String raw) {
        TafEntity t = new TafEntity();
        t.setRawData(raw);
        t.setDataProvider("test");
        return t;
    }

    @Test
    public void metarTafAndRunwayWinds() {
        MetarEntity metarEntity = metar("LSZH " + ago(20) + "Z 27015G25KT 9999 FEW020 BKN008 OVC030 20/10 Q1013 NOSIG");
        TafEntity tafEntity = taf("TAF LSZH " + ago(120) + "Z " + ago(60).substring(0, 4) + "/" + ago(-600).substring(0, 4)
                + " 24010KT 9999 SCT030 BECMG " + ago(-60).substring(0, 4) + "/" + ago(-180).substring(0, 4) + " 10010KT");
        LruCache<String, com.evsavio.android.aeroweather.parser.weatherparser.metar.MetarDecoderResult> decoded = new LruCache<>(10);

        wp.processMetar(zurich, metarEntity, runways, decoded, new LruCache<>(10));
        assertTrue(zurich.isValid());
        // the broken layer at 800 ft is the ceiling
        assertEquals("IFR", zurich.getFlightrule());
        assertEquals(context.getResources().getColor(R.color.flightrule_ifr), zurich.getFlightruleColor());
        // the one-line summary names the layer of the highest coverage
        assertTrue(zurich.getMetar().getCloudsOneLine(), zurich.getMetar().getCloudsOneLine().startsWith("Overcast"));
        assertTrue(zurich.getMetar().getWind().toString().startsWith("270\u00b0 (W) at 15 knots"));

        wp.processTaf(zurich, metarEntity, tafEntity, runways, decoded, new LruCache<>(10));
        assertTrue(zurich.taf.valid);
        assertEquals(2, zurich.taf.forecast.toString().split("Becoming").length);

        wp.processRunways(zurich, metarEntity, tafEntity, runways, zurich.windMetar, zurich.forecastPeriodTaf,
                zurich.forecastWindTaf, zurich.expectedChangesTaf, decoded, zurich.runwayConditions);
        assertEquals(3, zurich.getNumWindComponents());
        Runway rwy = zurich.getRunways().get(0);
        assertEquals("8202 x 197 ft", rwy.getSize());
        // runway 280, wind 270 at 15 gusting 25: 15/25 kt headwind, 3/4 kt crosswind
        WindComponent metarWind = rwy.getWind().get(0);
        assertTrue(metarWind.hasGusts());
        assertEquals("\u2190 15/25 kt", metarWind.getWindDirectionsX().toString());
        assertEquals("\u2193 3/4 kt", metarWind.getWindDirectionsY().toString());
        assertEquals(context.getResources().getColor(R.color.green), metarWind.getaColor());
        // TAF change to 100 at 10: a tailwind on runway 28
        WindComponent change = rwy.getWind().get(2);
        assertEquals(context.getResources().getColor(R.color.red), change.getaColor());
        assertEquals(3, zurich.getRunwaysMapList().size());
        assertEquals("METAR", zurich.getRunwaysTextList().get(0).getText1());
    }

    @Test
    public void expiredTaf() {
        TafEntity tafEntity = taf("TAF LSZH " + ago(1500) + "Z " + ago(1440).substring(0, 4) + "/" + ago(60).substring(0, 4)
                + " 24010KT 9999 SCT030");
        wp.processTaf(zurich, null, tafEntity, runways, new LruCache<>(10), new LruCache<>(10));
        assertTrue(zurich.taf.available);
        assertFalse(zurich.taf.valid);
        assertEquals("expired", zurich.taf.getTimePeriod());
    }
}
