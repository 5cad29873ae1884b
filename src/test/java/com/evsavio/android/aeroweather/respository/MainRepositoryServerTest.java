/*
 * Drives MainRepository's web-service refreshes under Robolectric from start to finish. Each test
 * writes report files into the data folder that the server serves, triggers a refresh, then polls
 * a LiveData, the recorded requests or the database until the expected result appears. setUp
 * starts serving that folder, takes the repository and UserDao from the app, and waits until the
 * database is created. Network answers and LiveData updates arrive on the main looper, so every
 * wait advances it; database reads go through io. Report times are built from the current clock so
 * they stay inside their validity windows.
 */
package com.evsavio.android.aeroweather.respository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.evsavio.android.aeroweather.BasicApp;
import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.db.dao.UserDao;
import com.evsavio.android.aeroweather.db.entity.GroupEntity;
import com.evsavio.android.aeroweather.db.entity.GroupEntityXLocationEntity;
import com.evsavio.android.aeroweather.db.entity.RecordEntity;
import com.evsavio.android.aeroweather.model.AreaForecast;
import com.evsavio.android.aeroweather.model.Atis;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.model.LocationListExt;
import com.evsavio.android.aeroweather.model.Notam;
import com.evsavio.android.aeroweather.model.Webcam;
import com.evsavio.android.aeroweather.parser.meteogram.XMLParser;
import com.evsavio.android.aeroweather.ui.AppTestBase;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.function.Supplier;

/**
 * The web-service jobs through MainRepository as BasicApp builds it, against the replacement
 * server on a free port with reports the test writes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy shadows size rotated wind arrows wrongly
public class MainRepositoryServerTest extends AppTestBase {

    /**
     * The repository that the app itself built, so its web and database wiring are the ones in
     * real use.
     */
    private MainRepository repository;
    private UserDao dao;

    @Before
    public void setUp() throws Exception {
        // Starts serving the test's data folder; the files written later are what the requests
        // read.
        serve(data.getRoot());
        BasicApp app = (BasicApp) RuntimeEnvironment.getApplication();
        repository = app.getMainRepository();
        dao = UserDatabase.getInstance(app, null).userDao();
        io(dao::loadAllRecordsOrderByPosition); // the first open writes the sample rows; the tests add theirs after
        // Waits until getDatabaseCreated holds any value, so the sample rows are written before a
        // test adds its own.
        await(() -> UserDatabase.getInstance(app, null).getDatabaseCreated().getValue());
    }

    @Test
    public void refreshesOneStationAndDecodesMetarAndTaf() throws Exception {
        // Both stations get a METAR 20 minutes old, but only EDDF is asked for, so LSZH must stay
        // out of the database.
        write("metar.txt", "EDDF " + time(20) + " 24012KT 9999 FEW030 11/03 Q1016 NOSIG", "LSZH " + time(20) + " 25008KT CAVOK 09/01 Q1018");
        write("taf.txt", "TAF EDDF " + time(60) + " " + validity() + " 24012KT 9999 FEW030 BECMG " + validity() + " 22008KT");

        // "single" mode with an ICAO code, no location and group 0.
        repository.refreshMetarAndTaf("single", true, "EDDF", null, 0);

        // Polls until the detail has both METAR and TAF marked available; the first non-null
        // result ends the wait.
        LocationDetail detail = await(() -> {
            LocationDetail d = repository.getLocationDetail().getValue();
            return d != null && d.metar.available && d.taf != null && d.taf.available ? d : null;
        });
        assertEquals("EDDF", detail.getIcaoCode());
        assertTrue(detail.metar.wind.toString().contains("12 knots"));
        assertTrue(detail.taf.forecast.toString().startsWith("Forecast"));
        assertEquals(null, io(() -> dao.loadMetarByIcaoCode("LSZH"))); // only the station asked for
    }

    @Test
    public void refreshesAGroup() throws Exception {
        write("metar.txt", "EDDF " + time(20) + " 24012KT 9999 FEW030 11/03 Q1016", "LSZH " + time(20) + " 25008KT CAVOK 09/01 Q1018");
        // Creates a group holding the two stations and returns its database id.
        int group = group("EDDF", "LSZH");

        repository.getLocationsListGroup();
        repository.refreshMetarAndTaf("group", true, null, null, group);

        // Waits until both entries have a non-empty flight rule, which shows their reports were
        // applied.
        List<LocationListExt> list = await(() -> {
            List<LocationListExt> l = repository.getLocationsListGroup().getValue();
            return l != null && l.size() == 2 && !"".equals(l.get(0).getFlightrule()) && !"".equals(l.get(1).getFlightrule()) ? l : null;
        });
        assertEquals("EDDF", list.get(0).icaoCode);
        // The list keeps the group order (EDDF first), and LSZH's CAVOK report gives VFR.
        assertEquals("VFR", list.get(1).getFlightrule());
    }

    @Test
    public void refreshesNotamsAndDeletesCancelledOnes() throws Exception {
        // A runway closure and a crane for EDDF, plus a NOTAM for LSZH; only the first two belong
        // to the station asked for.
        String rwy = "A0567/24 NOTAMN\nQ) EDGG/QMRLC/IV/NBO/A/000/999/5002N00834E005\nA) EDDF B) 2401010600 C) 3712311800\nE) RWY 07C/25C CLSD.";
        String crane = "A0612/24 NOTAMN\nQ) EDGG/QOBCE/IV/M/AW/000/012/5003N00831E001\nA) EDDF B) WIE C) PERM\nE) CRANE ERECTED.";
        String other = "A0001/24 NOTAMN\nA) LSZH B) WIE C) PERM\nE) OTHER STATION.";
        write("notam.txt", rwy, "", crane, "", other);

        repository.refreshNotams("EDDF");
        // sizeOf gives -1 for null, so the wait cannot end before the list exists, and it ends at
        // exactly the two EDDF NOTAMs.
        List<Notam> notams = await(() -> sizeOf(repository.getNotams().getValue()) == 2 ? repository.getNotams().getValue() : null);
        // The runway closure is first and counts as IFR.
        assertTrue(notams.get(0).isIFR());

        // The next refresh sends the last NOTAM id held (2) and drops the one cancelled since.
        write("notam.txt", rwy, "", crane, "", other, "", "A0700/24 NOTAMC A0567/24\nA) EDDF B) WIE\nE) REF NOTAM CANCELLED.");
        repository.refreshNotams("EDDF");
        notams = await(() -> sizeOf(repository.getNotams().getValue()) == 1 ? repository.getNotams().getValue() : null);
        assertEquals("A0612/24", notams.get(0).getNotamId());
        // The server records requests in order, so index 1 is the second refresh.
        assertTrue(server.getRequests().get(1).endsWith("&station=EDDF2"));
    }

    @Test
    public void refreshesAtis() throws Exception {
        // Two ATIS texts for KJFK, with the first two characters of the time text dropped; the
        // arrival one carries information B.
        write("atis.txt", "KJFK ARR INFO B " + time(10).substring(2) + ". 29015KT 10SM FEW050. ILS RWY 22L APCH IN USE.",
                "KJFK DEP INFO C " + time(10).substring(2) + ". DEPG RWY 22R.");

        repository.refreshAtis("KJFK");

        List<Atis> atis = await(() -> sizeOf(repository.getAtisList().getValue()) == 2 ? repository.getAtisList().getValue() : null);
        assertEquals("B", atis.get(0).getInfo());
    }

    @Test
    public void refreshesAnAreaForecast() throws Exception {
        // areas.txt links area OKX to KJFK and KLGA. OKX.txt holds the discussion, with .SYNOPSIS
        // and .AVIATION sections each closed by "&&".
        write("areaforecast/areas.txt", "OKX US en KJFK KLGA");
        write("areaforecast/OKX.txt", "FXUS61 KOKX " + time(60), "AFDOKX", "", "Area Forecast Discussion", "",
                ".SYNOPSIS...", "High pressure builds in.", "&&", "", ".AVIATION /12Z/...", "VFR.", "&&");

        repository.refreshAreaForecast("KJFK");

        AreaForecast forecast = await(() -> repository.getAreaForcast().getValue());
        assertEquals("OKX", forecast.getAreaCode());
        assertEquals("High pressure builds in.", forecast.getSynopsis());
        // The area found for a station is kept in preferences under "af_" plus the station code.
        assertEquals("OKX", PreferenceManager.getDefaultSharedPreferences(context()).getString("af_KJFK", ""));
    }

    @Test
    public void refreshesWebcamsWithImagesAndShowsTheNearestEight() throws Exception {
        // Nine cameras stepping 0.01° of latitude north from 50.03, all at 8.57 and sharing
        // cam.png. Cam 0 is therefore nearest to EDDF and Cam 8 farthest.
        String[] lines = new String[9];
        for (int i = 0; i < 9; i++) {
            lines[i] = (100 + i) + ";Cam " + i + ";" + (50.03 + i * 0.01) + ";8.57;cam.png";
        }
        write("webcams.txt", lines);
        // Copies a sample image from the stubs folder so every camera's image request finds a
        // file.
        Files.copy(new File("stubs/wxdata/sample/webcams/1001.png").toPath(), new File(data.newFolder("webcams"), "cam.png").toPath());

        // At a process start Android creates the providers of the manifest; Robolectric doesn't.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.evsavio.android.aeroweather.com.squareup.picasso");

        repository.refreshWebcam("EDDF");

        // the webcams are stored one by one as their images come, each store reloading the list:
        // the list to check is the one loaded once all are stored
        await(() -> io(() -> dao.loadAllWebcams()).size() == 9 ? true : null);
        // Loads the list anew once all nine rows are stored, and loadsDone runs before the
        // LiveData value is read directly.
        repository.loadWebcams("EDDF");
        loadsDone();
        List<Webcam> webcams = repository.getWebcams().getValue();
        // Only the eight nearest of the nine cameras are kept, nearest first.
        assertEquals(8, webcams.size());
        assertNotNull(webcams.get(7).getImage());
        assertEquals("Cam 0", webcams.get(0).getName());
        assertEquals("Cam 7", webcams.get(7).getName()); // the farthest, Cam 8, is cut
    }

    @Test
    public void refreshesAMeteogram() throws Exception {
        // The current UTC hour with minutes and below cleared; the six steps are the six following
        // hours, all in the future.
        ZonedDateTime hour = ZonedDateTime.now(ZoneOffset.UTC).withMinute(0).withSecond(0).withNano(0);
        StringBuilder steps = new StringBuilder("Steps");
        for (int i = 1; i <= 6; i++) steps.append(',').append(hour.plusHours(i).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // One row per parameter, each with six comma-separated values matching the six steps; "-"
        // leaves a value missing.
        write("meteogram/EDDF.MOSMIX.txt", steps.toString(), "TTT,284.1,284.6,284.9,284.5,283.7,282.8",
                "Td,280.1,280.3,280.4,280.5,280.6,280.7", "DD,230,230,240,240,250,250", "FF,6.7,7.2,7.7,6.7,5.1,4.1",
                "FX1,12,13,14,12,9,8", "FX3,-,-,15,-,-,12", "Neff,65,75,85,70,55,40", "ww,80,80,61,3,2,2",
                "VV,20000,15000,8000,18000,25000,30000", "N05,10,20,30,10,0,0", "Nl,40,55,70,45,30,20",
                "Nm,30,40,50,30,20,10", "Nh,20,20,30,20,10,10", "PPPP,1014,1014,1014,1014,1015,1015", "RR1c,0,0,1,0,0,0");

        // The detail screen asks only for the stations the asset lists.
        assertTrue(XMLParser.isInList(context().getAssets(), "mos-availability.xml", "EDDF"));
        assertFalse(XMLParser.isInList(context().getAssets(), "mos-availability.xml", "LSZG"));
        repository.refreshMeteogram("EDDF");

        // Waits for hasMeteogram and a non-empty forecast list on the detail.
        LocationDetail detail = await(() -> {
            LocationDetail d = repository.getLocationDetail().getValue();
            return d != null && d.hasMeteogram && d.getMeteogramForecasts() != null && !d.getMeteogramForecasts().isEmpty() ? d : null;
        });
        assertEquals("EDDF", detail.getIcaoCode());
    }

    @Test
    public void aFailingServerEndsTheNearbyRefreshAfterOneFallback() throws Exception {
        new File(data.getRoot(), "metar.txt").mkdir(); // unreadable reports: the server answers 500
        Location frankfurt = new Location("test");
        frankfurt.setLatitude(50.03);
        frankfurt.setLongitude(8.57);

        // "nearBy" mode with a location near Frankfurt and no ICAO code.
        repository.refreshMetarAndTaf("nearBy", true, null, frankfurt, 0);

        // After three requests it keeps the looper turning for 40 more rounds of 25 ms, about a
        // second, so a fourth request would be recorded before the count is checked.
        await(() -> server.getRequests().size() >= 3 ? true : null);
        idle(40);
        List<String> requests = server.getRequests();
        assertEquals(3, requests.size());
        // The first request goes to data.php and names EDDF.
        assertTrue(requests.get(0).startsWith("/api/data/v1/data.php") && requests.get(0).contains("EDDF"));
    }

    @Test
    public void aStationTheServerHoldsNothingForShowsWithoutWeather() throws Exception {
        write("metar.txt", "EDDF " + time(20) + " 24012KT 9999 FEW030 11/03 Q1016");

        repository.refreshMetarAndTaf("single", true, "LSZB", null, 0);

        LocationDetail detail = await(() -> {
            LocationDetail d = repository.getLocationDetail().getValue();
            return d != null && "LSZB".equals(d.getIcaoCode()) ? d : null;
        });
        // The detail still appears for LSZB, but with no METAR available.
        assertFalse(detail.metar.available);
    }

    @Test
    public void noStationNearbySendsNothingAndShowsAnEmptyList() throws Exception {
        Location atlantic = new Location("test");
        atlantic.setLatitude(45.0);
        atlantic.setLongitude(-30.0);

        // A point in the mid-Atlantic, with false as the second argument.
        repository.refreshMetarAndTaf("nearBy", false, null, atlantic, 0);

        // The nearby list must become an empty list, not stay null, and the server must see no
        // request.
        assertTrue(await(() -> repository.getNearByGroup().getValue()).isEmpty());
        assertTrue(server.getRequests().isEmpty());
    }

    @Test
    public void theSyncRefreshReturnsOnceTheReportsAreStored() throws Exception {
        write("metar.txt", "EDDF " + time(20) + " 24012KT 9999 FEW030 11/03 Q1016");
        // Volley answers on the main looper, which the test thread has to keep turning meanwhile.
        Thread worker = new Thread(() -> repository.refreshMetarAndTafSync("widgetsV2", true, "EDDF", null, 0));
        worker.start();
        while (worker.isAlive()) idle(1);
        // When the sync call has returned, the METAR must already be in the database.
        assertNotNull(io(() -> dao.loadMetarByIcaoCode("EDDF")));
    }

    // ---------------------------------------------------------------------------------------------

    private Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A TAF validity ("ddHH/ddHH") from this hour on for 24 hours. */
    private static String validity() {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("ddHH");
        // For 14:xx UTC on the 5th this gives "0514/0614".
        return now.format(f) + "/" + now.plusHours(24).format(f);
    }

    /**
     * Creates a user-defined group named "Alps" and links each code to it, using the code's index
     * as its position. A favourite record is inserted only when the station has none yet, while
     * the group link is always inserted. Returns the group id, cast from the insert's long result
     * to int.
     */
    private int group(String... codes) throws Exception {
        GroupEntity group = new GroupEntity();
        group.setName("Alps");
        group.setSortOrder("userDefined");
        int id = io(() -> (int) dao.insertGroup(group));
        for (int i = 0; i < codes.length; i++) {
            RecordEntity record = new RecordEntity();
            record.setLocationCode(codes[i]);
            record.setPosition(i);
            io(() -> { // a group's stations are among the favourites, which the app starts with
                if (dao.loadRecordByLocationCode(record.getLocationCode()) == null) dao.insertRecord(record);
                return null;
            });
            GroupEntityXLocationEntity item = new GroupEntityXLocationEntity();
            item.setGroupId(id);
            item.setLocationCode(codes[i]);
            item.setPosition(i);
            io(() -> { dao.insertGroupXLocation(item); return null; });
        }
        return id;
    }

    /**
     * Gives -1 for null, so a missing list never matches an expected size, not even 0.
     */
    private static int sizeOf(List<?> list) {
        return list == null ? -1 : list.size();
    }

    /**
     * Each round advances the looper clock by 25 ms and sleeps 25 ms of real time, so both delayed
     * messages and work on other threads can progress.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    /**
     * Turns the main looper (where Volley, Picasso and LiveData deliver) and the clock of delayed
     * messages until the value is there, 15 s at most.
     */
    protected static <T> T await(Supplier<T> value) throws InterruptedException {
        // 600 rounds of 25 ms of looper time give the 15 s limit; each round also sleeps 25 ms of
        // real time. The first non-null value returns at once.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
