/*
 * Defines the on-disk SQLite schema behind LocalDatabase and ties it into Room's open, create,
 * migrate and validate lifecycle. createOpenHelper wraps a RoomOpenHelper delegate around the
 * platform open helper: the delegate creates all seven tables and their indexes on a fresh file,
 * drops them on a destructive migration, and checks each table against the expected columns and
 * indexes on open. createInvalidationTracker tells Room which tables to watch, so observers of the
 * DAO's queries are notified when any of them changes. clearAllTables empties every table in one
 * transaction and then compacts the file. locationDao lazily builds the single LocalDao_Impl that
 * all callers share.
 */
package com.evsavio.android.aeroweather.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evsavio.android.aeroweather.db.dao.LocalDao;
import com.evsavio.android.aeroweather.db.dao.LocalDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete LocalDatabase that Room instantiates; the schema text in createAllTables, the expected
 * TableInfo in onValidateSchema and the table list in createInvalidationTracker and clearAllTables
 * must all name the same seven tables and columns, or opening an existing file fails validation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // Lazily created DAO; volatile so the unsynchronized null check in locationDao sees a fully
  // built instance published by another thread.
  private volatile LocalDao _localDao;

  // Called by Room once while building the database; the returned helper owns the file and invokes
  // the delegate callbacks below when the file is created, upgraded or opened.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's argument 7 is the schema version; when the stored version is lower, Room runs
    // migrations or, if allowed, dropAllTables followed by createAllTables. The two strings passed
    // after the delegate are the identity hash (matching the one written to room_master_table) and
    // the legacy hash checked for files written before the master table existed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column except PK is nullable and has no default, so reads must tolerate nulls; PK
        // is AUTOINCREMENT, so SQLite never reuses the id of a deleted row. IF NOT EXISTS lets
        // this run against a file that already has the table without failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`PK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AirportCategory` INTEGER, `Dst` INTEGER, `LocSubTypeValue` INTEGER, `LocTypeValue` INTEGER, `Country` INTEGER, `CurrentMetar` INTEGER, `State` INTEGER, `Elevation_M` REAL, `Latitude` REAL, `Longitude` REAL, `Timezone` REAL, `Variation` REAL, `AirportType` TEXT, `City` TEXT, `CountryCode` TEXT, `CustomCode` TEXT, `FaaCode` TEXT, `FirCode` TEXT, `IataCode` TEXT, `ICAOCode` TEXT, `LocationCode` TEXT, `Name` TEXT, `Source` TEXT, `WmoCode` TEXT, `HasControlTower` INTEGER, `OwnershipType` TEXT, `StatusCode` TEXT, `IsMountainous` INTEGER, `MountainMaxHeight_m` REAL, `Arff` TEXT, `Attendance` TEXT, `Lights` TEXT, `Remarks` TEXT, `Beacon` TEXT, `WindIndicator` TEXT)");
        // Eleven plain, non-unique single-column indexes on Location follow; their names and
        // columns are matched exactly by _indicesLocation in onValidateSchema, so renaming one
        // here alone makes validation fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `I_Location_ZCOUNTRY_INDEX` ON `Location` (`Country`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `I_Location_ZCURRENTMETAR_INDEX` ON `Location` (`CurrentMetar`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `I_Location_ZSTATE_INDEX` ON `Location` (`State`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `I_Location_airportCategory` ON `Location` (`AirportCategory`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `I_Location_icaoCode` ON `Location` (`ICAOCode`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `I_Location_iataCode` ON `Location` (`IataCode`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `I_Location_faaCode` ON `Location` (`FaaCode`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `I_Location_city` ON `Location` (`City`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `I_Location_name` ON `Location` (`Name`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `I_Location_locTypeValue` ON `Location` (`LocTypeValue`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `I_Location_locationCode` ON `Location` (`LocationCode`)");
        // Country has no indexes; its PK is what Location.Country, CountryName.Country and
        // State.Country hold, though no foreign key constraint enforces that.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`PK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IsoNumber` INTEGER, `IsoCode` TEXT, `NameEn` TEXT, `PhonePrefix` INTEGER)");
        // One row per country and language; indexed on both Country and LangCode for lookups by
        // either.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CountryName` (`PK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Country` INTEGER, `LangCode` TEXT, `Name` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `I_CountryName_ZCOUNTRY_INDEX` ON `CountryName` (`Country`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `I_CountryName_langCode` ON `CountryName` (`LangCode`)");
        // Regions within a country, indexed by the owning country's PK.
        db.execSQL("CREATE TABLE IF NOT EXISTS `State` (`PK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Country` INTEGER, `Name` TEXT, `StateCode` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `I_State_ZCOUNTRY_INDEX` ON `State` (`Country`)");
        // Rows link to a Location through ofLocation, which is indexed but not a declared foreign
        // key, so deleting a Location leaves its Communication rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Communication` (`PK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ofLocation` INTEGER, `ComType` TEXT, `Frequency` TEXT, `Name` TEXT, `Phone` TEXT, `RadioCallName` TEXT, `Remarks` TEXT, `Sectorization` TEXT, `TowerHours` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `I_Communication` ON `Communication` (`ofLocation`)");
        // Columns prefixed A and B hold the same fields for the two runway ends; ofLocation links
        // the runway to its Location and is indexed for per-airport lookups.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Runway` (`PK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IsTrue` INTEGER, `ofLocation` INTEGER, `ADisplacedThreshold` REAL, `AElevation` REAL, `ALatitude` REAL, `ALongitude` REAL, `ATrueBearing` REAL, `AGlidePathSlope` REAL, `AVisualGlideSlopeIndicators` TEXT, `ADeclaredDistances` TEXT, `BDisplacedThreshold` REAL, `BElevation` REAL, `BLatitude` REAL, `BLongitude` REAL, `BTrueBearing` REAL, `BGlidePathSlope` REAL, `BVisualGlideSlopeIndicators` TEXT, `BDeclaredDistances` TEXT, `Length` REAL, `Width` REAL, `AIdent` TEXT, `AInstrumentApp` TEXT, `BIdent` TEXT, `BInstrumentApp` TEXT, `Condition` TEXT, `Preparation` TEXT, `Surface` TEXT, `OperationalRestrictions` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `I_Runway_ZOFLOCATION_INDEX` ON `Runway` (`ofLocation`)");
        // Lookup table indexed by Code; LangCode lets the same code have one row per language.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QCodeDictionary` (`PK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `FirstPart` INTEGER, `Code` TEXT, `LangCode` TEXT, `Name` TEXT, `ShortName` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `I_QCodeDictionary_code` ON `QCodeDictionary` (`Code`)");
        // Room's bookkeeping table; it always holds a single row with id 42 whose identity_hash
        // Room compares against the hash given to RoomOpenHelper on each open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row, so re-running creation overwrites rather than
        // duplicates the stored hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c48cf347ab745c8d1b341961fd4e22e')");
      }

      // Runs only on a destructive migration, before createAllTables rebuilds the schema, so all
      // stored data is lost. room_master_table is not dropped here; createAllTables replaces its
      // row.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Location`");
        db.execSQL("DROP TABLE IF EXISTS `Country`");
        db.execSQL("DROP TABLE IF EXISTS `CountryName`");
        db.execSQL("DROP TABLE IF EXISTS `State`");
        db.execSQL("DROP TABLE IF EXISTS `Communication`");
        db.execSQL("DROP TABLE IF EXISTS `Runway`");
        db.execSQL("DROP TABLE IF EXISTS `QCodeDictionary`");
        // Copied into a local so the null check and the loop see the same list even if the field
        // is reassigned meanwhile.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each registered callback is told the old data is gone, after the tables have already
            // been dropped.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once when the file is first created, after createAllTables; it only forwards to
      // registered callbacks, so any seed data must come from one of them.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration and validation have finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored before the tracker is initialised because the tracker and the DAOs reach the
        // database through this field.
        mDatabase = db;
        // Sets up the tracking table and triggers that let the invalidation tracker notice writes
        // to the seven tables listed in createInvalidationTracker.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Called before any migration runs; removes Room's full-text-search sync triggers so
      // migrations can alter tables freely.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to restore after migration, since createInvalidationTracker declares no full-text
      // shadow tables.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file, table by table in the order they were created; the first mismatch returns
      // failure with both descriptions, and Room then refuses to open the database.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 36 equals the number of Location columns. Each Column is given name, declared
        // type, not-null flag, position in the primary key (1 for PK, 0 for all others), default
        // value (none) and its origin; PK is the only not-null column, matching the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(36);
        _columnsLocation.put("PK", new TableInfo.Column("PK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("AirportCategory", new TableInfo.Column("AirportCategory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Dst", new TableInfo.Column("Dst", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("LocSubTypeValue", new TableInfo.Column("LocSubTypeValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("LocTypeValue", new TableInfo.Column("LocTypeValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Country", new TableInfo.Column("Country", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("CurrentMetar", new TableInfo.Column("CurrentMetar", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("State", new TableInfo.Column("State", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Elevation_M", new TableInfo.Column("Elevation_M", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Latitude", new TableInfo.Column("Latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Longitude", new TableInfo.Column("Longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Timezone", new TableInfo.Column("Timezone", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Variation", new TableInfo.Column("Variation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("AirportType", new TableInfo.Column("AirportType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("City", new TableInfo.Column("City", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("CountryCode", new TableInfo.Column("CountryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("CustomCode", new TableInfo.Column("CustomCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("FaaCode", new TableInfo.Column("FaaCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("FirCode", new TableInfo.Column("FirCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("IataCode", new TableInfo.Column("IataCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("ICAOCode", new TableInfo.Column("ICAOCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("LocationCode", new TableInfo.Column("LocationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Source", new TableInfo.Column("Source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("WmoCode", new TableInfo.Column("WmoCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("HasControlTower", new TableInfo.Column("HasControlTower", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("OwnershipType", new TableInfo.Column("OwnershipType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("StatusCode", new TableInfo.Column("StatusCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("IsMountainous", new TableInfo.Column("IsMountainous", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("MountainMaxHeight_m", new TableInfo.Column("MountainMaxHeight_m", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Arff", new TableInfo.Column("Arff", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Attendance", new TableInfo.Column("Attendance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Lights", new TableInfo.Column("Lights", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Remarks", new TableInfo.Column("Remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Beacon", new TableInfo.Column("Beacon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("WindIndicator", new TableInfo.Column("WindIndicator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are declared, so Country, State and CurrentMetar are plain integers as
        // far as SQLite is concerned.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        // Eleven entries, one per CREATE INDEX on Location; each is non-unique, over one column in
        // ascending order.
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(11);
        _indicesLocation.add(new TableInfo.Index("I_Location_ZCOUNTRY_INDEX", false, Arrays.asList("Country"), Arrays.asList("ASC")));
        _indicesLocation.add(new TableInfo.Index("I_Location_ZCURRENTMETAR_INDEX", false, Arrays.asList("CurrentMetar"), Arrays.asList("ASC")));
        _indicesLocation.add(new TableInfo.Index("I_Location_ZSTATE_INDEX", false, Arrays.asList("State"), Arrays.asList("ASC")));
        _indicesLocation.add(new TableInfo.Index("I_Location_airportCategory", false, Arrays.asList("AirportCategory"), Arrays.asList("ASC")));
        _indicesLocation.add(new TableInfo.Index("I_Location_icaoCode", false, Arrays.asList("ICAOCode"), Arrays.asList("ASC")));
        _indicesLocation.add(new TableInfo.Index("I_Location_iataCode", false, Arrays.asList("IataCode"), Arrays.asList("ASC")));
        _indicesLocation.add(new TableInfo.Index("I_Location_faaCode", false, Arrays.asList("FaaCode"), Arrays.asList("ASC")));
        _indicesLocation.add(new TableInfo.Index("I_Location_city", false, Arrays.asList("City"), Arrays.asList("ASC")));
        _indicesLocation.add(new TableInfo.Index("I_Location_name", false, Arrays.asList("Name"), Arrays.asList("ASC")));
        _indicesLocation.add(new TableInfo.Index("I_Location_locTypeValue", false, Arrays.asList("LocTypeValue"), Arrays.asList("ASC")));
        _indicesLocation.add(new TableInfo.Index("I_Location_locationCode", false, Arrays.asList("LocationCode"), Arrays.asList("ASC")));
        // Expected description of Location assembled from the column map, foreign keys and indexes
        // above.
        final TableInfo _infoLocation = new TableInfo("Location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        // Reads the actual columns, foreign keys and indexes of Location from the open file; a
        // missing table yields an info that will not equal the expected one.
        final TableInfo _existingLocation = TableInfo.read(db, "Location");
        // Any difference in a column's type, nullability or primary-key position, or in an index
        // name or column, makes the two unequal; a column typed TEXT in the file but expected as
        // INTEGER, for example, fails here.
        if (!_infoLocation.equals(_existingLocation)) {
          // The message names the table and entity class, then prints the expected and the found
          // description so the differing column or index can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "Location(com.evsavio.android.aeroweather.db.entity.Location).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // Country has five columns and, as in its CREATE statement, no indexes or foreign keys.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(5);
        _columnsCountry.put("PK", new TableInfo.Column("PK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("IsoNumber", new TableInfo.Column("IsoNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("IsoCode", new TableInfo.Column("IsoCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("NameEn", new TableInfo.Column("NameEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("PhonePrefix", new TableInfo.Column("PhonePrefix", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        // Empty index set, so an index added by hand to Country in the file would make validation
        // fail.
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(db, "Country");
        if (!_infoCountry.equals(_existingCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "Country(com.evsavio.android.aeroweather.db.entity.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // CountryName has four columns and two indexes, on Country and LangCode.
        final HashMap<String, TableInfo.Column> _columnsCountryName = new HashMap<String, TableInfo.Column>(4);
        _columnsCountryName.put("PK", new TableInfo.Column("PK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryName.put("Country", new TableInfo.Column("Country", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryName.put("LangCode", new TableInfo.Column("LangCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryName.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountryName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountryName = new HashSet<TableInfo.Index>(2);
        _indicesCountryName.add(new TableInfo.Index("I_CountryName_ZCOUNTRY_INDEX", false, Arrays.asList("Country"), Arrays.asList("ASC")));
        _indicesCountryName.add(new TableInfo.Index("I_CountryName_langCode", false, Arrays.asList("LangCode"), Arrays.asList("ASC")));
        final TableInfo _infoCountryName = new TableInfo("CountryName", _columnsCountryName, _foreignKeysCountryName, _indicesCountryName);
        final TableInfo _existingCountryName = TableInfo.read(db, "CountryName");
        if (!_infoCountryName.equals(_existingCountryName)) {
          return new RoomOpenHelper.ValidationResult(false, "CountryName(com.evsavio.android.aeroweather.db.entity.CountryName).\n"
                  + " Expected:\n" + _infoCountryName + "\n"
                  + " Found:\n" + _existingCountryName);
        }
        // State has four columns and one index on Country.
        final HashMap<String, TableInfo.Column> _columnsState = new HashMap<String, TableInfo.Column>(4);
        _columnsState.put("PK", new TableInfo.Column("PK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("Country", new TableInfo.Column("Country", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("StateCode", new TableInfo.Column("StateCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesState = new HashSet<TableInfo.Index>(1);
        _indicesState.add(new TableInfo.Index("I_State_ZCOUNTRY_INDEX", false, Arrays.asList("Country"), Arrays.asList("ASC")));
        final TableInfo _infoState = new TableInfo("State", _columnsState, _foreignKeysState, _indicesState);
        final TableInfo _existingState = TableInfo.read(db, "State");
        if (!_infoState.equals(_existingState)) {
          return new RoomOpenHelper.ValidationResult(false, "State(com.evsavio.android.aeroweather.db.entity.State).\n"
                  + " Expected:\n" + _infoState + "\n"
                  + " Found:\n" + _existingState);
        }
        // Communication has ten columns and one index on ofLocation, named I_Communication.
        final HashMap<String, TableInfo.Column> _columnsCommunication = new HashMap<String, TableInfo.Column>(10);
        _columnsCommunication.put("PK", new TableInfo.Column("PK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunication.put("ofLocation", new TableInfo.Column("ofLocation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunication.put("ComType", new TableInfo.Column("ComType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunication.put("Frequency", new TableInfo.Column("Frequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunication.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunication.put("Phone", new TableInfo.Column("Phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunication.put("RadioCallName", new TableInfo.Column("RadioCallName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunication.put("Remarks", new TableInfo.Column("Remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunication.put("Sectorization", new TableInfo.Column("Sectorization", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunication.put("TowerHours", new TableInfo.Column("TowerHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommunication = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommunication = new HashSet<TableInfo.Index>(1);
        _indicesCommunication.add(new TableInfo.Index("I_Communication", false, Arrays.asList("ofLocation"), Arrays.asList("ASC")));
        final TableInfo _infoCommunication = new TableInfo("Communication", _columnsCommunication, _foreignKeysCommunication, _indicesCommunication);
        final TableInfo _existingCommunication = TableInfo.read(db, "Communication");
        if (!_infoCommunication.equals(_existingCommunication)) {
          return new RoomOpenHelper.ValidationResult(false, "Communication(com.evsavio.android.aeroweather.db.entity.Communication).\n"
                  + " Expected:\n" + _infoCommunication + "\n"
                  + " Found:\n" + _existingCommunication);
        }
        // Capacity 29 equals the Runway column count: PK, IsTrue, ofLocation, eight A-end and
        // eight B-end fields, Length, Width, two ident and two instrument-approach columns, then
        // four text columns.
        final HashMap<String, TableInfo.Column> _columnsRunway = new HashMap<String, TableInfo.Column>(29);
        _columnsRunway.put("PK", new TableInfo.Column("PK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("IsTrue", new TableInfo.Column("IsTrue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("ofLocation", new TableInfo.Column("ofLocation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("ADisplacedThreshold", new TableInfo.Column("ADisplacedThreshold", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("AElevation", new TableInfo.Column("AElevation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("ALatitude", new TableInfo.Column("ALatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("ALongitude", new TableInfo.Column("ALongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("ATrueBearing", new TableInfo.Column("ATrueBearing", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("AGlidePathSlope", new TableInfo.Column("AGlidePathSlope", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("AVisualGlideSlopeIndicators", new TableInfo.Column("AVisualGlideSlopeIndicators", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("ADeclaredDistances", new TableInfo.Column("ADeclaredDistances", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("BDisplacedThreshold", new TableInfo.Column("BDisplacedThreshold", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("BElevation", new TableInfo.Column("BElevation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("BLatitude", new TableInfo.Column("BLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("BLongitude", new TableInfo.Column("BLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("BTrueBearing", new TableInfo.Column("BTrueBearing", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("BGlidePathSlope", new TableInfo.Column("BGlidePathSlope", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("BVisualGlideSlopeIndicators", new TableInfo.Column("BVisualGlideSlopeIndicators", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("BDeclaredDistances", new TableInfo.Column("BDeclaredDistances", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("Length", new TableInfo.Column("Length", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("Width", new TableInfo.Column("Width", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("AIdent", new TableInfo.Column("AIdent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("AInstrumentApp", new TableInfo.Column("AInstrumentApp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("BIdent", new TableInfo.Column("BIdent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("BInstrumentApp", new TableInfo.Column("BInstrumentApp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("Condition", new TableInfo.Column("Condition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("Preparation", new TableInfo.Column("Preparation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("Surface", new TableInfo.Column("Surface", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunway.put("OperationalRestrictions", new TableInfo.Column("OperationalRestrictions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunway = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunway = new HashSet<TableInfo.Index>(1);
        // The single Runway index, on ofLocation.
        _indicesRunway.add(new TableInfo.Index("I_Runway_ZOFLOCATION_INDEX", false, Arrays.asList("ofLocation"), Arrays.asList("ASC")));
        final TableInfo _infoRunway = new TableInfo("Runway", _columnsRunway, _foreignKeysRunway, _indicesRunway);
        final TableInfo _existingRunway = TableInfo.read(db, "Runway");
        if (!_infoRunway.equals(_existingRunway)) {
          return new RoomOpenHelper.ValidationResult(false, "Runway(com.evsavio.android.aeroweather.db.entity.Runway).\n"
                  + " Expected:\n" + _infoRunway + "\n"
                  + " Found:\n" + _existingRunway);
        }
        // QCodeDictionary has six columns and one index on Code.
        final HashMap<String, TableInfo.Column> _columnsQCodeDictionary = new HashMap<String, TableInfo.Column>(6);
        _columnsQCodeDictionary.put("PK", new TableInfo.Column("PK", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQCodeDictionary.put("FirstPart", new TableInfo.Column("FirstPart", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQCodeDictionary.put("Code", new TableInfo.Column("Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQCodeDictionary.put("LangCode", new TableInfo.Column("LangCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQCodeDictionary.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQCodeDictionary.put("ShortName", new TableInfo.Column("ShortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQCodeDictionary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQCodeDictionary = new HashSet<TableInfo.Index>(1);
        _indicesQCodeDictionary.add(new TableInfo.Index("I_QCodeDictionary_code", false, Arrays.asList("Code"), Arrays.asList("ASC")));
        final TableInfo _infoQCodeDictionary = new TableInfo("QCodeDictionary", _columnsQCodeDictionary, _foreignKeysQCodeDictionary, _indicesQCodeDictionary);
        final TableInfo _existingQCodeDictionary = TableInfo.read(db, "QCodeDictionary");
        if (!_infoQCodeDictionary.equals(_existingQCodeDictionary)) {
          return new RoomOpenHelper.ValidationResult(false, "QCodeDictionary(com.evsavio.android.aeroweather.db.entity.QCodeDictionary).\n"
                  + " Expected:\n" + _infoQCodeDictionary + "\n"
                  + " Found:\n" + _existingQCodeDictionary);
        }
        // Reached only when all seven tables matched; a null message means success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0c48cf347ab745c8d1b341961fd4e22e", "3d7f471c4af2f2eb961ef287fc72c9eb");
    // Uses the context and file name from the builder configuration; a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration builds the actual open helper, which invokes
    // _openCallback's lifecycle methods.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify observers; a table left out here would never trigger
  // refreshes of queries that read it.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because the schema has no full-text tables whose shadow tables would need mapping back
    // to a user table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views, so no view needs expanding into its underlying
    // tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Location","Country","CountryName","State","Communication","Runway","QCodeDictionary");
  }

  // Deletes every row of every table while keeping the schema; it throws if called on the main
  // thread, since it does blocking disk work.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Obtained before the transaction so the finally block can still checkpoint and vacuum after
    // endTransaction.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes commit together, so observers never see a partly cleared database.
      super.beginTransaction();
      // Tables are emptied with DELETE rather than dropped, so indexes and the autoincrement
      // bookkeeping stay; new rows continue from the previous highest PK.
      _db.execSQL("DELETE FROM `Location`");
      _db.execSQL("DELETE FROM `Country`");
      _db.execSQL("DELETE FROM `CountryName`");
      _db.execSQL("DELETE FROM `State`");
      _db.execSQL("DELETE FROM `Communication`");
      _db.execSQL("DELETE FROM `Runway`");
      _db.execSQL("DELETE FROM `QCodeDictionary`");
      // Without this mark, endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete threw, so the transaction is never left open.
      super.endTransaction();
      // Forces write-ahead-log contents into the main file so that the following VACUUM can shrink
      // it; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so if the caller already had one open when
      // this ran, compaction is skipped rather than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which type converter classes each DAO needs, so converters supplied to the builder
  // can be matched and checked at build time.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // LocalDao is the only DAO, and its implementation reports the converter classes its queries
    // use.
    _typeConvertersMap.put(LocalDao.class, LocalDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty because no automatic migrations are defined; version changes depend on migrations
  // supplied to the builder or on destructive fallback.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list for the same reason, whatever specs are passed in.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Returns one LocalDao_Impl per database instance, creating it on the first call with
  // double-checked locking.
  @Override
  public LocalDao locationDao() {
    // Fast path without locking once the DAO exists; safe to read because the field is volatile.
    if (_localDao != null) {
      return _localDao;
    } else {
      // Locks on the database so two first callers cannot each build a DAO.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the first check and acquiring the lock.
        if(_localDao == null) {
          _localDao = new LocalDao_Impl(this);
        }
        return _localDao;
      }
    }
  }
}
