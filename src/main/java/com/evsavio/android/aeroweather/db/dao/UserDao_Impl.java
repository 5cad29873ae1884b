/*
 * Implements UserDao over a RoomDatabase, working on ten tables: Record, Group, GroupXLocation,
 * Notam, Metar, Taf, AreaForecast, Atis, Meteogram and Webcam. The constructor builds one
 * insertion, deletion or update adapter for each entity and write mode used, plus one reusable
 * SharedSQLiteStatement for each fixed write query. Write methods acquire the matching object,
 * bind their arguments and run it inside a transaction on __db, then release it. Read methods take
 * a pooled RoomSQLiteQuery, open a cursor, turn each row into an entity through a private
 * __entityCursorConverter_ method, and finally close the cursor and release the query. Private
 * __bind_ helpers fill each entity's columns in table order, so the insert and update SQL of one
 * type share a single placeholder layout.
 */
package com.evsavio.android.aeroweather.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * UserDao as Room writes it, by hand, on the tables UserDatabase_Impl creates. The SQL run here
 * names the tables and columns that exist; where a statement binds its values in another order
 * or means something else than the one on UserDao, the method says so.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database that every adapter, shared statement and query below is built on. Write methods
  // open their transactions on it, read methods query through it, and the two LiveData reads
  // register with its invalidation tracker.
  private final RoomDatabase __db;

  // INSERT OR ABORT adapter for Record, used by insertAll and insertRecord. An id that is already
  // stored raises a constraint error instead of overwriting the stored row.
  private final EntityInsertionAdapter<RecordEntity> __insertionAdapterOfRecordEntity;

  // Deletes a Record by primary key and ignores the entity's other fields, so a RecordEntity that
  // carries only the right id is enough for deleteRecord.
  private final EntityDeletionOrUpdateAdapter<RecordEntity> __deletionAdapterOfRecordEntity;

  // The two Group insert adapters differ only in conflict handling. This one aborts on an existing
  // id and serves insertGroup, which returns the new row id. The _1 variant below replaces the
  // stored row and serves insertGroups.
  private final EntityInsertionAdapter<GroupEntity> __insertionAdapterOfGroupEntity;

  private final EntityInsertionAdapter<GroupEntity> __insertionAdapterOfGroupEntity_1;

  private final EntityDeletionOrUpdateAdapter<GroupEntity> __deletionAdapterOfGroupEntity;

  // Notam rows are written with INSERT OR REPLACE, so inserting an entity whose id is already
  // stored overwrites that row instead of failing.
  private final EntityInsertionAdapter<NotamEntity> __insertionAdapterOfNotamEntity;

  // The update adapters of Notam, Taf, Metar, Atis, Meteogram, AreaForecast and Webcam set every
  // column from the entity and pick the row by its id. When no row has that id, the update changes
  // nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<NotamEntity> __updateAdapterOfNotamEntity;

  private final EntityDeletionOrUpdateAdapter<TafEntity> __updateAdapterOfTafEntity;

  private final EntityDeletionOrUpdateAdapter<MetarEntity> __updateAdapterOfMetarEntity;

  private final EntityInsertionAdapter<MetarEntity> __insertionAdapterOfMetarEntity;

  private final EntityInsertionAdapter<TafEntity> __insertionAdapterOfTafEntity;

  private final EntityInsertionAdapter<AreaForecastEntity> __insertionAdapterOfAreaForecastEntity;

  private final EntityInsertionAdapter<AtisEntity> __insertionAdapterOfAtisEntity;

  private final EntityDeletionOrUpdateAdapter<AtisEntity> __updateAdapterOfAtisEntity;

  private final EntityInsertionAdapter<MeteogramEntity> __insertionAdapterOfMeteogramEntity;

  private final EntityDeletionOrUpdateAdapter<MeteogramEntity> __updateAdapterOfMeteogramEntity;

  private final EntityDeletionOrUpdateAdapter<AreaForecastEntity> __updateAdapterOfAreaForecastEntity;

  // GroupXLocation rows are removed one at a time by id through this adapter, or in bulk through
  // the deleteGroupItem, deleteGroupXLocation and deleteGroupXLocationByGroupId statements further
  // down.
  private final EntityDeletionOrUpdateAdapter<GroupEntityXLocationEntity> __deletionAdapterOfGroupEntityXLocationEntity;

  private final EntityInsertionAdapter<GroupEntityXLocationEntity> __insertionAdapterOfGroupEntityXLocationEntity;

  private final EntityInsertionAdapter<WebcamEntity> __insertionAdapterOfWebcamEntity;

  private final EntityDeletionOrUpdateAdapter<WebcamEntity> __updateAdapterOfWebcamEntity;

  // Each SharedSQLiteStatement holds one fixed write query. A method acquires the compiled
  // statement, binds it, runs it and releases it, so the next call can reuse the statement instead
  // of compiling the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroups;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupById;

  private final SharedSQLiteStatement __preparedStmtOfClearAllMetar;

  private final SharedSQLiteStatement __preparedStmtOfClearAllTafs;

  // Holds the UPDATE that sets the hide flag for a given NOTAM id. It changes rows and never
  // deletes them.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNotamHide;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTafByIcaoCode;

  private final SharedSQLiteStatement __preparedStmtOfClearAllAreaForecast;

  private final SharedSQLiteStatement __preparedStmtOfClearAllAtis;

  private final SharedSQLiteStatement __preparedStmtOfClearAtis;

  private final SharedSQLiteStatement __preparedStmtOfChangeGroupName;

  private final SharedSQLiteStatement __preparedStmtOfChangeGroupSortOrder;

  private final SharedSQLiteStatement __preparedStmtOfChangeRecordPosition;

  private final SharedSQLiteStatement __preparedStmtOfChangeGroupPosition;

  private final SharedSQLiteStatement __preparedStmtOfChangeGroupListPosition;

  private final SharedSQLiteStatement __preparedStmtOfChangeGroupXLocationPosition;

  private final SharedSQLiteStatement __preparedStmtOfDecreaseRecordPosition;

  private final SharedSQLiteStatement __preparedStmtOfDecreaseGroupPosition;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupXLocation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupXLocationByGroupId;

  // The query behind this field is an UPDATE: it sets hide to 1 on every Notam row and deletes
  // nothing.
  private final SharedSQLiteStatement __preparedStmtOfClearAllNotams;

  private final SharedSQLiteStatement __preparedStmtOfClearAllMeteogram;

  private final SharedSQLiteStatement __preparedStmtOfClearMeteogramHistory;

  private final SharedSQLiteStatement __preparedStmtOfClearHistory;

  private final SharedSQLiteStatement __preparedStmtOfClearAtisHistory;

  private final SharedSQLiteStatement __preparedStmtOfClearAllWebcam;

  private final SharedSQLiteStatement __preparedStmtOfClearWebcamHistory;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWebcamImageIcon;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWebcamImagePreview;

  // Stores only SQL text and bind logic. Each anonymous adapter or statement supplies its query
  // through createQuery, and nothing runs against the database until a DAO method first uses it.
  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordEntity = new EntityInsertionAdapter<RecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and SQLite then assigns a new row id to an
        // integer primary key. An entity with id 0 gets a fresh id; one with id 12 is written as
        // 12, and the insert aborts if row 12 already exists.
        return "INSERT OR ABORT INTO `Record` (`id`,`locationCode`,`countryCode`,`position`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RecordEntity entity) {
        // The column list above must match the indexes __bind_RecordEntity uses: id at 1,
        // locationCode at 2, countryCode at 3 and position at 4. Reordering one without the other
        // would store values in the wrong columns.
        __bind_RecordEntity(statement, entity);
      }
    };
    this.__deletionAdapterOfRecordEntity = new EntityDeletionOrUpdateAdapter<RecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Record` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RecordEntity entity) {
        // Binds only the primary key, into the single placeholder of the DELETE.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__insertionAdapterOfGroupEntity = new EntityInsertionAdapter<GroupEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nine placeholders, filled in this order by __bind_GroupEntity. With ABORT, an existing
        // id makes insertGroup throw, and the table is left as it was.
        return "INSERT OR ABORT INTO `Group` (`id`,`name`,`position`,`type`,`sortOrder`,`dataFormat`,`locationCodeType`,`style`,`identifier`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GroupEntity entity) {
        __bind_GroupEntity(statement, entity);
      }
    };
    this.__insertionAdapterOfGroupEntity_1 = new EntityInsertionAdapter<GroupEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE removes a stored row that clashes on a unique key before writing the new one.
        // This lets insertGroups write groups with known ids over existing ones without failing
        // the batch.
        return "INSERT OR REPLACE INTO `Group` (`id`,`name`,`position`,`type`,`sortOrder`,`dataFormat`,`locationCodeType`,`style`,`identifier`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GroupEntity entity) {
        __bind_GroupEntity(statement, entity);
      }
    };
    this.__deletionAdapterOfGroupEntity = new EntityDeletionOrUpdateAdapter<GroupEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Group` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GroupEntity entity) {
        // Only the id is read from the GroupEntity passed to deleteGroup.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__insertionAdapterOfNotamEntity = new EntityInsertionAdapter<NotamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 32 columns here are filled in exactly this order by __bind_NotamEntity, ending with
        // hide at index 32. An id of 0 becomes NULL and adds a new row; any other stored id is
        // overwritten.
        return "INSERT OR REPLACE INTO `Notam` (`id`,`icaoId`,`icaoName`,`sourceId`,`accountId`,`notamNrc`,`notamId`,`uniqueNotamId`,`notamPart`,`totalParts`,`xoveraccountid`,`xovernotamid`,`notamQcode`,`notamEffectiveDtg`,`notamLastmodDtg`,`notamCancelDtg`,`notamDeleteDtg`,`notamExpireDtg`,`notamText`,`notamReport`,`cnsLocationId`,`dataProvider`,`activationDate`,`notamA`,`notamB`,`notamC`,`notamD`,`notamE`,`notamF`,`notamG`,`artccId`,`hide`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final NotamEntity entity) {
        __bind_NotamEntity(statement, entity);
      }
    };
    this.__updateAdapterOfNotamEntity = new EntityDeletionOrUpdateAdapter<NotamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `Notam` SET `id` = ?,`icaoId` = ?,`icaoName` = ?,`sourceId` = ?,`accountId` = ?,`notamNrc` = ?,`notamId` = ?,`uniqueNotamId` = ?,`notamPart` = ?,`totalParts` = ?,`xoveraccountid` = ?,`xovernotamid` = ?,`notamQcode` = ?,`notamEffectiveDtg` = ?,`notamLastmodDtg` = ?,`notamCancelDtg` = ?,`notamDeleteDtg` = ?,`notamExpireDtg` = ?,`notamText` = ?,`notamReport` = ?,`cnsLocationId` = ?,`dataProvider` = ?,`activationDate` = ?,`notamA` = ?,`notamB` = ?,`notamC` = ?,`notamD` = ?,`notamE` = ?,`notamF` = ?,`notamG` = ?,`artccId` = ?,`hide` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final NotamEntity entity) {
        __bind_NotamEntity(statement, entity);
        // __bind_NotamEntity fills the 32 SET placeholders, so the id for the WHERE clause goes at
        // index 33. Adding a column to the binder moves this index up by one.
        statement.bindLong(33, entity.getId());
      }
    };
    this.__updateAdapterOfTafEntity = new EntityDeletionOrUpdateAdapter<TafEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `Taf` SET `id` = ?,`icaoCode` = ?,`rawData` = ?,`loadedDate` = ?,`dataProvider` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TafEntity entity) {
        __bind_TafEntity(statement, entity);
        // Taf has five SET placeholders filled by __bind_TafEntity, so the WHERE id goes at the
        // sixth: 5 columns plus 1.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__updateAdapterOfMetarEntity = new EntityDeletionOrUpdateAdapter<MetarEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `Metar` SET `id` = ?,`icaoCode` = ?,`rawData` = ?,`date` = ?,`flightCategory` = ?,`elevation` = ?,`loadedDate` = ?,`dataProvider` = ?,`type` = ?,`dedicatedAccess` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MetarEntity entity) {
        __bind_MetarEntity(statement, entity);
        // Ten Metar columns come from __bind_MetarEntity, then the WHERE id goes at index 11.
        statement.bindLong(11, entity.getId());
      }
    };
    this.__insertionAdapterOfMetarEntity = new EntityInsertionAdapter<MetarEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With REPLACE, a METAR whose id is already stored overwrites that row. An id of 0 becomes
        // NULL through nullif and adds a new row.
        return "INSERT OR REPLACE INTO `Metar` (`id`,`icaoCode`,`rawData`,`date`,`flightCategory`,`elevation`,`loadedDate`,`dataProvider`,`type`,`dedicatedAccess`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MetarEntity entity) {
        __bind_MetarEntity(statement, entity);
      }
    };
    this.__insertionAdapterOfTafEntity = new EntityInsertionAdapter<TafEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same REPLACE behaviour for Taf, using the five columns that __bind_TafEntity binds.
        return "INSERT OR REPLACE INTO `Taf` (`id`,`icaoCode`,`rawData`,`loadedDate`,`dataProvider`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TafEntity entity) {
        __bind_TafEntity(statement, entity);
      }
    };
    this.__insertionAdapterOfAreaForecastEntity = new EntityInsertionAdapter<AreaForecastEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sixteen AreaForecast columns in the order __bind_AreaForecastEntity uses. A stored row
        // with the same id is overwritten.
        return "INSERT OR REPLACE INTO `AreaForecast` (`id`,`issueDate`,`recordCreated`,`icaoId`,`firId`,`areaName`,`icaoStation`,`stateCode`,`countryCode`,`languageCode`,`shortterm`,`synopsis`,`aviation`,`title`,`rawText`,`dataProviderName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AreaForecastEntity entity) {
        __bind_AreaForecastEntity(statement, entity);
      }
    };
    this.__insertionAdapterOfAtisEntity = new EntityInsertionAdapter<AtisEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nine Atis columns bound by __bind_AtisEntity. REPLACE overwrites a stored row that has
        // the same id.
        return "INSERT OR REPLACE INTO `Atis` (`id`,`icaoId`,`atisTime`,`recordCreated`,`atisType`,`dataHeader`,`info`,`rawText`,`dataProviderName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AtisEntity entity) {
        __bind_AtisEntity(statement, entity);
      }
    };
    this.__updateAdapterOfAtisEntity = new EntityDeletionOrUpdateAdapter<AtisEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `Atis` SET `id` = ?,`icaoId` = ?,`atisTime` = ?,`recordCreated` = ?,`atisType` = ?,`dataHeader` = ?,`info` = ?,`rawText` = ?,`dataProviderName` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AtisEntity entity) {
        __bind_AtisEntity(statement, entity);
        // Nine SET values come from __bind_AtisEntity, so the WHERE id is bound at 10.
        statement.bindLong(10, entity.getId());
      }
    };
    this.__insertionAdapterOfMeteogramEntity = new EntityInsertionAdapter<MeteogramEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Meteogram insert with REPLACE and the nine columns from __bind_MeteogramEntity.
        return "INSERT OR REPLACE INTO `Meteogram` (`id`,`recordCreated`,`icaoId`,`rawText`,`cycleDate`,`createdDate`,`productType`,`productRange`,`dataProvider`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MeteogramEntity entity) {
        __bind_MeteogramEntity(statement, entity);
      }
    };
    this.__updateAdapterOfMeteogramEntity = new EntityDeletionOrUpdateAdapter<MeteogramEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `Meteogram` SET `id` = ?,`recordCreated` = ?,`icaoId` = ?,`rawText` = ?,`cycleDate` = ?,`createdDate` = ?,`productType` = ?,`productRange` = ?,`dataProvider` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MeteogramEntity entity) {
        __bind_MeteogramEntity(statement, entity);
        // Nine Meteogram columns, then the WHERE id at index 10.
        statement.bindLong(10, entity.getId());
      }
    };
    this.__updateAdapterOfAreaForecastEntity = new EntityDeletionOrUpdateAdapter<AreaForecastEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `AreaForecast` SET `id` = ?,`issueDate` = ?,`recordCreated` = ?,`icaoId` = ?,`firId` = ?,`areaName` = ?,`icaoStation` = ?,`stateCode` = ?,`countryCode` = ?,`languageCode` = ?,`shortterm` = ?,`synopsis` = ?,`aviation` = ?,`title` = ?,`rawText` = ?,`dataProviderName` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AreaForecastEntity entity) {
        __bind_AreaForecastEntity(statement, entity);
        // Sixteen AreaForecast columns, then the WHERE id at index 17.
        statement.bindLong(17, entity.getId());
      }
    };
    this.__deletionAdapterOfGroupEntityXLocationEntity = new EntityDeletionOrUpdateAdapter<GroupEntityXLocationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `GroupXLocation` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GroupEntityXLocationEntity entity) {
        // Deletes one GroupXLocation link by its own id, not by group or location code.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__insertionAdapterOfGroupEntityXLocationEntity = new EntityInsertionAdapter<GroupEntityXLocationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE lets insertGroupXLocation and insertGroupsXLocations rewrite a link already
        // stored under the same id. An id of 0 adds a new link.
        return "INSERT OR REPLACE INTO `GroupXLocation` (`id`,`groupId`,`locationCode`,`position`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GroupEntityXLocationEntity entity) {
        __bind_GroupEntityXLocationEntity(statement, entity);
      }
    };
    this.__insertionAdapterOfWebcamEntity = new EntityInsertionAdapter<WebcamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The update column is written in backquotes because UPDATE is an SQL keyword. The queries
        // on it below quote it the same way.
        return "INSERT OR REPLACE INTO `Webcam` (`id`,`icaoId`,`title`,`update`,`latitude`,`longitude`,`preview`,`icon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WebcamEntity entity) {
        __bind_WebcamEntity(statement, entity);
      }
    };
    this.__updateAdapterOfWebcamEntity = new EntityDeletionOrUpdateAdapter<WebcamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `Webcam` SET `id` = ?,`icaoId` = ?,`title` = ?,`update` = ?,`latitude` = ?,`longitude` = ?,`preview` = ?,`icon` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WebcamEntity entity) {
        __bind_WebcamEntity(statement, entity);
        // Eight Webcam columns, then the WHERE id at index 9.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteGroups = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Empties the Group table in one statement with no WHERE clause. GroupXLocation is not
        // touched by this SQL.
        final String _query = "DELETE FROM `Group`";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroupById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same effect as the Group delete adapter, but takes a bare id instead of an entity. An id
        // that matches nothing deletes nothing.
        final String _query = "DELETE FROM `Group` WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllMetar = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // date() cuts both sides down to a calendar day. A row observed three days before today is
        // deleted, while one from two days before is kept, whatever its time of day. A value that
        // date() cannot parse gives NULL, and that row is kept.
        final String _query = "DELETE FROM `Metar` WHERE date(date) < date('now', '-2 day')";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllTafs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every Taf row, unlike the Metar cleanup, which keeps recent rows.
        final String _query = "DELETE FROM `Taf`";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotamHide = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on notamId, not on the row id, so every stored row that shares that NOTAM id
        // gets the same hide value.
        final String _query = "UPDATE `Notam` SET hide = ? WHERE notamId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTafByIcaoCode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Uses an exact = comparison, whereas the Taf lookups below use LIKE. A code stored in
        // another letter case is found by those lookups but not deleted here.
        final String _query = "DELETE FROM `Taf` WHERE icaoCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllAreaForecast = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM `AreaForecast`";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllAtis = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM `Atis`";
        return _query;
      }
    };
    this.__preparedStmtOfClearAtis = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The code acts as a prefix: with 'ED' bound, ? || '%' becomes 'ED%', and that ATIS type
        // is removed for every station whose id starts with ED. A NULL code makes the pattern
        // NULL, and nothing is deleted.
        final String _query = "DELETE FROM `Atis` WHERE icaoId LIKE ? || '%' AND atisType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeGroupName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes the new name to the one group selected by id. The name is bound first because SET
        // comes before WHERE.
        final String _query = "UPDATE `Group` SET name = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeGroupSortOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // sortOrder is a text column here; the string is stored exactly as given, and a null
        // stores NULL.
        final String _query = "UPDATE `Group` SET sortOrder = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeRecordPosition = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets one Record's position and leaves the others alone. Two records end up with the same
        // position if the new value is already taken.
        final String _query = "UPDATE `Record` SET position = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeGroupPosition = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // changeGroupPosition and changeGroupListPosition run this same UPDATE through two
        // separate shared statements.
        final String _query = "UPDATE `Group` SET position = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeGroupListPosition = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE `Group` SET position = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeGroupXLocationPosition = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A link's position is set by the link's own id; the group does not appear in the WHERE
        // clause.
        final String _query = "UPDATE `GroupXLocation` SET position = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecreaseRecordPosition = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The strict > leaves the row at fromPosition itself untouched. If that row still exists,
        // the row above it drops onto the same number: positions 2 and 3 with fromPosition 2
        // become 2 and 2.
        final String _query = "UPDATE `Record` SET position = position - 1 WHERE position > ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecreaseGroupPosition = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same shift on Group positions; a group whose position equals the argument does not move.
        final String _query = "UPDATE `Group` SET position = position - 1 WHERE position > ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroupItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // LIKE without wildcards still compares ASCII letters case-insensitively in SQLite, so
        // 'eddf' removes an 'EDDF' link. A % or _ inside the code acts as a wildcard.
        final String _query = "DELETE FROM `GroupXLocation` WHERE locationCode LIKE ? AND groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroupXLocation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every link of every group; the Group rows themselves stay.
        final String _query = "DELETE FROM `GroupXLocation`";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroupXLocationByGroupId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes all links of one group and leaves the Group row in place.
        final String _query = "DELETE FROM `GroupXLocation` WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllNotams = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Hides every stored NOTAM instead of deleting it. The reads that filter on hide = 0 then
        // return nothing until a row is shown again or replaced by a new insert with hide 0.
        final String _query = "UPDATE `Notam` SET hide = 1";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllMeteogram = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM `Meteogram`";
        return _query;
      }
    };
    this.__preparedStmtOfClearMeteogramHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Exact match on icaoId. A NULL code matches nothing, because = NULL is never true.
        final String _query = "DELETE FROM `Meteogram` WHERE icaoId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A plain text comparison, character by character. The cutoff only orders correctly
        // against stored dates written in the same layout, and a NULL cutoff deletes nothing.
        final String _query = "DELETE FROM `Metar` WHERE date < ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAtisHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // recordCreated is also compared as text. A stored value in a different layout from the
        // cutoff is ordered by its characters, not by time.
        final String _query = "DELETE FROM `Atis` WHERE recordCreated < ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllWebcam = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM `Webcam`";
        return _query;
      }
    };
    this.__preparedStmtOfClearWebcamHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Integer comparison on the update column: rows whose value is below the cutoff are
        // removed, and rows equal to it are kept.
        final String _query = "DELETE FROM `Webcam` WHERE `update` < ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWebcamImageIcon = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every webcam inside a box of 0.2 on each side of the given coordinates gets the icon,
        // not just the nearest one. Placeholders 2 and 3 take the latitude, 4 and 5 the longitude.
        final String _query = "UPDATE `Webcam` SET icon = ? WHERE latitude < ? + 0.2 AND latitude > ? - 0.2 AND longitude < ? + 0.2 AND longitude > ? - 0.2";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWebcamImagePreview = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same box as the icon update, but writes the preview column instead.
        final String _query = "UPDATE `Webcam` SET preview = ? WHERE latitude < ? + 0.2 AND latitude > ? - 0.2 AND longitude < ? + 0.2 AND longitude > ? - 0.2";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If an insert hits an existing id, OR ABORT throws,
  // setTransactionSuccessful is skipped, and endTransaction rolls back the rows already inserted.
  // A list of three with a clash on the second element stores none.
  @Override
  public void insertAll(final List<RecordEntity> records) {
    // Room's guard against being called from inside a suspending transaction. Every blocking
    // method in this class starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordEntity.insert(records);
      // Marks the transaction for commit. Without this call, the endTransaction in finally rolls
      // the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The row id SQLite assigns for an id of 0 is not returned here; insertGroup is the only method
  // in this class that hands one back.
  @Override
  public void insertRecord(final RecordEntity record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordEntity.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deleting a Record whose id is not stored changes nothing and raises no error; the affected-row
  // count that handle returns is dropped.
  @Override
  public void deleteRecord(final RecordEntity record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecordEntity.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns LiveData whose query reruns each time Room's invalidation tracker reports a write to
  // Record. It delivers null while no row has that id.
  @Override
  public LiveData<RecordEntity> loadRecord(final int id) {
    final String _sql = "SELECT * FROM `Record` WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // false means the callable does not run inside a transaction. The table array names what the
    // tracker watches, so writes to other tables do not refresh this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Record"}, false, new Callable<RecordEntity>() {
      @Override
      @Nullable
      public RecordEntity call() throws Exception {
        // call runs once per refresh, executing the same bound query again each time, so only the
        // cursor is closed here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final RecordEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_RecordEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query has to stay bound for as long as the LiveData may refresh, so it goes
        // back to the pool only when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Returns the row id of the new group, which for an id of 0 is the one SQLite just assigned.
  // With OR ABORT, an id that already exists throws and nothing is written.
  @Override
  public long insertGroup(final GroupEntity group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfGroupEntity.insertAndReturnId(group);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All groups go in one transaction with OR REPLACE, so a clashing id overwrites the stored group
  // instead of aborting the list.
  @Override
  public void insertGroups(final List<GroupEntity> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupEntity_1.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is acquired before the transaction and released after it. The release
  // sits in the outer finally, so it happens even when the DELETE throws.
  @Override
  public void deleteGroups() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroups.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteGroups.release(_stmt);
    }
  }

  // Only the entity's id decides which group goes. The positions of the remaining groups are not
  // renumbered here.
  @Override
  public void deleteGroup(final GroupEntity group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGroupEntity.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The id is bound before the transaction opens; an id that matches no group deletes nothing.
  @Override
  public void deleteGroupById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteGroupById.release(_stmt);
    }
  }

  // Synchronous lookup by primary key; returns null when no group has that id.
  @Override
  public GroupEntity getGroupById(final int id) {
    final String _sql = "SELECT * FROM `Group` WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final GroupEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_GroupEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query is released, and both happen even if the
      // converter throws.
      _statement.release();
    }
  }

  /** The observation time is in the date column (yyyy-MM-ddTHH:mm:ssZ, UTC), which date() reads. */
  @Override
  public void clearAllMetar() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllMetar.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllMetar.release(_stmt);
    }
  }

  // All METARs in the table's own order, with no filter and no ORDER BY.
  @Override
  public List<MetarEntity> loadAllMetars() {
    final String _sql = "SELECT * FROM `Metar`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front. An empty table gives an empty list, not null.
      final List<MetarEntity> _result = new ArrayList<MetarEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_MetarEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike clearAllMetar, nothing is kept: every Taf row goes.
  @Override
  public void clearAllTafs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllTafs.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllTafs.release(_stmt);
    }
  }

  @Override
  public List<TafEntity> loadAllTafs() {
    final String _sql = "SELECT * FROM `Taf`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TafEntity> _result = new ArrayList<TafEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_TafEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** The NOTAM id of the station's newest row. */
  @Override
  public String getLastNotamId(final String icaoCode) {
    final String _sql = "SELECT notamId FROM `Notam` WHERE icaoId = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (icaoCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, icaoCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** The highest row id stored for the station: the cursor the NOTAM download continues from. */
  @Override
  public int getNotamLastId(final String icaoCode) {
    // IFNULL turns the NULL that MAX returns over no rows into 0. A station with rows 3 and 8
    // yields 8, and one with none yields 0. Hidden rows are included.
    final String _sql = "SELECT IFNULL(MAX(id),0) FROM `Notam` WHERE icaoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (icaoCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, icaoCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Only rows with hide = 0, highest row id first; rows hidden through updateNotamHide or
  // clearAllNotams are left out.
  @Override
  public List<NotamEntity> loadNotamsByIcaoCode(final String icaoCode) {
    final String _sql = "SELECT * FROM `Notam` WHERE hide = 0 AND icaoId = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (icaoCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, icaoCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NotamEntity> _result = new ArrayList<NotamEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_NotamEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every Notam row, hidden or not, in table order.
  @Override
  public List<NotamEntity> loadAllNotams() {
    final String _sql = "SELECT * FROM `Notam`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NotamEntity> _result = new ArrayList<NotamEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_NotamEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null both when the id is unknown and when that row is hidden, so the result alone does
  // not tell the two cases apart.
  @Override
  public NotamEntity getNotamById(final int id) {
    final String _sql = "SELECT * FROM `Notam` WHERE hide = 0 AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final NotamEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_NotamEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** MainRepository.updateNotamHide passes the NOTAM id and the flag, 1 to hide and 0 to show again. */
  @Override
  public void updateNotamHide(final String notamId, final int hide) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotamHide.acquire();
    int _argIndex = 1;
    // hide takes placeholder 1 and notamId placeholder 2, the reverse of the parameter order,
    // because SET comes before WHERE in the SQL.
    _stmt.bindLong(_argIndex, hide);
    _argIndex = 2;
    if (notamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notamId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateNotamHide.release(_stmt);
    }
  }

  /** Deletes the rows of the station whose ids are listed; an empty list deletes nothing. */
  @Override
  public void clearNotams(final String icaoCode, final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    // The length of the IN list depends on ids, so the SQL is built on each call instead of coming
    // from a shared statement. With ids [4, 9] it reads IN (?,?), with the station at index 1 and
    // the ids at 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM `Notam` WHERE icaoId = ? AND id IN (");
    // A null ids list throws here, before anything is compiled or bound.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (icaoCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, icaoCode);
    }
    _argIndex = 2;
    for (Integer _item : ids) {
      // A null element binds NULL, which matches no id in an IN list, so it removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // With REPLACE, an existing id is overwritten, and an id of 0 adds a new row.
  @Override
  public void insertNotam(final NotamEntity notam) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotamEntity.insert(notam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row whose id equals the entity's id. Every column, hide included, is overwritten
  // from the entity.
  @Override
  public void updateNotam(final NotamEntity notam) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNotamEntity.handle(notam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every Taf column of the row with the entity's id; if no row has that id, nothing
  // changes.
  @Override
  public void updateTaf(final TafEntity tafEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTafEntity.handle(tafEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TafEntity loadTafByIcaoCode(final String icaoCode) {
    // LIKE with no wildcard matches the code case-insensitively for ASCII letters. LIMIT 1 without
    // ORDER BY returns whichever match SQLite reads first.
    final String _sql = "SELECT * FROM `Taf` WHERE icaoCode LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (icaoCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, icaoCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TafEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_TafEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TafEntity> loadTafByIcaoCodeAll(final String icaoCode) {
    // Same case-insensitive match as loadTafByIcaoCode, but returns every matching row in table
    // order.
    final String _sql = "SELECT * FROM `Taf` WHERE icaoCode LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (icaoCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, icaoCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TafEntity> _result = new ArrayList<TafEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_TafEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Exact text match on the raw report. When the same text is stored more than once, the first row
  // read is returned; null when none matches.
  @Override
  public TafEntity loadTafByRaw(final String raw) {
    final String _sql = "SELECT * FROM `Taf` WHERE rawData = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (raw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, raw);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TafEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_TafEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same exact match on rawData, returning every duplicate instead of one.
  @Override
  public List<TafEntity> loadTafByRawAll(final String raw) {
    final String _sql = "SELECT * FROM `Taf` WHERE rawData = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (raw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, raw);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TafEntity> _result = new ArrayList<TafEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_TafEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Exact = match on icaoCode, so a code stored in a different letter case is not deleted. A NULL
  // code deletes nothing either.
  @Override
  public void deleteTafByIcaoCode(final String icaoCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTafByIcaoCode.acquire();
    int _argIndex = 1;
    if (icaoCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, icaoCode);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTafByIcaoCode.release(_stmt);
    }
  }

  // Exact match on rawData; null when no stored METAR has that text.
  @Override
  public MetarEntity loadMetarByRaw(final String raw) {
    final String _sql = "SELECT * FROM `Metar` WHERE rawData = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (raw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, raw);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MetarEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_MetarEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** The newest METAR of the station, the one its callers show as current. */
  @Override
  public MetarEntity loadMetarByIcaoCode(final String icaoCode) {
    // date is ordered as text, so the newest row comes first only while every row uses the same
    // date layout. Rows with a NULL date sort last in descending order.
    final String _sql = "SELECT * FROM `Metar` WHERE icaoCode = ? ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (icaoCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, icaoCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MetarEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_MetarEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MetarEntity> loadMetarsByIcaoCode(final String icaoCode) {
    // At most two rows: the two latest by date text, newest first. Fewer are returned when the
    // station has fewer stored.
    final String _sql = "SELECT * FROM `Metar` WHERE icaoCode = ? ORDER BY date DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (icaoCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, icaoCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MetarEntity> _result = new ArrayList<MetarEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_MetarEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Overwrites every column of the row whose id matches the entity. OR ABORT fails the update if
  // the new values clash with another row's unique key.
  @Override
  public void updateMetar(final MetarEntity metar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMetarEntity.handle(metar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // REPLACE insert: an entity with a stored id overwrites that row, and id 0 adds one.
  @Override
  public void insertMetar(final MetarEntity metar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMetarEntity.insert(metar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTaf(final TafEntity tafEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTafEntity.insert(tafEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction for the whole list. Because the adapter replaces on conflict, entries with
  // stored ids overwrite those rows instead of aborting the batch.
  @Override
  public void insertAllMetars(final List<MetarEntity> metars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMetarEntity.insert(metars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Adds one area forecast or, for a stored id, replaces it.
  @Override
  public void insertAreaForecast(final AreaForecastEntity areaForecast) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAreaForecastEntity.insert(areaForecast);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every area forecast in one statement.
  @Override
  public void clearAllAreaForecast() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllAreaForecast.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllAreaForecast.release(_stmt);
    }
  }

  @Override
  public List<AreaForecastEntity> getAreaForecastByAreaCode(final String code) {
    // areaName is matched with LIKE, case-insensitive for ASCII, and LIMIT 1 keeps the list to
    // zero or one element.
    final String _sql = "SELECT * FROM `AreaForecast` WHERE areaName LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AreaForecastEntity> _result = new ArrayList<AreaForecastEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AreaForecastEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AreaForecastEntity getAreaForecast(final int id) {
    // Primary-key lookup; null when no forecast has that id.
    final String _sql = "SELECT * FROM `AreaForecast` WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AreaForecastEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_AreaForecastEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AreaForecastEntity> loadAllAreaForecast() {
    final String _sql = "SELECT * FROM `AreaForecast`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AreaForecastEntity> _result = new ArrayList<AreaForecastEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AreaForecastEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AtisEntity getAtis(final String icaoCode, final String atisType, final String info) {
    // icaoId is matched as a prefix, while atisType and info must be equal. With 'ED' bound, the
    // first row for any station starting with ED and the given type and info is returned. A NULL
    // argument finds nothing.
    final String _sql = "SELECT * FROM `Atis` WHERE icaoId LIKE ? || '%' AND atisType = ? AND info = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (icaoCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, icaoCode);
    }
    _argIndex = 2;
    if (atisType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, atisType);
    }
    _argIndex = 3;
    if (info == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, info);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AtisEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_AtisEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AtisEntity> loadAtisByIcaoCodeLimit(final String icaoCode) {
    // Exact station match, at most ten rows and no ORDER BY, so when more are stored, which ten
    // come back is up to SQLite.
    final String _sql = "SELECT * FROM `Atis` WHERE icaoId = ? LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (icaoCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, icaoCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AtisEntity> _result = new ArrayList<AtisEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AtisEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AtisEntity> loadAtisByIcaoCode(final String icaoCode) {
    // info <> '' drops rows with an empty info, and also rows where info is NULL, because a
    // comparison with NULL is not true. The rest are sorted by info, then by atisType.
    final String _sql = "SELECT * FROM `Atis` WHERE icaoId = ? AND info <> '' ORDER BY info, atisType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (icaoCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, icaoCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AtisEntity> _result = new ArrayList<AtisEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AtisEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // REPLACE insert of one ATIS row; an id of 0 adds a new row.
  @Override
  public void insertAtis(final AtisEntity atisEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAtisEntity.insert(atisEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows deleted, which is the whole table.
  @Override
  public int clearAllAtis() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllAtis.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllAtis.release(_stmt);
    }
  }

  // atisType must match exactly, while the code matches as a prefix, as in the shared statement.
  @Override
  public void clearAtis(final String icaoCode, final String atisType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAtis.acquire();
    int _argIndex = 1;
    if (icaoCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, icaoCode);
    }
    _argIndex = 2;
    if (atisType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, atisType);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAtis.release(_stmt);
    }
  }

  @Override
  public List<AtisEntity> loadAllAtis() {
    final String _sql = "SELECT * FROM `Atis`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AtisEntity> _result = new ArrayList<AtisEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AtisEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Overwrites every Atis column of the row with the entity's id.
  @Override
  public void updateAtis(final AtisEntity atisEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAtisEntity.handle(atisEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // REPLACE insert of one meteogram.
  @Override
  public void insertMeteogram(final MeteogramEntity meteogram) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeteogramEntity.insert(meteogram);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the meteogram row whose id matches the entity.
  @Override
  public void updateMeteogram(final MeteogramEntity meteogramEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMeteogramEntity.handle(meteogramEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every meteogram, with no filter and no ordering.
  @Override
  public List<MeteogramEntity> getAllMeteograms() {
    final String _sql = "SELECT * FROM `Meteogram`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MeteogramEntity> _result = new ArrayList<MeteogramEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_MeteogramEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // name goes to placeholder 1 and groupId to 2, the reverse of the parameter order. A null name
  // stores NULL.
  @Override
  public void changeGroupName(final int groupId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeGroupName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeGroupName.release(_stmt);
    }
  }

  // Overwrites all sixteen columns of the area forecast with the entity's id.
  @Override
  public void updateAreaForecast(final AreaForecastEntity areaForecast) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAreaForecastEntity.handle(areaForecast);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MeteogramEntity> getMeteogramByIcaoId(final String icaoId) {
    // Rows are sorted by productType ascending first, so both rows can belong to the first product
    // type. With type A at cycles 1 and 2 and type B at cycle 3, the result is A at 2, then A at
    // 1.
    final String _sql = "SELECT * FROM `Meteogram` WHERE icaoId = ? ORDER BY productType, cycleDate DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (icaoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, icaoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MeteogramEntity> _result = new ArrayList<MeteogramEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_MeteogramEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MeteogramEntity> getMeteogramByIcaoIdAndProducttype(final String icaoId, final String productType) {
    // Filtered to one product type, so the two rows are that type's latest two cycles by cycleDate
    // text, newest first.
    final String _sql = "SELECT * FROM `Meteogram` WHERE icaoId = ? AND productType = ? ORDER BY cycleDate DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (icaoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, icaoId);
    }
    _argIndex = 2;
    if (productType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MeteogramEntity> _result = new ArrayList<MeteogramEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_MeteogramEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // sortOrder is bound first, as text, and groupId second.
  @Override
  public void changeGroupSortOrder(final int groupId, final String sortOrder) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeGroupSortOrder.acquire();
    int _argIndex = 1;
    if (sortOrder == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sortOrder);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeGroupSortOrder.release(_stmt);
    }
  }

  // position is bound before id because SET comes before WHERE. The other rows keep their
  // positions, so two records can share one if the target is taken.
  @Override
  public void changeRecordPosition(final int id, final int position) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeRecordPosition.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, position);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeRecordPosition.release(_stmt);
    }
  }

  // Sets the position of the group with this id; no other group is shifted.
  @Override
  public void changeGroupPosition(final int id, final int position) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeGroupPosition.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, position);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeGroupPosition.release(_stmt);
    }
  }

  // Same SQL and binding as changeGroupPosition, but run through its own shared statement.
  @Override
  public void changeGroupListPosition(final int groupId, final int position) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeGroupListPosition.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, position);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeGroupListPosition.release(_stmt);
    }
  }

  // The link is chosen by its id alone, position bound first as in the other position setters.
  @Override
  public void changeGroupXLocationPosition(final int id, final int position) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeGroupXLocationPosition.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, position);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeGroupXLocationPosition.release(_stmt);
    }
  }

  // Returns 0 when no record sits at that position. When several share it, whichever SQLite reads
  // first is returned.
  @Override
  public int getRecordIdOfPosition(final int position) {
    final String _sql = "SELECT id FROM `Record` WHERE position = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, position);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a link by group and position; returns 0 when that slot is empty.
  @Override
  public int getGroupXLocationIdOfPosition(final int groupId, final int position) {
    final String _sql = "SELECT id FROM `GroupXLocation` WHERE groupId = ? AND position = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, position);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The argument, although named id, is bound as a position. Returns the id of the group at that
  // position, or 0.
  @Override
  public int getGroupIdOfPosition(final int id) {
    final String _sql = "SELECT id FROM `Group` WHERE position = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Highest position in Record: positions 1, 2 and 5 give 5, and an empty table gives 0 through
  // IFNULL.
  @Override
  public int getRecordMaxPosition() {
    final String _sql = "SELECT IFNULL(MAX(position),0) FROM `Record`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Highest Group position, with 0 for an empty table.
  @Override
  public int getGroupMaxPosition() {
    final String _sql = "SELECT IFNULL(MAX(position),0) FROM `Group`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Highest position among one group's links, or 0 for a group with no links.
  @Override
  public int getGroupXLocationMaxPosition(final int groupId) {
    final String _sql = "SELECT IFNULL(MAX(position),0) FROM `GroupXLocation` WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every record sorted by position, lowest first.
  @Override
  public List<RecordEntity> loadAllRecordsOrderByPosition() {
    final String _sql = "SELECT * FROM `Record` ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_RecordEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The first record with this exact location code, or null.
  @Override
  public RecordEntity loadRecordByLocationCode(final String locationCode) {
    final String _sql = "SELECT * FROM `Record` WHERE locationCode = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final RecordEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_RecordEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordEntity> loadRecordsByCode(final String locationCode) {
    // LIMIT 0,1 means offset 0 and count 1, so the list holds at most the first matching record.
    final String _sql = "SELECT * FROM `Record` WHERE locationCode = ? LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_RecordEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordEntity> loadRecordsByAllGroups() {
    // A record appears once even if its code is in several groups, because IN only tests
    // membership. Records whose code is in no group are left out.
    final String _sql = "SELECT * FROM `Record` WHERE locationCode IN (SELECT locationCode FROM `GroupXLocation`) ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_RecordEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordEntity> loadRecordsByGroup(final int groupId) {
    // Every station of the group, a favourite or not (the group's search adds any station; the
    // group is refreshed, shown and exported from this list); a favourite's row gives id and country.
    final String _sql = "SELECT r.id, gxl.locationCode, r.countryCode, r.position FROM `GroupXLocation` gxl LEFT JOIN `Record` r ON r.locationCode = gxl.locationCode WHERE gxl.groupId = ? ORDER BY gxl.position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // For a station with no matching Record row, the LEFT JOIN leaves id, countryCode and
        // position NULL, while locationCode still comes from the link; the converter reads those
        // NULLs through getInt and getString.
        _result.add(__entityCursorConverter_RecordEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupEntity> loadGroupList() {
    // Plain list of groups by position; loadGroups runs the same query as LiveData.
    final String _sql = "SELECT * FROM `Group` ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GroupEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of all groups by position, refreshed whenever Group changes. Writes to GroupXLocation
  // alone do not trigger it.
  @Override
  public LiveData<List<GroupEntity>> loadGroups() {
    final String _sql = "SELECT * FROM `Group` ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Group"}, false, new Callable<List<GroupEntity>>() {
      @Override
      @Nullable
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_GroupEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, since each refresh reruns this bound
        // query.
        _statement.release();
      }
    });
  }

  /** The number of stations is read as count, the field GroupExtEntity keeps it in. */
  @Override
  public List<GroupExtEntity> loadGroupsAndCountEntries() {
    // The correlated subquery counts the links of each group row: a group with three links gets
    // count 3, and one with none gets 0, since count over no rows is 0.
    final String _sql = "SELECT g.*, (SELECT count(gxl.id) FROM `GroupXLocation` gxl WHERE gxl.groupId = g.id) AS count FROM `Group` g ORDER BY g.position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupExtEntity> _result = new ArrayList<GroupExtEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GroupExtEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupEntity> loadGroupsByIcaoCode(final String locationCode) {
    // Groups that contain the code exactly, in no particular order. A group that holds the code
    // twice is still listed once.
    final String _sql = "SELECT * FROM `Group` WHERE id IN (SELECT groupId FROM `GroupXLocation` WHERE locationCode = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GroupEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupEntityXLocationEntity> getGroupXLocation(final int groupId, final String icaoCode) {
    // Case-insensitive LIKE on the code within one group, returning at most the first matching
    // link.
    final String _sql = "SELECT * FROM `GroupXLocation` WHERE groupId = ? AND locationCode LIKE ? LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    if (icaoCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, icaoCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupEntityXLocationEntity> _result = new ArrayList<GroupEntityXLocationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GroupEntityXLocationEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** In position order, so that renumbering the positions keeps the stations in the order the user gave them. */
  @Override
  public List<GroupEntityXLocationEntity> getGroupXLocationForGroup(final int groupId) {
    final String _sql = "SELECT * FROM `GroupXLocation` WHERE groupId = ? ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupEntityXLocationEntity> _result = new ArrayList<GroupEntityXLocationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GroupEntityXLocationEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countGroupItem(final int groupId) {
    // Number of links in the group: 0 for an unknown or empty group.
    final String _sql = "SELECT count(id) FROM `GroupXLocation` WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Closes the gap a deleted record leaves: positions 1, 3, 4 with fromPosition 2 become 1, 2, 3. */
  @Override
  public void decreaseRecordPosition(final int fromPosition) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDecreaseRecordPosition.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, fromPosition);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDecreaseRecordPosition.release(_stmt);
    }
  }

  // Only groups above fromPosition move down by one. Calling it while the group at fromPosition
  // still exists makes two groups share that number.
  @Override
  public void decreaseGroupPosition(final int fromPosition) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDecreaseGroupPosition.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, fromPosition);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDecreaseGroupPosition.release(_stmt);
    }
  }

  // code is matched with LIKE, so ASCII letter case does not matter, and only links of the given
  // group are removed.
  @Override
  public void deleteGroupItem(final String code, final int groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupItem.acquire();
    int _argIndex = 1;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteGroupItem.release(_stmt);
    }
  }

  // Removes the link whose id equals the entity's id; the other fields are not read.
  @Override
  public void deleteGroupXLocation(final GroupEntityXLocationEntity groupXLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGroupEntityXLocationEntity.handle(groupXLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // REPLACE insert of one link; id 0 adds a new row.
  @Override
  public void insertGroupXLocation(final GroupEntityXLocationEntity groupXLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupEntityXLocationEntity.insert(groupXLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all links in one transaction; an existing id is replaced.
  @Override
  public void insertGroupsXLocations(final List<GroupEntityXLocationEntity> groupXLocations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupEntityXLocationEntity.insert(groupXLocations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every link of every group, while the Group rows remain.
  @Override
  public void deleteGroupXLocation() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupXLocation.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteGroupXLocation.release(_stmt);
    }
  }

  // The parameter is a group id, and all of that group's links are deleted.
  @Override
  public void deleteGroupXLocationByGroupId(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupXLocationByGroupId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteGroupXLocationByGroupId.release(_stmt);
    }
  }

  // Returns the number of rows set to hidden, which is every Notam row, including rows that were
  // hidden already.
  @Override
  public int clearAllNotams() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllNotams.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllNotams.release(_stmt);
    }
  }

  // Returns how many meteograms were deleted.
  @Override
  public int clearAllMeteogram() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllMeteogram.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllMeteogram.release(_stmt);
    }
  }

  // Returns how many rows with that exact icaoId were deleted.
  @Override
  public int clearMeteogramHistory(final String icaoCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMeteogramHistory.acquire();
    int _argIndex = 1;
    if (icaoCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, icaoCode);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearMeteogramHistory.release(_stmt);
    }
  }

  /** MainRepository.clearMetarHistory passes a cutoff in the date column's format (yyyy-MM-ddTHH:mm:ssZ, UTC); older METARs go. */
  @Override
  public int clearHistory(final String cutoffDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearHistory.acquire();
    int _argIndex = 1;
    if (cutoffDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cutoffDate);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns the number of METARs deleted; 0 when the cutoff is NULL, since date < NULL is
        // never true.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearHistory.release(_stmt);
    }
  }

  /** MainRepository.clearAtis passes a cutoff as yyyy-MM-dd HH:mm:ss (UTC); ATIS rows created before it go. */
  @Override
  public int clearAtisHistory(final String cutoffDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAtisHistory.acquire();
    int _argIndex = 1;
    if (cutoffDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cutoffDate);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns the number of ATIS rows deleted; a NULL cutoff deletes none.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAtisHistory.release(_stmt);
    }
  }

  // REPLACE insert of one webcam, blobs included.
  @Override
  public void insertWebcam(final WebcamEntity webcam) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWebcamEntity.insert(webcam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many webcams were deleted.
  @Override
  public int clearAllWebcam() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllWebcam.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllWebcam.release(_stmt);
    }
  }

  /** MainRepository.clearWebcamHistory passes a cutoff in epoch seconds, the unit of the update column. */
  @Override
  public int clearWebcamHistory(final int cutoffSeconds) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearWebcamHistory.acquire();
    int _argIndex = 1;
    // The int cutoff is widened to long for binding.
    _stmt.bindLong(_argIndex, cutoffSeconds);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearWebcamHistory.release(_stmt);
    }
  }

  // Null when no webcam has that id.
  @Override
  public WebcamEntity getWebcamById(final int id) {
    final String _sql = "SELECT * FROM `Webcam` WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final WebcamEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_WebcamEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WebcamEntity getWebcamByLocation(final float latitude, final float longitude) {
    // A box search with strict bounds, 0.2 wide on each side: latitude 50.0 matches rows strictly
    // between 49.8 and 50.2. The float arguments are widened to double, so 50.1f is bound as
    // 50.0999984…, which shifts the edges slightly. With several matches, the first row read is
    // returned.
    final String _sql = "SELECT * FROM `Webcam` WHERE latitude < ? + 0.2 AND latitude > ? - 0.2 AND longitude < ? + 0.2 AND longitude > ? - 0.2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, longitude);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final WebcamEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_WebcamEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every webcam; getAllWebcams runs the same query.
  @Override
  public List<WebcamEntity> loadAllWebcams() {
    final String _sql = "SELECT * FROM `Webcam`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<WebcamEntity> _result = new ArrayList<WebcamEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_WebcamEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WebcamEntity> getWebcamsNearBy(final double latitude, final double longitude) {
    // A wider box than getWebcamByLocation, 1 on each side in both coordinates, and all matches
    // are returned. The double arguments are bound unchanged.
    final String _sql = "SELECT * FROM `Webcam` WHERE latitude > ? - 1 AND latitude < ? + 1 AND longitude > ? - 1 AND longitude < ? + 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, longitude);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<WebcamEntity> _result = new ArrayList<WebcamEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_WebcamEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Identical query and result to loadAllWebcams.
  @Override
  public List<WebcamEntity> getAllWebcams() {
    final String _sql = "SELECT * FROM `Webcam`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<WebcamEntity> _result = new ArrayList<WebcamEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_WebcamEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A null image binds NULL, clearing the icon of every webcam in the box.
  @Override
  public void updateWebcamImageIcon(final byte[] image, final float latitude, final float longitude) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebcamImageIcon.acquire();
    int _argIndex = 1;
    if (image == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindBlob(_argIndex, image);
    }
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, latitude);
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, latitude);
    _argIndex = 4;
    _stmt.bindDouble(_argIndex, longitude);
    _argIndex = 5;
    _stmt.bindDouble(_argIndex, longitude);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateWebcamImageIcon.release(_stmt);
    }
  }

  // Same as updateWebcamImageIcon but for the preview column; a null image clears it.
  @Override
  public void updateWebcamImagePreview(final byte[] image, final float latitude, final float longitude) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWebcamImagePreview.acquire();
    int _argIndex = 1;
    if (image == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindBlob(_argIndex, image);
    }
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, latitude);
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, latitude);
    _argIndex = 4;
    _stmt.bindDouble(_argIndex, longitude);
    _argIndex = 5;
    _stmt.bindDouble(_argIndex, longitude);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateWebcamImagePreview.release(_stmt);
    }
  }

  // Overwrites all eight columns, blobs included, of the webcam with the entity's id.
  @Override
  public void updateWebcam(final WebcamEntity webcamEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWebcamEntity.handle(webcamEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list: every column here is bound and read as a plain number, string or byte
  // array, without a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Binds the id at 1 and the fifteen text columns at 2 to 16 in table order. The AreaForecast
  // insert and update SQL both rely on this numbering.
  private static void __bind_AreaForecastEntity(@NonNull final SupportSQLiteStatement statement, @NonNull final AreaForecastEntity entity) {
    statement.bindLong(1, entity.getId());
    __bindString(statement, 2, entity.getIssueDate());
    __bindString(statement, 3, entity.getRecordCreated());
    __bindString(statement, 4, entity.getIcaoId());
    __bindString(statement, 5, entity.getFirId());
    __bindString(statement, 6, entity.getAreaName());
    __bindString(statement, 7, entity.getIcaoStation());
    __bindString(statement, 8, entity.getStateCode());
    __bindString(statement, 9, entity.getCountryCode());
    __bindString(statement, 10, entity.getLanguageCode());
    __bindString(statement, 11, entity.getShortterm());
    __bindString(statement, 12, entity.getSynopsis());
    __bindString(statement, 13, entity.getAviation());
    __bindString(statement, 14, entity.getTitle());
    __bindString(statement, 15, entity.getRawText());
    __bindString(statement, 16, entity.getDataProviderName());
  }

  // Binds the id at 1, then eight text columns at 2 to 9; the Atis insert and update both use this
  // layout.
  private static void __bind_AtisEntity(@NonNull final SupportSQLiteStatement statement, @NonNull final AtisEntity entity) {
    statement.bindLong(1, entity.getId());
    __bindString(statement, 2, entity.getIcaoId());
    __bindString(statement, 3, entity.getAtisTime());
    __bindString(statement, 4, entity.getRecordCreated());
    __bindString(statement, 5, entity.getAtisType());
    __bindString(statement, 6, entity.getDataHeader());
    __bindString(statement, 7, entity.getInfo());
    __bindString(statement, 8, entity.getRawText());
    __bindString(statement, 9, entity.getDataProviderName());
  }

  // position is the only numeric column besides id; the rest are text, stored as NULL when the
  // getter returns null.
  private static void __bind_GroupEntity(@NonNull final SupportSQLiteStatement statement, @NonNull final GroupEntity entity) {
    statement.bindLong(1, entity.getId());
    __bindString(statement, 2, entity.getName());
    statement.bindLong(3, entity.getPosition());
    __bindString(statement, 4, entity.getType());
    __bindString(statement, 5, entity.getSortOrder());
    __bindString(statement, 6, entity.getDataFormat());
    __bindString(statement, 7, entity.getLocationCodeType());
    __bindString(statement, 8, entity.getStyle());
    __bindString(statement, 9, entity.getIdentifier());
  }

  // groupId and position are bound as numbers, locationCode as text.
  private static void __bind_GroupEntityXLocationEntity(@NonNull final SupportSQLiteStatement statement, @NonNull final GroupEntityXLocationEntity entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getGroupId());
    __bindString(statement, 3, entity.getLocationCode());
    statement.bindLong(4, entity.getPosition());
  }

  private static void __bind_MetarEntity(@NonNull final SupportSQLiteStatement statement, @NonNull final MetarEntity entity) {
    statement.bindLong(1, entity.getId());
    __bindString(statement, 2, entity.getIcaoCode());
    __bindString(statement, 3, entity.getRawData());
    __bindString(statement, 4, entity.getDate());
    __bindString(statement, 5, entity.getFlightCategory());
    __bindString(statement, 6, entity.getElevation());
    __bindString(statement, 7, entity.getLoadedDate());
    __bindString(statement, 8, entity.getDataProvider());
    __bindString(statement, 9, entity.getType());
    // dedicatedAccess is stored as an integer, after nine columns bound the same way for insert
    // and update.
    statement.bindLong(10, entity.getDedicatedAccess());
  }

  private static void __bind_MeteogramEntity(@NonNull final SupportSQLiteStatement statement, @NonNull final MeteogramEntity entity) {
    statement.bindLong(1, entity.getId());
    __bindString(statement, 2, entity.getRecordCreated());
    __bindString(statement, 3, entity.getIcaoId());
    __bindString(statement, 4, entity.getRawText());
    __bindString(statement, 5, entity.getCycleDate());
    __bindString(statement, 6, entity.getCreatedDate());
    __bindString(statement, 7, entity.getProductType());
    __bindString(statement, 8, entity.getProductRange());
    __bindString(statement, 9, entity.getDataProvider());
  }

  // notamPart, totalParts and hide are the numeric columns. hide, at 32, is the value the hide = 0
  // filters read.
  private static void __bind_NotamEntity(@NonNull final SupportSQLiteStatement statement, @NonNull final NotamEntity entity) {
    statement.bindLong(1, entity.getId());
    __bindString(statement, 2, entity.getIcaoId());
    __bindString(statement, 3, entity.getIcaoName());
    __bindString(statement, 4, entity.getSourceId());
    __bindString(statement, 5, entity.getAccountId());
    __bindString(statement, 6, entity.getNotamNrc());
    __bindString(statement, 7, entity.getNotamId());
    __bindString(statement, 8, entity.getUniqueNotamId());
    statement.bindLong(9, entity.getNotamPart());
    statement.bindLong(10, entity.getTotalParts());
    __bindString(statement, 11, entity.getXoveraccountid());
    __bindString(statement, 12, entity.getXovernotamid());
    __bindString(statement, 13, entity.getNotamQcode());
    __bindString(statement, 14, entity.getNotamEffectiveDtg());
    __bindString(statement, 15, entity.getNotamLastmodDtg());
    __bindString(statement, 16, entity.getNotamCancelDtg());
    __bindString(statement, 17, entity.getNotamDeleteDtg());
    __bindString(statement, 18, entity.getNotamExpireDtg());
    __bindString(statement, 19, entity.getNotamText());
    __bindString(statement, 20, entity.getNotamReport());
    __bindString(statement, 21, entity.getCnsLocationId());
    __bindString(statement, 22, entity.getDataProvider());
    __bindString(statement, 23, entity.getActivationDate());
    __bindString(statement, 24, entity.getNotamA());
    __bindString(statement, 25, entity.getNotamB());
    __bindString(statement, 26, entity.getNotamC());
    __bindString(statement, 27, entity.getNotamD());
    __bindString(statement, 28, entity.getNotamE());
    __bindString(statement, 29, entity.getNotamF());
    __bindString(statement, 30, entity.getNotamG());
    __bindString(statement, 31, entity.getArtccId());
    statement.bindLong(32, entity.getHide());
  }

  // Four columns in the order of the Record INSERT.
  private static void __bind_RecordEntity(@NonNull final SupportSQLiteStatement statement, @NonNull final RecordEntity entity) {
    statement.bindLong(1, entity.getId());
    __bindString(statement, 2, entity.getLocationCode());
    __bindString(statement, 3, entity.getCountryCode());
    statement.bindLong(4, entity.getPosition());
  }

  // Binds the id, then four text columns, matching both Taf statements.
  private static void __bind_TafEntity(@NonNull final SupportSQLiteStatement statement, @NonNull final TafEntity entity) {
    statement.bindLong(1, entity.getId());
    __bindString(statement, 2, entity.getIcaoCode());
    __bindString(statement, 3, entity.getRawData());
    __bindString(statement, 4, entity.getLoadedDate());
    __bindString(statement, 5, entity.getDataProvider());
  }

  private static void __bind_WebcamEntity(@NonNull final SupportSQLiteStatement statement, @NonNull final WebcamEntity entity) {
    statement.bindLong(1, entity.getId());
    __bindString(statement, 2, entity.getIcaoId());
    __bindString(statement, 3, entity.getTitle());
    // update is bound as an integer, the coordinates as doubles, and the image blobs may be NULL.
    statement.bindLong(4, entity.getUpdate());
    statement.bindDouble(5, entity.getLatitude());
    statement.bindDouble(6, entity.getLongitude());
    __bindBlob(statement, 7, entity.getPreview());
    __bindBlob(statement, 8, entity.getIcon());
  }

  // Maps a null string to SQL NULL, because bindString takes a non-null value.
  private static void __bindString(@NonNull final SupportSQLiteProgram statement, final int index, @Nullable final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Same null handling for byte arrays.
  private static void __bindBlob(@NonNull final SupportSQLiteProgram statement, final int index, @Nullable final byte[] value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindBlob(index, value);
    }
  }

  @NonNull
  private AreaForecastEntity __entityCursorConverter_AreaForecastEntity(@NonNull final Cursor cursor) {
    // Each column index is looked up by name on every row, so the converter works for SELECT *
    // whatever the column order, and throws if a column is missing.
    final AreaForecastEntity _entity = new AreaForecastEntity();
    _entity.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    _entity.setIssueDate(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "issueDate")));
    _entity.setRecordCreated(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "recordCreated")));
    _entity.setIcaoId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "icaoId")));
    _entity.setFirId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "firId")));
    _entity.setAreaName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "areaName")));
    _entity.setIcaoStation(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "icaoStation")));
    _entity.setStateCode(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "stateCode")));
    _entity.setCountryCode(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "countryCode")));
    _entity.setLanguageCode(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "languageCode")));
    _entity.setShortterm(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "shortterm")));
    _entity.setSynopsis(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "synopsis")));
    _entity.setAviation(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "aviation")));
    _entity.setTitle(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")));
    _entity.setRawText(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "rawText")));
    _entity.setDataProviderName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "dataProviderName")));
    return _entity;
  }

  @NonNull
  private AtisEntity __entityCursorConverter_AtisEntity(@NonNull final Cursor cursor) {
    final AtisEntity _entity = new AtisEntity();
    _entity.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    _entity.setIcaoId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "icaoId")));
    _entity.setAtisTime(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "atisTime")));
    _entity.setRecordCreated(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "recordCreated")));
    _entity.setAtisType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "atisType")));
    _entity.setDataHeader(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "dataHeader")));
    _entity.setInfo(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "info")));
    _entity.setRawText(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "rawText")));
    _entity.setDataProviderName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "dataProviderName")));
    return _entity;
  }

  @NonNull
  private GroupEntity __entityCursorConverter_GroupEntity(@NonNull final Cursor cursor) {
    final GroupEntity _entity = new GroupEntity();
    _entity.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    _entity.setName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")));
    _entity.setPosition(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "position")));
    _entity.setType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type")));
    _entity.setSortOrder(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder")));
    _entity.setDataFormat(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "dataFormat")));
    _entity.setLocationCodeType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "locationCodeType")));
    _entity.setStyle(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "style")));
    _entity.setIdentifier(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "identifier")));
    return _entity;
  }

  @NonNull
  private GroupEntityXLocationEntity __entityCursorConverter_GroupEntityXLocationEntity(@NonNull final Cursor cursor) {
    final GroupEntityXLocationEntity _entity = new GroupEntityXLocationEntity();
    _entity.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    _entity.setGroupId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "groupId")));
    _entity.setLocationCode(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "locationCode")));
    _entity.setPosition(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "position")));
    return _entity;
  }

  @NonNull
  private GroupExtEntity __entityCursorConverter_GroupExtEntity(@NonNull final Cursor cursor) {
    final GroupExtEntity _entity = new GroupExtEntity();
    _entity.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    _entity.setName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")));
    _entity.setPosition(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "position")));
    _entity.setType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type")));
    _entity.setSortOrder(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder")));
    _entity.setDataFormat(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "dataFormat")));
    _entity.setLocationCodeType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "locationCodeType")));
    _entity.setStyle(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "style")));
    _entity.setIdentifier(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "identifier")));
    // count is the alias given in loadGroupsAndCountEntries; any other query feeding this
    // converter must supply it.
    _entity.setCount(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "count")));
    return _entity;
  }

  @NonNull
  private MetarEntity __entityCursorConverter_MetarEntity(@NonNull final Cursor cursor) {
    final MetarEntity _entity = new MetarEntity();
    _entity.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    _entity.setIcaoCode(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "icaoCode")));
    _entity.setRawData(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "rawData")));
    _entity.setDate(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "date")));
    _entity.setFlightCategory(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "flightCategory")));
    _entity.setElevation(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "elevation")));
    _entity.setLoadedDate(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "loadedDate")));
    _entity.setDataProvider(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "dataProvider")));
    _entity.setType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type")));
    _entity.setDedicatedAccess(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "dedicatedAccess")));
    return _entity;
  }

  @NonNull
  private MeteogramEntity __entityCursorConverter_MeteogramEntity(@NonNull final Cursor cursor) {
    final MeteogramEntity _entity = new MeteogramEntity();
    _entity.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    _entity.setRecordCreated(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "recordCreated")));
    _entity.setIcaoId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "icaoId")));
    _entity.setRawText(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "rawText")));
    _entity.setCycleDate(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "cycleDate")));
    _entity.setCreatedDate(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "createdDate")));
    _entity.setProductType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "productType")));
    _entity.setProductRange(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "productRange")));
    _entity.setDataProvider(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "dataProvider")));
    return _entity;
  }

  @NonNull
  private NotamEntity __entityCursorConverter_NotamEntity(@NonNull final Cursor cursor) {
    final NotamEntity _entity = new NotamEntity();
    _entity.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    _entity.setIcaoId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "icaoId")));
    _entity.setIcaoName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "icaoName")));
    _entity.setSourceId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sourceId")));
    _entity.setAccountId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "accountId")));
    _entity.setNotamNrc(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notamNrc")));
    _entity.setNotamId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notamId")));
    _entity.setUniqueNotamId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "uniqueNotamId")));
    _entity.setNotamPart(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "notamPart")));
    _entity.setTotalParts(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "totalParts")));
    _entity.setXoveraccountid(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "xoveraccountid")));
    _entity.setXovernotamid(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "xovernotamid")));
    _entity.setNotamQcode(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notamQcode")));
    _entity.setNotamEffectiveDtg(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notamEffectiveDtg")));
    _entity.setNotamLastmodDtg(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notamLastmodDtg")));
    _entity.setNotamCancelDtg(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notamCancelDtg")));
    _entity.setNotamDeleteDtg(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notamDeleteDtg")));
    _entity.setNotamExpireDtg(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notamExpireDtg")));
    _entity.setNotamText(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notamText")));
    _entity.setNotamReport(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notamReport")));
    _entity.setCnsLocationId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "cnsLocationId")));
    _entity.setDataProvider(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "dataProvider")));
    _entity.setActivationDate(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "activationDate")));
    _entity.setNotamA(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notamA")));
    _entity.setNotamB(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notamB")));
    _entity.setNotamC(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notamC")));
    _entity.setNotamD(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notamD")));
    _entity.setNotamE(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notamE")));
    _entity.setNotamF(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notamF")));
    _entity.setNotamG(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notamG")));
    _entity.setArtccId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "artccId")));
    _entity.setHide(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "hide")));
    return _entity;
  }

  @NonNull
  private RecordEntity __entityCursorConverter_RecordEntity(@NonNull final Cursor cursor) {
    final RecordEntity _entity = new RecordEntity();
    // Also reads the four-column projection of loadRecordsByGroup, whose column names match these
    // lookups.
    _entity.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    _entity.setLocationCode(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "locationCode")));
    _entity.setCountryCode(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "countryCode")));
    _entity.setPosition(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "position")));
    return _entity;
  }

  @NonNull
  private TafEntity __entityCursorConverter_TafEntity(@NonNull final Cursor cursor) {
    final TafEntity _entity = new TafEntity();
    _entity.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    _entity.setIcaoCode(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "icaoCode")));
    _entity.setRawData(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "rawData")));
    _entity.setLoadedDate(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "loadedDate")));
    _entity.setDataProvider(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "dataProvider")));
    return _entity;
  }

  @NonNull
  private WebcamEntity __entityCursorConverter_WebcamEntity(@NonNull final Cursor cursor) {
    // WebcamEntity receives its scalar fields through the constructor; the two blobs follow
    // through setters and may be null.
    final WebcamEntity _entity = new WebcamEntity(
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "icaoId")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "update")),
        cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "latitude")),
        cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "longitude")));
    _entity.setPreview(cursor.getBlob(CursorUtil.getColumnIndexOrThrow(cursor, "preview")));
    _entity.setIcon(cursor.getBlob(CursorUtil.getColumnIndexOrThrow(cursor, "icon")));
    return _entity;
  }
}
