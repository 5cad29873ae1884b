/*
 * Exercises UserDao on the app's database under Robolectric. Most tests call openSeeded, which
 * opens the database and waits for its first-run rows before acting; the tests then count on the
 * two favourites and sample groups those rows hold. Every DAO call runs through DbTestSupport.io
 * off the main thread. setUp and tearDown drop the singleton, so each test opens the database
 * anew. The migration test instead writes a version-1 file itself before Room opens it.
 */
package com.evsavio.android.aeroweather.db;

import static com.evsavio.android.aeroweather.db.DbTestSupport.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.evsavio.android.aeroweather.AppExecutors;
import com.evsavio.android.aeroweather.db.dao.UserDao;
import com.evsavio.android.aeroweather.db.entity.AreaForecastEntity;
import com.evsavio.android.aeroweather.db.entity.AtisEntity;
import com.evsavio.android.aeroweather.db.entity.GroupEntity;
import com.evsavio.android.aeroweather.db.entity.GroupEntityXLocationEntity;
import com.evsavio.android.aeroweather.db.entity.GroupExtEntity;
import com.evsavio.android.aeroweather.db.entity.MetarEntity;
import com.evsavio.android.aeroweather.db.entity.MeteogramEntity;
import com.evsavio.android.aeroweather.db.entity.NotamEntity;
import com.evsavio.android.aeroweather.db.entity.RecordEntity;
import com.evsavio.android.aeroweather.db.entity.TafEntity;
import com.evsavio.android.aeroweather.db.entity.WebcamEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UserDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One AppExecutors is shared by getInstance and openSeeded, so openSeeded's countdown goes to
     * the same diskIO executor the database was given.
     */
    private final AppExecutors executors = new AppExecutors();

    @Before
    public void setUp() throws Exception {
        DbTestSupport.forget(UserDatabase.class);
    }

    @After
    public void tearDown() throws Exception {
        DbTestSupport.forget(UserDatabase.class);
    }

    /** Opens the database as the app does and waits until its first-run rows are written. */
    private UserDao openSeeded() throws Exception {
        final UserDatabase database = UserDatabase.getInstance(context, executors);
        // Getting a writable database forces the open that the first-run writes follow; without it
        // the database would stay unopened until the first query.
        io(() -> database.getOpenHelper().getWritableDatabase());
        final CountDownLatch seeded = new CountDownLatch(1);
        // The countdown is queued on diskIO behind whatever the open put there, and the wait ends
        // only when that executor reaches it.
        executors.diskIO().execute(seeded::countDown);
        // Fails the test if that takes more than 10 seconds.
        assertTrue(seeded.await(10, TimeUnit.SECONDS));
        return database.userDao();
    }

    /**
     * Joins code and position as "CODE@pos", so one list compares both the order and each stored
     * position.
     */
    private static List<String> codes(final List<RecordEntity> records) {
        final List<String> codes = new ArrayList<>();
        for (RecordEntity record : records) {
            codes.add(record.getLocationCode() + "@" + record.getPosition());
        }
        return codes;
    }

    @Test
    public void favouritesAreAddedReorderedAndRemoved() throws Exception {
        final UserDao dao = openSeeded();
        // The first run stored LFPG and LSZH as favourites at positions 0 and 1.
        assertEquals(Arrays.asList("LFPG@0", "LSZH@1"), codes(io(dao::loadAllRecordsOrderByPosition)));

        final RecordEntity eddf = new RecordEntity();
        eddf.setLocationCode("EDDF");
        // The next free position is max + 1: with LFPG@0 and LSZH@1 stored, EDDF gets 2.
        eddf.setPosition(io(dao::getRecordMaxPosition) + 1);
        io(() -> { dao.insertRecord(eddf); return null; });
        // moveRecord swaps the ids found at two positions
        final int first = io(() -> dao.getRecordIdOfPosition(0));
        final int third = io(() -> dao.getRecordIdOfPosition(2));
        io(() -> { dao.changeRecordPosition(third, 0); dao.changeRecordPosition(first, 2); return null; });
        assertEquals(Arrays.asList("EDDF@0", "LSZH@1", "LFPG@2"), codes(io(dao::loadAllRecordsOrderByPosition)));

        final RecordEntity lszh = io(() -> dao.loadRecordByLocationCode("LSZH"));
        // Deleting leaves a gap at LSZH's position 1. decreaseRecordPosition(1) moves the records
        // above it down by one, so LFPG goes from 2 to 1 while EDDF stays at 0.
        io(() -> { dao.deleteRecord(lszh); dao.decreaseRecordPosition(lszh.getPosition()); return null; });
        assertEquals(Arrays.asList("EDDF@0", "LFPG@1"), codes(io(dao::loadAllRecordsOrderByPosition)));
        assertNull(io(() -> dao.loadRecordByLocationCode("LSZH")));
    }

    @Test
    public void groupWithStationsIsRenamedSortedAndCounted() throws Exception {
        final UserDao dao = openSeeded();
        final GroupEntity group = new GroupEntity();
        group.setName("Schweiz");
        group.setSortOrder("userDefined");
        // The new group goes after the seeded ones, which is why it is listed fourth below.
        group.setPosition(io(dao::getGroupMaxPosition) + 1);
        // insertGroup returns the row id as a Long, which is unboxed and narrowed to int.
        final int groupId = (int) (long) io(() -> dao.insertGroup(group));
        for (String code : new String[] {"LSZH", "LFSB", "LSZB"}) {
            final GroupEntityXLocationEntity link = new GroupEntityXLocationEntity();
            link.setGroupId(groupId);
            link.setLocationCode(code);
            // The lookups of positions 1 and 3 below expect the three links at 1, 2 and 3, so the
            // empty group's maximum counts as 0.
            link.setPosition(io(() -> dao.getGroupXLocationMaxPosition(groupId)) + 1);
            io(() -> { dao.insertGroupXLocation(link); return null; });
        }
        io(() -> { dao.changeGroupName(groupId, "Nord"); dao.changeGroupSortOrder(groupId, "icaoCode"); return null; });
        // moveGroupItem swaps the first and the last station
        final int a = io(() -> dao.getGroupXLocationIdOfPosition(groupId, 1));
        final int c = io(() -> dao.getGroupXLocationIdOfPosition(groupId, 3));
        io(() -> { dao.changeGroupXLocationPosition(c, 1); dao.changeGroupXLocationPosition(a, 3); return null; });

        final GroupEntity stored = io(() -> dao.getGroupById(groupId));
        assertEquals("Nord", stored.getName());
        assertEquals("icaoCode", stored.getSortOrder());
        final List<String> order = new ArrayList<>();
        // Links come back in position order, which the expected list relies on.
        for (GroupEntityXLocationEntity link : io(() -> dao.getGroupXLocationForGroup(groupId))) {
            order.add(link.getLocationCode());
        }
        assertEquals(Arrays.asList("LSZB", "LFSB", "LSZH"), order);
        // the first run stored the sample groups, "Schweiz" with the same three stations first
        final List<GroupExtEntity> listed = io(dao::loadGroupsAndCountEntries);
        // The three seeded groups come first and the renamed one fourth, each counting three
        // stations.
        assertEquals(Arrays.asList("Schweiz", "US", "Spezial", "Nord"), Arrays.asList(listed.get(0).getName(),
                listed.get(1).getName(), listed.get(2).getName(), listed.get(3).getName()));
        assertEquals(3, listed.get(0).getCount());
        assertEquals(3, listed.get(3).getCount());
        // LFSB is in both the seeded "Schweiz" and the new group, so two groups contain it.
        assertEquals(2, io(() -> dao.loadGroupsByIcaoCode("LFSB")).size());
        // every station of the group is listed in the group's order, a favourite (LSZH) or not
        assertEquals(3, io(() -> dao.loadRecordsByGroup(groupId)).size());
        // LSZH, moved to position 3, comes last.
        assertEquals("LSZH", io(() -> dao.loadRecordsByGroup(groupId)).get(2).getLocationCode());

        // deleteGroupItem takes the code first and the group second, the reverse of
        // getGroupXLocation.
        io(() -> { dao.deleteGroupItem("LFSB", groupId); return null; });
        assertEquals(0, io(() -> dao.getGroupXLocation(groupId, "LFSB")).size());
        assertEquals(2, (int) io(() -> dao.countGroupItem(groupId)));
    }

    @Test
    public void eachCacheIsStoredAndReadBackForAStation() throws Exception {
        final UserDao dao = openSeeded();
        // All inserts run in a single io call.
        io(() -> {
            dao.insertMetar(metar("2024-05-01T10:50:00Z", "LSZH 011050Z 24008KT CAVOK 18/08 Q1016"));
            // A second, later METAR for the same station. The read-back below expects the
            // single-METAR query to return this one and the list query to return both.
            dao.insertMetar(metar("2024-05-01T11:20:00Z", "LSZH 011120Z 24010KT CAVOK 19/08 Q1016"));
            final TafEntity taf = new TafEntity();
            taf.setIcaoCode("LSZH");
            taf.setRawData("TAF LSZH 011025Z 0112/0218 24010KT CAVOK");
            dao.insertTaf(taf);
            final NotamEntity notam = new NotamEntity();
            notam.setIcaoId("LSZH");
            notam.setNotamId("A1234/24");
            notam.setNotamText("RWY 16/34 CLSD");
            dao.insertNotam(notam);
            final AtisEntity atis = new AtisEntity();
            atis.setIcaoId("LSZH");
            atis.setAtisType("ARR");
            atis.setInfo("K");
            atis.setRecordCreated("2024-05-01 11:00:00");
            dao.insertAtis(atis);
            final AreaForecastEntity areaForecast = new AreaForecastEntity();
            areaForecast.setAreaName("Alps North");
            areaForecast.setIcaoStation("LSZH");
            dao.insertAreaForecast(areaForecast);
            final MeteogramEntity meteogram = new MeteogramEntity();
            meteogram.setIcaoId("LSZH");
            meteogram.setProductType("MOSMIX");
            meteogram.setRawText("T2m 18 19 20");
            dao.insertMeteogram(meteogram);
            // The webcam sits at 47.45, 8.56, and the nearby queries below pass the latitude
            // first.
            final WebcamEntity webcam = new WebcamEntity(4711, "LSZH", "Dock E", 1714561200, 47.45f, 8.56f);
            // Icon and preview are byte arrays of different lengths, so the read-back shows that
            // each is stored in its own column.
            webcam.setIcon(new byte[] {1, 2});
            webcam.setPreview(new byte[] {3, 4, 5});
            dao.insertWebcam(webcam);
            return null;
        });

        assertTrue(io(() -> dao.loadMetarByIcaoCode("LSZH")).getRawData().startsWith("LSZH 011120Z"));
        assertEquals(2, io(() -> dao.loadMetarsByIcaoCode("LSZH")).size());
        assertEquals("TAF LSZH 011025Z 0112/0218 24010KT CAVOK", io(() -> dao.loadTafByIcaoCode("LSZH")).getRawData());
        assertEquals("RWY 16/34 CLSD", io(() -> dao.loadNotamsByIcaoCode("LSZH")).get(0).getNotamText());
        assertEquals("K", io(() -> dao.loadAtisByIcaoCode("LSZH")).get(0).getInfo());
        // The area forecast is found by the name it was stored with, passed as the area code.
        assertEquals("LSZH", io(() -> dao.getAreaForecastByAreaCode("Alps North")).get(0).getIcaoStation());
        assertEquals("T2m 18 19 20", io(() -> dao.getMeteogramByIcaoId("LSZH")).get(0).getRawText());
        // A point about a hundredth of a degree away finds the webcam, while the query below, more
        // than a degree away, finds none.
        final WebcamEntity webcam = io(() -> dao.getWebcamsNearBy(47.46, 8.55)).get(0);
        assertEquals("Dock E", webcam.getTitle());
        assertEquals(3, webcam.getPreview().length);
        assertEquals(2, webcam.getIcon().length);
        assertEquals(0, io(() -> dao.getWebcamsNearBy(46.2, 6.1)).size());
    }

    @Test
    public void notamsHideAndShowAgainByNotamId() throws Exception {
        final UserDao dao = openSeeded();
        final NotamEntity notam = new NotamEntity();
        notam.setIcaoId("LFPG");
        notam.setNotamId("A0001/24");
        // Hiding is set by notamId, not by row id, and a hidden NOTAM drops out of
        // loadNotamsByIcaoCode.
        io(() -> { dao.insertNotam(notam); dao.updateNotamHide("A0001/24", 1); return null; });
        assertEquals(0, io(() -> dao.loadNotamsByIcaoCode("LFPG")).size());
        // Setting 0 puts it back in the list.
        io(() -> { dao.updateNotamHide("A0001/24", 0); return null; });
        assertEquals(1, io(() -> dao.loadNotamsByIcaoCode("LFPG")).size());
    }

    @Test
    public void historyPurgesDeleteOnlyWhatIsOlderThanTheCutoff() throws Exception {
        final UserDao dao = openSeeded();
        io(() -> {
            // One METAR older and one newer than the cutoff below; the ATIS rows are split the
            // same way.
            dao.insertMetar(metar("2024-04-20T10:50:00Z", "LSZH 201050Z 00000KT CAVOK 10/02 Q1020"));
            dao.insertMetar(metar("2024-05-01T10:50:00Z", "LSZH 011050Z 24008KT CAVOK 18/08 Q1016"));
            for (String created : new String[] {"2024-04-20 10:00:00", "2024-05-01 10:00:00"}) {
                final AtisEntity atis = new AtisEntity();
                atis.setIcaoId("LSZH");
                atis.setInfo("A");
                atis.setRecordCreated(created);
                dao.insertAtis(atis);
            }
            // The numbers 1000 and 3000 lie on either side of the webcam cutoff of 2000 below.
            dao.insertWebcam(new WebcamEntity(1, "LSZH", "old", 1000, 47.4f, 8.5f));
            dao.insertWebcam(new WebcamEntity(2, "LSZH", "new", 3000, 47.4f, 8.5f));
            return null;
        });
        // Each purge returns how many rows it deleted, one per table here. Each cutoff is written
        // in the date format of its own table: ISO with T and Z for METARs, and a space between
        // date and time for ATIS.
        assertEquals(1, (int) io(() -> dao.clearHistory("2024-04-24T10:50:00Z")));
        assertEquals(1, (int) io(() -> dao.clearAtisHistory("2024-04-24 10:50:00")));
        assertEquals(1, (int) io(() -> dao.clearWebcamHistory(2000)));
        // Only the newer METAR survives the purge.
        assertEquals("LSZH 011050Z 24008KT CAVOK 18/08 Q1016", io(() -> dao.loadMetarByIcaoCode("LSZH")).getRawData());
        assertEquals(1, io(dao::loadAllAtis).size());
        assertEquals("new", io(dao::loadAllWebcams).get(0).getTitle());
        // every METAR stored here is older than two days
        io(() -> { dao.clearAllMetar(); return null; });
        assertEquals(0, io(dao::loadAllMetars).size());
    }

    @Test
    public void migrationsFromVersionOneReachTheSchemaRoomValidates() throws Exception {
        final File file = context.getDatabasePath(UserDatabase.DATABASE_NAME);
        // The databases directory may not exist yet.
        file.getParentFile().mkdirs();
        // Writes a version-1 file with plain SQLite before Room opens it, with one favourite that
        // has to survive the migrations.
        final SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE `Record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationCode` TEXT, `countryCode` TEXT, `position` INTEGER NOT NULL)");
        v1.execSQL("CREATE TABLE `Metar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icaoCode` TEXT, `rawData` TEXT, `date` TEXT, `flightCategory` TEXT, `elevation` TEXT, `loadedDate` TEXT)");
        v1.execSQL("CREATE TABLE `Taf` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icaoCode` TEXT, `rawData` TEXT, `loadedDate` TEXT)");
        v1.execSQL("INSERT INTO `Record` (locationCode, countryCode, position) VALUES ('KSFO', 'en', 1)");
        // Setting the user version to 1 makes Room migrate from 1 instead of building the schema
        // anew.
        v1.setVersion(1);
        v1.close();

        // getInstance does not open the file; the first query below triggers the open and the
        // migrations.
        final UserDao dao = UserDatabase.getInstance(context, executors).userDao();
        // Room runs MIGRATION_1_2 ... MIGRATION_7_8, then validates every table of UserDatabase_Impl
        assertEquals(Arrays.asList("KSFO@1"), codes(io(dao::loadAllRecordsOrderByPosition)));
        final MetarEntity metar = metar("2024-05-01T10:56:00Z", "KSFO 011056Z 28012KT 10SM FEW008 13/09 A3002");
        io(() -> { dao.insertMetar(metar); return null; });
        // A METAR inserted after migrating reads back unchanged, so the migrated Metar table
        // accepts new rows.
        assertEquals(metar.getRawData(), io(() -> dao.loadMetarByIcaoCode("KSFO")).getRawData());
    }

    /**
     * The station code is the first four characters of the report, so "LSZH 011050Z ..." gives
     * "LSZH".
     */
    private static MetarEntity metar(final String date, final String raw) {
        final MetarEntity metar = new MetarEntity();
        metar.setIcaoCode(raw.substring(0, 4));
        metar.setDate(date);
        metar.setRawData(raw);
        return metar;
    }
}
