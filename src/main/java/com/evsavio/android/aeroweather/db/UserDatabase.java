/*
 * Defines the app's Room database of user data at schema version 8 and hands out one shared
 * instance of it. getInstance builds the database once, with a creation callback and the chain of
 * migrations from version 1 upward, then flags creation through a LiveData. When Room first
 * creates the file, the callback fills it with sample records, groups and group links on the disk
 * executor and sets the flag afterwards; for an existing file the flag is set at once. Callers
 * observe getDatabaseCreated before reading and reach the tables through userDao.
 */
package com.evsavio.android.aeroweather.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evsavio.android.aeroweather.AppExecutors;
import com.evsavio.android.aeroweather.db.dao.UserDao;
import com.evsavio.android.aeroweather.db.entity.AreaForecastEntity;
import com.evsavio.android.aeroweather.db.entity.AtisEntity;
import com.evsavio.android.aeroweather.db.entity.GroupEntity;
import com.evsavio.android.aeroweather.db.entity.GroupEntityXLocationEntity;
import com.evsavio.android.aeroweather.db.entity.MetarEntity;
import com.evsavio.android.aeroweather.db.entity.MeteogramEntity;
import com.evsavio.android.aeroweather.db.entity.NotamEntity;
import com.evsavio.android.aeroweather.db.entity.RecordEntity;
import com.evsavio.android.aeroweather.db.entity.TafEntity;
import com.evsavio.android.aeroweather.db.entity.WebcamEntity;

import java.util.List;

/**
 * The version here must equal the end version of the last migration; raising it needs a new
 * Migration from 8 and another addMigrations call, or Room fails to open an existing older
 * database.
 */
@Database(entities = {
        /* Base */
        RecordEntity.class,
        MetarEntity.class,
        TafEntity.class,
        GroupEntity.class,
        GroupEntityXLocationEntity.class,
        NotamEntity.class,
        AtisEntity.class,
        WebcamEntity.class,
        AreaForecastEntity.class,
        MeteogramEntity.class}, version = 8)
public abstract class UserDatabase extends RoomDatabase {

    // -------------------------------------
    // Descriptions
    private static boolean DEBUG = false;
    private static String TAG = "UserDatabase";
    // Used both as the Room file name and in updateDatabaseCreated's file check, so both refer to
    // the same file.
    public static final String DATABASE_NAME = "user-db";

    // -------------------------------------
    // References
    private static UserDatabase sInstance;

    // -------------------------------------
    // Migrations
    @VisibleForTesting
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            // These CREATE statements must match the Group and GroupXLocation entities column for
            // column, because Room checks the migrated schema against the entities and refuses to
            // open the database on a mismatch.
            database.execSQL("CREATE TABLE `Group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, " +
                    "`position` INTEGER NOT NULL, `type` TEXT, `sortOrder` TEXT, `dataFormat` TEXT, `locationCodeType` TEXT, " +
                    "`style` TEXT, `identifier` TEXT)");
            database.execSQL("CREATE TABLE `GroupXLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL, " +
                    "`locationCode` TEXT, `position` INTEGER NOT NULL)");

        }
    };

    @VisibleForTesting
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `Notam` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icaoId` TEXT, " +
                    "`icaoName` TEXT, `sourceId` TEXT, `accountId` TEXT, `notamNrc` TEXT, `notamId` TEXT, " +
                    "`uniqueNotamId` TEXT, `notamPart` INTEGER NOT NULL, `totalParts` INTEGER NOT NULL, " +
                    "`xoveraccountid` TEXT, `xovernotamid` TEXT, `notamQcode` TEXT, `notamEffectiveDtg` TEXT, " +
                    "`notamLastmodDtg` TEXT, `notamCancelDtg` TEXT, `notamDeleteDtg` TEXT, `notamExpireDtg` TEXT, " +
                    "`notamText` TEXT, `notamReport` TEXT, `cnsLocationId` TEXT, `dataProvider` TEXT, " +
                    "`activationDate` TEXT, `notamA` TEXT, `notamB` TEXT, `notamC` TEXT, `notamD` TEXT, " +
                    "`notamE` TEXT, `notamF` TEXT, `notamG` TEXT, `artccId` TEXT, `hide` INTEGER NOT NULL)");
            database.execSQL(
                    "ALTER TABLE Metar ADD COLUMN dataProvider TEXT");
            database.execSQL(
                    "ALTER TABLE Metar ADD COLUMN type TEXT");
            // SQLite only accepts a new NOT NULL column when it has a default, and that default
            // also fills the existing Metar rows with 0.
            database.execSQL(
                    "ALTER TABLE Metar ADD COLUMN dedicatedAccess INTEGER NOT NULL DEFAULT 0");
        }
    };

    @VisibleForTesting
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `Atis` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`icaoId` TEXT, `atisTime` TEXT, `recordCreated` TEXT, `atisType` TEXT, " +
                    "`dataHeader` TEXT, `info` TEXT, `rawText` TEXT, " +
                    "`dataProviderName` TEXT )");
        }
    };

    @VisibleForTesting
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            // `update` is quoted because UPDATE is an SQL keyword; preview and icon are BLOB
            // columns that hold raw bytes.
            database.execSQL("CREATE TABLE `Webcam` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`icaoId` TEXT, `title` TEXT, `update` INTEGER NOT NULL, `latitude` REAL NOT NULL, " +
                    "`longitude` REAL NOT NULL, `preview` BLOB, `icon` BLOB )");
        }
    };

    @VisibleForTesting
    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `AreaForecast` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`issueDate` TEXT, `recordCreated` TEXT, `icaoId` TEXT, `firId` TEXT, " +
                    "`areaName` TEXT, `icaoStation` TEXT, `stateCode` TEXT, `countryCode` TEXT, " +
                    "`languageCode` TEXT, `shortterm` TEXT, `synopsis` TEXT, " +
                    "`aviation` TEXT, `title` TEXT, `rawText` TEXT, " +
                    "`dataProviderName` TEXT )");

        }
    };

    @VisibleForTesting
    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {

            // No default is given, so existing Taf rows get NULL in the new column.
            database.execSQL(
                    "ALTER TABLE Taf ADD COLUMN dataProvider TEXT");
        }
    };

    @VisibleForTesting
    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {

            database.execSQL("CREATE TABLE `Meteogram` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`recordCreated` TEXT, `icaoId` TEXT, `rawText` TEXT, " +
                    "`cycleDate` TEXT, `createdDate` TEXT, `productType` TEXT, " +
                    "`productRange` TEXT, `dataProvider` TEXT )");
        }
    };

    // Holds no value at first; it becomes true either at once for an existing file or after the
    // sample data is inserted on first creation.
    private final MutableLiveData<Boolean> mIsDatabaseCreated = new MutableLiveData<>();

    public static UserDatabase getInstance(final Context context, final AppExecutors executors) {

        // Double-checked: the outer test skips the lock once the instance exists, and the inner
        // test keeps two threads that both passed the outer one from building two databases.
        if (sInstance == null) {

            synchronized (UserDatabase.class) {

                if (sInstance == null) {

                    // The application context keeps the long-lived singleton from holding on to
                    // the caller's activity or other short-lived context.
                    sInstance = buildDatabase(context.getApplicationContext(), executors);
                    // Update the database creation LiveData, which allows to
                    // listen to the creation of the database
                    // after accessing getInstance().
                    sInstance.updateDatabaseCreated(context.getApplicationContext());

                }
            }
        }
        return sInstance;
    }

    private static UserDatabase buildDatabase(final Context appContext, final AppExecutors executors) {

        // Room runs the registered migrations in sequence when upgrading across several versions,
        // so an install at version 5 goes through 5 to 6, 6 to 7 and 7 to 8.
        return Room.databaseBuilder(appContext, UserDatabase.class, DATABASE_NAME)
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        // onCreate runs only when Room creates the file for the first time, not on
                        // later opens or after migrations; the inserts go to the disk executor so
                        // they stay off the calling thread, and the instance is fetched through
                        // getInstance because the object being built cannot be reached from inside
                        // its own callback.
                        executors.diskIO().execute(() -> {
                            // Generate Dummy User Data
                            UserDatabase database = UserDatabase.getInstance(appContext, executors);

                            // The flag is posted only after the transaction returns, so an
                            // observer that sees true can read the sample rows.
                            insertData(database, DataGenerator.generateRecords(),
                                    DataGenerator.generateMetars(),
                                    DataGenerator.generateGroups(),
                                    DataGenerator.generateGroupXLocation());
                            // notify that the database was created and it's ready to be used
                            database.setDatabaseCreated();
                        });
                    }
                })
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .addMigrations(MIGRATION_4_5)
                .addMigrations(MIGRATION_5_6)
                .addMigrations(MIGRATION_6_7)
                .addMigrations(MIGRATION_7_8)
                .build();
    }

    // Blocks the calling thread for four seconds and returns early, without error, if the thread
    // is interrupted.
    private static void addDelay() {
        try {
            Thread.sleep(4000);
        } catch (InterruptedException ignored) {
        }
    }

    private static void insertData(final UserDatabase database,
                                   final List<RecordEntity> records,
                                   final List<MetarEntity> metars,
                                   final List<GroupEntity> groups,
                                   final List<GroupEntityXLocationEntity> groupsXLocations) {

        // The sample METARs are not stored: they date from 2018, and their fixed ids would replace
        // a report fetched before this runs.
        database.runInTransaction(() -> {
            // One transaction: records, groups and links are either all committed or, if an insert
            // throws, none of them are.
            database.userDao().insertAll(records);
            database.userDao().insertGroups(groups);
            database.userDao().insertGroupsXLocations(groupsXLocations);
        });

    }

    private void setDatabaseCreated() {
        // postValue hands the value over to the main thread, so this works from the disk executor,
        // where setValue would throw.
        mIsDatabaseCreated.postValue(true);
    }

    private void updateDatabaseCreated(final Context context) {
        // On a first run the file is absent here, and the flag is left for the onCreate callback
        // to set once the sample data is in.
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            setDatabaseCreated();
        }
    }

    public LiveData<Boolean> getDatabaseCreated() {
        // Returned as read-only LiveData, so only this class can set the flag.
        return mIsDatabaseCreated;
    }

    public abstract UserDao userDao();

}
