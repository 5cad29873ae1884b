/*
 * Queries LocalDao against the station data LocalDatabase comes with; the tests read it without
 * inserting anything. Each test drops the singleton before and after, so it opens its own
 * instance. Blocking queries go through DbTestSupport.io off the main thread, and LiveData queries
 * go through observe, which pumps the main looper. Expected names, counts and orders follow that
 * data, so they change when it does.
 */
package com.evsavio.android.aeroweather.db;

import static com.evsavio.android.aeroweather.db.DbTestSupport.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;

import com.evsavio.android.aeroweather.AppExecutors;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.db.dao.LocalDao;
import com.evsavio.android.aeroweather.db.entity.RunwayEntity;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.model.LocationList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private LocalDao dao;

    @Before
    public void setUp() throws Exception {
        // Without this, a singleton left open by another test class would be reused.
        DbTestSupport.forget(LocalDatabase.class);
        dao = LocalDatabase.getInstance(context, new AppExecutors()).locationDao();
    }

    @After
    public void tearDown() throws Exception {
        DbTestSupport.forget(LocalDatabase.class);
    }

    /**
     * Keeps the query's order, so the assertions check sorting too.
     */
    private static List<String> codes(final List<LocationList> locations) {
        final List<String> codes = new ArrayList<>();
        for (LocationList location : locations) {
            codes.add(location.getIcaoCode());
        }
        return codes;
    }

    @Test
    public void airportIsFoundByCodeWithItsCountryRunwaysAndFrequencies() throws Exception {
        // The second argument chooses the language of the country name: "de" gives the German
        // name.
        final LocationDetail lfpg = io(() -> dao.loadLocationByIcaoCode("LFPG", "de"));
        assertEquals("Charles de Gaulle", lfpg.getName());
        assertEquals("Frankreich", lfpg.getCountry());
        assertEquals("CDG", lfpg.getIataCode());
        assertEquals("33", lfpg.getPhonePrefix());
        assertEquals(1, lfpg.getDst());
        // For "ru" the expected country is the English name.
        assertEquals("France", io(() -> dao.loadLocationByIcaoCode("LFPG", "ru")).getCountry());
        assertEquals("New York", io(() -> dao.loadLocationByIcaoCode("KJFK", "en")).getState());
        // An unknown code yields null, not an exception.
        assertNull(io(() -> dao.loadLocationByIcaoCode("XXXX", "en")));

        // Runways and frequencies are looked up by the station's row id, not by its code.
        final int lszh = io(() -> dao.loadLocationByIcaoCode("LSZH", "en")).getId();
        final List<RunwayEntity> runways = io(() -> dao.loadRunwaysById(lszh));
        assertEquals(3, runways.size());
        // Index 2 depends on the order in which loadRunwaysById returns the runways.
        assertEquals("16", runways.get(2).getAIdent());
        // A delta of 0 demands the exact stored length.
        assertEquals(12139f, runways.get(2).getLength(), 0f);
        assertEquals(5, io(() -> dao.loadCommunicationsById(lszh)).size());
        assertEquals("ATIS", io(() -> dao.loadCommunicationsById(lszh)).get(0).getComType());
    }

    @Test
    public void qCodePartsAndServiceFiltersAreToldApart() throws Exception {
        // The same two letters name different things as the first and as the second part of a
        // Q-code, so each part has its own query.
        assertEquals("Runway centre line lights", io(() -> dao.loadqCodeNameByQCode("LC", "en")));
        assertEquals("closed", io(() -> dao.loadqCodeNameByQCodeSecondPart("LC", "en")));
        // Order is not part of the check, so the result is sorted first; unknown codes drop out.
        final List<String> atis = io(() -> dao.filterAtisLocations(Arrays.asList("LSZH", "LSZG", "KJFK", "XXXX")));
        Collections.sort(atis);
        assertEquals(Arrays.asList("KJFK", "LSZH"), atis);
        assertEquals(Arrays.asList("LSZG"), io(() -> dao.filterAreaForecastLocations(Arrays.asList("LSZG", "XXXX"))));
    }

    @Test
    public void textSearchFindsNamesAndCodes() throws Exception {
        // The caller supplies the SQL LIKE wildcards.
        assertEquals(Arrays.asList("KJFK"), codes(observe(dao.loadLocationListBySearchString("%Kennedy%"))));
        assertEquals(Arrays.asList("LSZB", "LSZG", "LSZH"), codes(observe(dao.loadLocationListBySearchString("%LSZ%"))));
    }

    @Test
    public void nearbyKeepsTheAirportsAroundThePosition() throws Exception {
        // Bern: Grenchen is 0.27° north, Zurich and Basel are further than half a degree away
        assertEquals(Arrays.asList("LSZB", "LSZG"), codes(io(() -> dao.loadLocationNearBy(7.4994, 46.9142))));
    }

    @Test
    public void assetDatabaseOpensWithoutBeingWiped() throws Exception {
        assertEquals("Zurich", io(() -> dao.loadLocationByIcaoCode("LSZH", "en")).getName());
        // the file did not exist when the database was built: its first open tells it is there
        assertEquals(true, observe(LocalDatabase.getInstance(context, new AppExecutors()).getDatabaseCreated()));
        // Closes the instance so the file can be opened directly. The next getInstance then builds
        // a fresh instance, which counts as a second start.
        DbTestSupport.forget(LocalDatabase.class);

        final String name = context.getString(R.string.local_db_name);
        // The file is opened read-only, so reading its header leaves it as Room left it.
        final SQLiteDatabase file = SQLiteDatabase.openDatabase(context.getDatabasePath(name).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        // Checks the file's SQLite user version.
        assertEquals(7, file.getVersion());
        file.close();

        // the second start checks the identity Room wrote on the first one
        final LocalDao again = LocalDatabase.getInstance(context, new AppExecutors()).locationDao();
        assertEquals("Charles de Gaulle", io(() -> again.loadLocationByIcaoCode("LFPG", "en")).getName());
    }

    /**
     * Collects each value the LiveData emits. Room delivers on the main looper, which Robolectric
     * runs only when idled, so the loop idles it every 10 ms, up to 500 times (about 5 s). If
     * nothing arrives, values.get(0) throws and the test fails.
     */
    private static <T> T observe(final LiveData<T> liveData) throws InterruptedException {
        final List<T> values = new ArrayList<>();
        liveData.observeForever(values::add);
        for (int i = 0; i < 500 && values.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return values.get(0);
    }
}
