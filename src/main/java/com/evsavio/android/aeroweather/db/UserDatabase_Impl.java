/*
 * Builds the SQLite storage behind UserDatabase with the Room library, over ten tables: Record,
 * Metar, Taf, Group, GroupXLocation, Notam, Atis, Webcam, AreaForecast and Meteogram. Room calls
 * createOpenHelper when the database is built. The RoomOpenHelper callback it returns creates the
 * tables on a new file, drops them on a destructive migration, and checks the live schema against
 * the expected columns after creation or migration. When a connection opens, the callback
 * publishes it and starts invalidation tracking over the same ten tables, so observers learn of
 * writes. clearAllTables empties every table in one transaction and then compacts the file, and
 * userDao lazily builds one shared UserDao_Impl.
 */
package com.evsavio.android.aeroweather.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evsavio.android.aeroweather.db.dao.UserDao;
import com.evsavio.android.aeroweather.db.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database whose schema lists must agree in four places: the DELETE list in
 * clearAllTables, the tracker table names, the CREATE and DROP statements, and the validation
 * blocks. A table added to one list but not the others is either never cleared, never observed, or
 * rejected as a schema mismatch when the file is opened.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Cached DAO instance, written once under the lock in userDao; volatile so a thread taking the
  // unlocked fast path sees a fully constructed object rather than a partly initialised one.
  private volatile UserDao _userDao;

  // Deletes every row of all ten tables but keeps the tables themselves, then shrinks the file;
  // must run off the main thread and takes the writable connection before starting the
  // transaction.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread while main-thread queries are not allowed, so a long
    // delete plus VACUUM cannot block the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wrapping all ten DELETEs in one transaction makes the clear all-or-nothing, and
      // invalidation observers are notified once when it ends instead of once per table.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Record`");
      _db.execSQL("DELETE FROM `Metar`");
      _db.execSQL("DELETE FROM `Taf`");
      // Group is a reserved word in SQL, so the backticks around table names are required here,
      // not just stylistic; the schema declares no foreign keys, so the order of these deletes has
      // no constraint effect.
      _db.execSQL("DELETE FROM `Group`");
      _db.execSQL("DELETE FROM `GroupXLocation`");
      _db.execSQL("DELETE FROM `Notam`");
      _db.execSQL("DELETE FROM `Atis`");
      _db.execSQL("DELETE FROM `Webcam`");
      _db.execSQL("DELETE FROM `AreaForecast`");
      _db.execSQL("DELETE FROM `Meteogram`");
      // Without this mark the endTransaction call in the finally block rolls back, so an exception
      // in any DELETE leaves every table as it was.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is never left open; the checkpoint
      // and VACUUM below run in both cases too.
      super.endTransaction();
      // A full WAL checkpoint moves pending write-ahead log pages into the main file first, so the
      // following VACUUM works on the real contents; the cursor is closed at once because only the
      // side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so if the caller had already opened an outer
      // transaction the compaction is skipped and the rows are still deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker that records which of the ten tables changed, so observable queries over
  // them are re-run after writes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views; a view added
    // later must be mapped here to the tables it reads, or its observers would never fire.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Record","Metar","Taf","Group","GroupXLocation","Notam","Atis","Webcam","AreaForecast","Meteogram");
  }

  // Wraps the Room configuration into a SupportSQLiteOpenHelper whose callback drives creation,
  // migration, validation and opening; the helper is built by the factory chosen in the
  // configuration.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
    // The 8 is the schema version the file is stamped with; opening an older file makes Room look
    // for migrations up to 8 before validating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table has an AUTOINCREMENT integer id, so SQLite never reuses an id of a deleted
        // row; NOT NULL columns here must match the notNull flags in onValidateSchema exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationCode` TEXT, `countryCode` TEXT, `position` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Metar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icaoCode` TEXT, `rawData` TEXT, `date` TEXT, `flightCategory` TEXT, `elevation` TEXT, `loadedDate` TEXT, `dataProvider` TEXT, `type` TEXT, `dedicatedAccess` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Taf` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icaoCode` TEXT, `rawData` TEXT, `loadedDate` TEXT, `dataProvider` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `position` INTEGER NOT NULL, `type` TEXT, `sortOrder` TEXT, `dataFormat` TEXT, `locationCodeType` TEXT, `style` TEXT, `identifier` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupXLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL, `locationCode` TEXT, `position` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notam` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icaoId` TEXT, `icaoName` TEXT, `sourceId` TEXT, `accountId` TEXT, `notamNrc` TEXT, `notamId` TEXT, `uniqueNotamId` TEXT, `notamPart` INTEGER NOT NULL, `totalParts` INTEGER NOT NULL, `xoveraccountid` TEXT, `xovernotamid` TEXT, `notamQcode` TEXT, `notamEffectiveDtg` TEXT, `notamLastmodDtg` TEXT, `notamCancelDtg` TEXT, `notamDeleteDtg` TEXT, `notamExpireDtg` TEXT, `notamText` TEXT, `notamReport` TEXT, `cnsLocationId` TEXT, `dataProvider` TEXT, `activationDate` TEXT, `notamA` TEXT, `notamB` TEXT, `notamC` TEXT, `notamD` TEXT, `notamE` TEXT, `notamF` TEXT, `notamG` TEXT, `artccId` TEXT, `hide` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Atis` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icaoId` TEXT, `atisTime` TEXT, `recordCreated` TEXT, `atisType` TEXT, `dataHeader` TEXT, `info` TEXT, `rawText` TEXT, `dataProviderName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Webcam` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icaoId` TEXT, `title` TEXT, `update` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `preview` BLOB, `icon` BLOB)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AreaForecast` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueDate` TEXT, `recordCreated` TEXT, `icaoId` TEXT, `firId` TEXT, `areaName` TEXT, `icaoStation` TEXT, `stateCode` TEXT, `countryCode` TEXT, `languageCode` TEXT, `shortterm` TEXT, `synopsis` TEXT, `aviation` TEXT, `title` TEXT, `rawText` TEXT, `dataProviderName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Meteogram` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordCreated` TEXT, `icaoId` TEXT, `rawText` TEXT, `cycleDate` TEXT, `createdDate` TEXT, `productType` TEXT, `productRange` TEXT, `dataProvider` TEXT)");
        // The master table holds the identity hash that Room compares on each open to spot a file
        // created from a different schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to RoomOpenHelper below; changing the schema
        // without changing both makes opening fail the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1dbb7cf3944e20d6a8424a400af29bfb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Record`");
        _db.execSQL("DROP TABLE IF EXISTS `Metar`");
        _db.execSQL("DROP TABLE IF EXISTS `Taf`");
        _db.execSQL("DROP TABLE IF EXISTS `Group`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupXLocation`");
        _db.execSQL("DROP TABLE IF EXISTS `Notam`");
        _db.execSQL("DROP TABLE IF EXISTS `Atis`");
        _db.execSQL("DROP TABLE IF EXISTS `Webcam`");
        _db.execSQL("DROP TABLE IF EXISTS `AreaForecast`");
        _db.execSQL("DROP TABLE IF EXISTS `Meteogram`");
        // mCallbacks is the list of callbacks given to the database builder and may be null when
        // none were added; every listener is told the data was wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count of the table, here 4; these maps are compared
        // by content, so the order of the put calls does not matter.
        final HashMap<String, TableInfo.Column> _columnsRecord = new HashMap<String, TableInfo.Column>(4);
        // The arguments are name, type, notNull, primary-key position, default value and origin;
        // id has position 1 as the sole key column, while 0 marks a column outside the key.
        _columnsRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("locationCode", new TableInfo.Column("locationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // position is declared INTEGER NOT NULL in createAllTables, so notNull is true here;
        // dropping NOT NULL from either place alone causes a mismatch on open.
        _columnsRecord.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that the table has no foreign keys and no indices; an index created on
        // disk but not listed here fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecord = new TableInfo("Record", _columnsRecord, _foreignKeysRecord, _indicesRecord);
        // Reads the real column, key and index layout of the table from the open file for
        // comparison.
        final TableInfo _existingRecord = TableInfo.read(_db, "Record");
        if (!_infoRecord.equals(_existingRecord)) {
          // The message names the table and the entity class it is meant to mirror, followed by
          // the expected and found layouts for debugging.
          return new RoomOpenHelper.ValidationResult(false, "Record(com.evsavio.android.aeroweather.db.entity.RecordEntity).\n"
                  + " Expected:\n" + _infoRecord + "\n"
                  + " Found:\n" + _existingRecord);
        }
        // Metar has 10 columns; dedicatedAccess is the only one besides id marked NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMetar = new HashMap<String, TableInfo.Column>(10);
        _columnsMetar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetar.put("icaoCode", new TableInfo.Column("icaoCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetar.put("rawData", new TableInfo.Column("rawData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetar.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetar.put("flightCategory", new TableInfo.Column("flightCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetar.put("elevation", new TableInfo.Column("elevation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetar.put("loadedDate", new TableInfo.Column("loadedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetar.put("dataProvider", new TableInfo.Column("dataProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetar.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetar.put("dedicatedAccess", new TableInfo.Column("dedicatedAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetar = new TableInfo("Metar", _columnsMetar, _foreignKeysMetar, _indicesMetar);
        final TableInfo _existingMetar = TableInfo.read(_db, "Metar");
        if (!_infoMetar.equals(_existingMetar)) {
          return new RoomOpenHelper.ValidationResult(false, "Metar(com.evsavio.android.aeroweather.db.entity.MetarEntity).\n"
                  + " Expected:\n" + _infoMetar + "\n"
                  + " Found:\n" + _existingMetar);
        }
        // Taf has 5 columns, and every one except id is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTaf = new HashMap<String, TableInfo.Column>(5);
        _columnsTaf.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaf.put("icaoCode", new TableInfo.Column("icaoCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaf.put("rawData", new TableInfo.Column("rawData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaf.put("loadedDate", new TableInfo.Column("loadedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaf.put("dataProvider", new TableInfo.Column("dataProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaf = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaf = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaf = new TableInfo("Taf", _columnsTaf, _foreignKeysTaf, _indicesTaf);
        final TableInfo _existingTaf = TableInfo.read(_db, "Taf");
        if (!_infoTaf.equals(_existingTaf)) {
          return new RoomOpenHelper.ValidationResult(false, "Taf(com.evsavio.android.aeroweather.db.entity.TafEntity).\n"
                  + " Expected:\n" + _infoTaf + "\n"
                  + " Found:\n" + _existingTaf);
        }
        // Group has 9 columns; as with Record, position is a NOT NULL integer.
        final HashMap<String, TableInfo.Column> _columnsGroup = new HashMap<String, TableInfo.Column>(9);
        _columnsGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("sortOrder", new TableInfo.Column("sortOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("dataFormat", new TableInfo.Column("dataFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("locationCodeType", new TableInfo.Column("locationCodeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("style", new TableInfo.Column("style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroup = new TableInfo("Group", _columnsGroup, _foreignKeysGroup, _indicesGroup);
        final TableInfo _existingGroup = TableInfo.read(_db, "Group");
        if (!_infoGroup.equals(_existingGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "Group(com.evsavio.android.aeroweather.db.entity.GroupEntity).\n"
                  + " Expected:\n" + _infoGroup + "\n"
                  + " Found:\n" + _existingGroup);
        }
        // GroupXLocation has 4 columns; groupId is a plain NOT NULL integer with no declared
        // foreign key to Group, so the database itself does not remove link rows when a group is
        // deleted.
        final HashMap<String, TableInfo.Column> _columnsGroupXLocation = new HashMap<String, TableInfo.Column>(4);
        _columnsGroupXLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupXLocation.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupXLocation.put("locationCode", new TableInfo.Column("locationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupXLocation.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupXLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupXLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupXLocation = new TableInfo("GroupXLocation", _columnsGroupXLocation, _foreignKeysGroupXLocation, _indicesGroupXLocation);
        final TableInfo _existingGroupXLocation = TableInfo.read(_db, "GroupXLocation");
        if (!_infoGroupXLocation.equals(_existingGroupXLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupXLocation(com.evsavio.android.aeroweather.db.entity.GroupEntityXLocationEntity).\n"
                  + " Expected:\n" + _infoGroupXLocation + "\n"
                  + " Found:\n" + _existingGroupXLocation);
        }
        // Notam is the widest table at 32 columns, which is why the map is sized 32.
        final HashMap<String, TableInfo.Column> _columnsNotam = new HashMap<String, TableInfo.Column>(32);
        _columnsNotam.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("icaoId", new TableInfo.Column("icaoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("icaoName", new TableInfo.Column("icaoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("sourceId", new TableInfo.Column("sourceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("notamNrc", new TableInfo.Column("notamNrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("notamId", new TableInfo.Column("notamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("uniqueNotamId", new TableInfo.Column("uniqueNotamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notamPart and totalParts are NOT NULL integers, unlike the surrounding TEXT columns, and
        // must stay so in createAllTables.
        _columnsNotam.put("notamPart", new TableInfo.Column("notamPart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("totalParts", new TableInfo.Column("totalParts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("xoveraccountid", new TableInfo.Column("xoveraccountid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("xovernotamid", new TableInfo.Column("xovernotamid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("notamQcode", new TableInfo.Column("notamQcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("notamEffectiveDtg", new TableInfo.Column("notamEffectiveDtg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("notamLastmodDtg", new TableInfo.Column("notamLastmodDtg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("notamCancelDtg", new TableInfo.Column("notamCancelDtg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("notamDeleteDtg", new TableInfo.Column("notamDeleteDtg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("notamExpireDtg", new TableInfo.Column("notamExpireDtg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("notamText", new TableInfo.Column("notamText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("notamReport", new TableInfo.Column("notamReport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("cnsLocationId", new TableInfo.Column("cnsLocationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("dataProvider", new TableInfo.Column("dataProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("activationDate", new TableInfo.Column("activationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("notamA", new TableInfo.Column("notamA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("notamB", new TableInfo.Column("notamB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("notamC", new TableInfo.Column("notamC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("notamD", new TableInfo.Column("notamD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("notamE", new TableInfo.Column("notamE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("notamF", new TableInfo.Column("notamF", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("notamG", new TableInfo.Column("notamG", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotam.put("artccId", new TableInfo.Column("artccId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // hide is the last column and the only other NOT NULL integer in Notam.
        _columnsNotam.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotam = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotam = new TableInfo("Notam", _columnsNotam, _foreignKeysNotam, _indicesNotam);
        final TableInfo _existingNotam = TableInfo.read(_db, "Notam");
        if (!_infoNotam.equals(_existingNotam)) {
          return new RoomOpenHelper.ValidationResult(false, "Notam(com.evsavio.android.aeroweather.db.entity.NotamEntity).\n"
                  + " Expected:\n" + _infoNotam + "\n"
                  + " Found:\n" + _existingNotam);
        }
        // Atis has 9 columns, all nullable TEXT except id.
        final HashMap<String, TableInfo.Column> _columnsAtis = new HashMap<String, TableInfo.Column>(9);
        _columnsAtis.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtis.put("icaoId", new TableInfo.Column("icaoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtis.put("atisTime", new TableInfo.Column("atisTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtis.put("recordCreated", new TableInfo.Column("recordCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtis.put("atisType", new TableInfo.Column("atisType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtis.put("dataHeader", new TableInfo.Column("dataHeader", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtis.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtis.put("rawText", new TableInfo.Column("rawText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtis.put("dataProviderName", new TableInfo.Column("dataProviderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAtis = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAtis = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAtis = new TableInfo("Atis", _columnsAtis, _foreignKeysAtis, _indicesAtis);
        final TableInfo _existingAtis = TableInfo.read(_db, "Atis");
        if (!_infoAtis.equals(_existingAtis)) {
          return new RoomOpenHelper.ValidationResult(false, "Atis(com.evsavio.android.aeroweather.db.entity.AtisEntity).\n"
                  + " Expected:\n" + _infoAtis + "\n"
                  + " Found:\n" + _existingAtis);
        }
        // Webcam has 8 columns; update, latitude and longitude are NOT NULL, with the coordinates
        // stored as REAL.
        final HashMap<String, TableInfo.Column> _columnsWebcam = new HashMap<String, TableInfo.Column>(8);
        _columnsWebcam.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebcam.put("icaoId", new TableInfo.Column("icaoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebcam.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebcam.put("update", new TableInfo.Column("update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebcam.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebcam.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // preview and icon are nullable BLOB columns, so image bytes may be absent.
        _columnsWebcam.put("preview", new TableInfo.Column("preview", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebcam.put("icon", new TableInfo.Column("icon", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebcam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebcam = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebcam = new TableInfo("Webcam", _columnsWebcam, _foreignKeysWebcam, _indicesWebcam);
        final TableInfo _existingWebcam = TableInfo.read(_db, "Webcam");
        if (!_infoWebcam.equals(_existingWebcam)) {
          return new RoomOpenHelper.ValidationResult(false, "Webcam(com.evsavio.android.aeroweather.db.entity.WebcamEntity).\n"
                  + " Expected:\n" + _infoWebcam + "\n"
                  + " Found:\n" + _existingWebcam);
        }
        // AreaForecast has 16 columns, all nullable TEXT except id.
        final HashMap<String, TableInfo.Column> _columnsAreaForecast = new HashMap<String, TableInfo.Column>(16);
        _columnsAreaForecast.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaForecast.put("issueDate", new TableInfo.Column("issueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaForecast.put("recordCreated", new TableInfo.Column("recordCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaForecast.put("icaoId", new TableInfo.Column("icaoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaForecast.put("firId", new TableInfo.Column("firId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaForecast.put("areaName", new TableInfo.Column("areaName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaForecast.put("icaoStation", new TableInfo.Column("icaoStation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaForecast.put("stateCode", new TableInfo.Column("stateCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaForecast.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaForecast.put("languageCode", new TableInfo.Column("languageCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaForecast.put("shortterm", new TableInfo.Column("shortterm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaForecast.put("synopsis", new TableInfo.Column("synopsis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaForecast.put("aviation", new TableInfo.Column("aviation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaForecast.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaForecast.put("rawText", new TableInfo.Column("rawText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaForecast.put("dataProviderName", new TableInfo.Column("dataProviderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaForecast = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaForecast = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaForecast = new TableInfo("AreaForecast", _columnsAreaForecast, _foreignKeysAreaForecast, _indicesAreaForecast);
        final TableInfo _existingAreaForecast = TableInfo.read(_db, "AreaForecast");
        if (!_infoAreaForecast.equals(_existingAreaForecast)) {
          return new RoomOpenHelper.ValidationResult(false, "AreaForecast(com.evsavio.android.aeroweather.db.entity.AreaForecastEntity).\n"
                  + " Expected:\n" + _infoAreaForecast + "\n"
                  + " Found:\n" + _existingAreaForecast);
        }
        // Meteogram has 9 columns, all nullable TEXT except id; it is the last table checked.
        final HashMap<String, TableInfo.Column> _columnsMeteogram = new HashMap<String, TableInfo.Column>(9);
        _columnsMeteogram.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeteogram.put("recordCreated", new TableInfo.Column("recordCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeteogram.put("icaoId", new TableInfo.Column("icaoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeteogram.put("rawText", new TableInfo.Column("rawText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeteogram.put("cycleDate", new TableInfo.Column("cycleDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeteogram.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeteogram.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeteogram.put("productRange", new TableInfo.Column("productRange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeteogram.put("dataProvider", new TableInfo.Column("dataProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeteogram = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeteogram = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeteogram = new TableInfo("Meteogram", _columnsMeteogram, _foreignKeysMeteogram, _indicesMeteogram);
        final TableInfo _existingMeteogram = TableInfo.read(_db, "Meteogram");
        if (!_infoMeteogram.equals(_existingMeteogram)) {
          return new RoomOpenHelper.ValidationResult(false, "Meteogram(com.evsavio.android.aeroweather.db.entity.MeteogramEntity).\n"
                  + " Expected:\n" + _infoMeteogram + "\n"
                  + " Found:\n" + _existingMeteogram);
        }
        // Reached only when all ten tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1dbb7cf3944e20d6a8424a400af29bfb", "895fd7c786aaebf359772cb2354b4ad9");
    // The file name comes from the Room configuration, and the open callback above is attached so
    // the helper runs create, migrate and open through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context)
        .name(_configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the real helper, so a different SQLite backend can be plugged
    // in through the configuration.
    final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The list comes from the DAO implementation itself, so adding a converter there needs no
    // change here.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          // The DAO receives this database, so all its queries share this database's connection
          // and invalidation tracker.
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
