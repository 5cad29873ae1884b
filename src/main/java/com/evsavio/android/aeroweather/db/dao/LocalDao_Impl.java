/*
 * Reads airport reference data from a Room database. Each query acquires a pooled RoomSQLiteQuery,
 * binds its arguments by position, and maps the cursor rows to entities or models. It then closes
 * the cursor and releases the statement in a finally block. The three list queries share
 * LOCATION_LIST_COLUMNS and the row mapper __locationListOf, and the Q-code lookups and code
 * filters share __qCodeName and __filterCodes. The LiveData and Flow queries keep their statement
 * so they can re-run it whenever Location or Country changes.
 */
package com.evsavio.android.aeroweather.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.evsavio.android.aeroweather.db.entity.CommunicationEntity;
import com.evsavio.android.aeroweather.db.entity.RunwayEntity;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.model.LocationList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * LocalDao as Room writes it, by hand, on the tables LocalDatabase_Impl creates (Location,
 * Country, CountryName, State, Communication, Runway, QCodeDictionary). Airports are joined with
 * their country, its name in the asked language and their state, so that LocationDetail and
 * LocationList are built whole.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDao_Impl implements LocalDao {
  // Common SELECT and FROM for the list queries; it ends with a space so callers can append WHERE
  // directly. The country name here is always NameEn, and the LEFT JOIN keeps airports with no
  // matching country, leaving their CountryName null.
  private static final String LOCATION_LIST_COLUMNS = "SELECT L.PK, L.Name, L.City, L.ICAOCode, "
      + "L.FaaCode, L.IataCode, L.LocationCode, L.Latitude, L.Longitude, C.NameEn AS CountryName "
      + "FROM `Location` L LEFT JOIN `Country` C ON C.PK = L.Country ";

  // The database every query runs on; its invalidation tracker also drives the observable queries.
  private final RoomDatabase __db;

  public LocalDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // The argument is compared with Communication.PK, the row's own key, not with ofLocation as in
  // loadCommunicationsById; only the first row is read, and null is returned when none matches.
  @Override
  public CommunicationEntity loadCommunicationById(final int locationId) {
    final String _sql = "SELECT * FROM `Communication` WHERE PK = ?";
    // acquire takes a pooled statement sized for one argument; it must be released, which the
    // finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    // Room checks that this blocking read is not made inside a suspending transaction, and throws
    // if it is.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CommunicationEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_CommunicationEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** The radio frequencies and phones of the airport whose PK is given. */
  @Override
  public List<CommunicationEntity> loadCommunicationsById(final int locationId) {
    final String _sql = "SELECT * FROM `Communication` WHERE ofLocation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list capacity is the row count, so no rows gives an empty list, never null.
      final List<CommunicationEntity> _result = new ArrayList<CommunicationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_CommunicationEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** The runways of the airport whose PK is given; lengths and widths are in feet. */
  @Override
  public List<RunwayEntity> loadRunwaysById(final int locationId) {
    final String _sql = "SELECT * FROM `Runway` WHERE ofLocation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RunwayEntity> _result = new ArrayList<RunwayEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_RunwayEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The airport whose location code is given, with its country named in the language given (the
   * English name where there is none) and its state.
   */
  @Override
  public LocationDetail loadLocationByIcaoCode(final String locationCode, final String language) {
    // The language test sits in the ON clause of the CountryName join, so an airport without a
    // translation still matches, with CN.Name null. For example, with language "de" and no German
    // row, COALESCE falls back to C.NameEn. LIMIT 1 keeps one row if a location code repeats.
    final String _sql = "SELECT L.*, COALESCE(CN.Name, C.NameEn) AS CountryName, "
        + "C.PhonePrefix AS PhonePrefix, S.Name AS StateName FROM `Location` L "
        + "LEFT JOIN `Country` C ON C.PK = L.Country "
        + "LEFT JOIN `CountryName` CN ON CN.Country = L.Country AND CN.LangCode = ? "
        + "LEFT JOIN `State` S ON S.PK = L.State WHERE L.LocationCode = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The language is bound first even though it is the second parameter, because its placeholder
    // comes first in the SQL, inside the join.
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    // A null code binds NULL, and "= NULL" matches no row, so the method then returns null.
    if (locationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LocationDetail _result;
      if (_cursor.moveToFirst()) {
        // Columns are looked up by name, and a name missing from the result makes
        // getColumnIndexOrThrow throw. Timezone, Variation and Elevation_M come from L.*, while
        // CountryName and StateName come from the aliases.
        _result = new LocationDetail(
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "PK")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "Name")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "CountryName")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "City")),
            _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude")),
            _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude")),
            _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "Timezone")),
            _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "Variation")),
            _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "Elevation_M")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "FaaCode")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ICAOCode")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "StateName")));
        // Fields the constructor does not take are set afterwards; CountryCode and Dst come from
        // L.*, so the Location table must have those columns.
        _result.setIataCode(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "IataCode")));
        _result.setCountryCode(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "CountryCode")));
        _result.setPhonePrefix(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "PhonePrefix")));
        _result.locationCode = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "LocationCode"));
        _result.setDst(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "Dst")));
        _result.mountainous = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "IsMountainous"));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * MainRepository passes the search text wrapped in '%', so the code is matched with LIKE as the
   * name is.
   */
  @Override
  public LiveData<List<LocationList>> loadLocationListBySearchString(final String searchString) {
    // The same text fills both placeholders. The code is matched with LIKE as given, while the
    // name is wrapped in '%' on both sides. For example, "lirf" matches code "LIRF", since
    // SQLite's LIKE ignores ASCII case, and any name containing it.
    final String _sql = LOCATION_LIST_COLUMNS + "WHERE L.LocationCode LIKE ? "
        + "OR L.Name LIKE '%' || ? || '%' ORDER BY L.LocationCode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    for (int _argIndex = 1; _argIndex <= 2; _argIndex++) {
      if (searchString == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, searchString);
      }
    }
    // The LiveData re-runs the Callable whenever Location or Country is invalidated. The query
    // runs on Room's executor while the LiveData is observed, so no transaction assertion is made
    // inside it.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Location", "Country"}, false, new Callable<List<LocationList>>() {
      @Override
      @Nullable
      public List<LocationList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __locationListOf(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused on every re-run, so it is released only when the Callable is
      // finalized by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<LocationList> loadLocationNearBy(final double longitudeDeg, final double latitudeDeg) {
    // Matches a box of 0.5 degrees each way around the point, not a circle. For example, longitude
    // 12.25 and latitude 41.80 select rows with longitude 11.75 to 12.75 and latitude 41.30 to
    // 42.30. Results are sorted by the English country name, then by code.
    final String _sql = LOCATION_LIST_COLUMNS + "WHERE abs(L.Longitude - ?) <= 0.5 "
        + "AND abs(L.Latitude - ?) <= 0.5 ORDER BY CountryName, L.LocationCode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Longitude is bound first to match the order of the placeholders; callers pass longitude
    // before latitude.
    _statement.bindDouble(_argIndex, longitudeDeg);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, latitudeDeg);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __locationListOf(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** The name of a NOTAM Q-code subject, the code's second and third letters. */
  @Override
  public String loadqCodeNameByQCode(final String qCode, final String countryCode) {
    // Needs an exact match on Code, restricted to rows with FirstPart = 1. The countryCode
    // argument is compared with LangCode.
    return __qCodeName("SELECT Name FROM `QCodeDictionary` WHERE Code = ? AND LangCode = ? "
        + "AND FirstPart = 1", qCode, countryCode);
  }

  /** The name of a NOTAM Q-code condition, the code's fourth and fifth letters. */
  @Override
  public String loadqCodeNameByQCodeSecondPart(final String qCode, final String countryCode) {
    // The LIKE is reversed: the given qCode is tested against each stored Code followed by '%'. So
    // a stored "LC" matches a qCode of "LC" or of any text beginning with it. With no ORDER BY,
    // the first match SQLite returns is used.
    return __qCodeName("SELECT Name FROM `QCodeDictionary` WHERE ? LIKE Code || '%' "
        + "AND LangCode = ? AND FirstPart = 0", qCode, countryCode);
  }

  /**
   * The reference database holds no area forecast table: the codes kept are those of the
   * airports it knows, for which the area forecast service is asked.
   */
  @Override
  public List<String> filterAreaForecastLocations(final List<String> locationCodes) {
    // Each Location row whose code is in the list yields one result. The output therefore follows
    // SQLite's row order, not the input order, and codes unknown to Location are dropped.
    return __filterCodes("SELECT LocationCode FROM `Location` WHERE LocationCode IN (",
        ")", locationCodes);
  }

  /** The codes of the airports that have an ATIS or D-ATIS frequency. */
  @Override
  public List<String> filterAtisLocations(final List<String> locationCodes) {
    // DISTINCT keeps one code per airport, even when it has several ATIS or D-ATIS rows.
    return __filterCodes("SELECT DISTINCT L.LocationCode FROM `Location` L JOIN `Communication` C "
        + "ON C.ofLocation = L.PK WHERE C.ComType IN ('ATIS', 'D-ATIS') AND L.LocationCode IN (",
        ")", locationCodes);
  }

  /** The search of the widget's configuration: the text is matched in the name and the code. */
  @Override
  public Flow<List<LocationList>> searchLocation(final String searchString) {
    // Unlike loadLocationListBySearchString, both the name and the code are wrapped in '%'. There
    // is no ORDER BY, so rows come in SQLite's order.
    final String _sql = LOCATION_LIST_COLUMNS + "WHERE L.Name LIKE '%' || ? || '%' "
        + "OR L.LocationCode LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    for (int _argIndex = 1; _argIndex <= 2; _argIndex++) {
      if (searchString == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, searchString);
      }
    }
    // The Flow emits a fresh list each time Location or Country changes, running the Callable off
    // the caller's thread.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Location", "Country"}, new Callable<List<LocationList>>() {
      @Override
      @NonNull
      public List<LocationList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __locationListOf(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a primitive or a String.
    return Collections.emptyList();
  }

  // Binds qCode to the first placeholder and language to the second, so any SQL passed in must
  // list them in that order. Returns null both when no row matches and when Name is NULL.
  private String __qCodeName(final String _sql, final String qCode, final String language) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (qCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qCode);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // _head must end with "IN (" and _tail closes it, with one placeholder per code in between. For
  // example, three codes give "IN (?,?,?)" bound at positions 1 to 3. An empty list gives "IN ()",
  // which SQLite accepts and which matches nothing, and a null list fails at size().
  private List<String> __filterCodes(final String _head, final String _tail, final List<String> locationCodes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_head);
    final int _inputSize = locationCodes.size();
    // appendPlaceholders writes the question marks separated by commas.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(_tail);
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : locationCodes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NULL code in the result is kept as a null entry rather than skipped.
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Starts from the cursor's current position and reads until the end; the caller owns the cursor
  // and closes it. Latitude and Longitude are read as doubles here, while loadLocationByIcaoCode
  // reads them as floats.
  @NonNull
  private static List<LocationList> __locationListOf(@NonNull final Cursor cursor) {
    final List<LocationList> _result = new ArrayList<LocationList>(cursor.getCount());
    while (cursor.moveToNext()) {
      final LocationList _item = new LocationList(
          cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "PK")),
          cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "Name")),
          cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "CountryName")),
          cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "ICAOCode")),
          cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "FaaCode")));
      // City, IATA code, coordinates and locationCode are not taken by the constructor, so they
      // are set afterwards.
      _item.setCity(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "City")));
      _item.setIataCode(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "IataCode")));
      _item.setLatitude(cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "Latitude")));
      _item.setLongitude(cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "Longitude")));
      _item.locationCode = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "LocationCode"));
      _result.add(_item);
    }
    return _result;
  }

  // Maps the row the cursor is on and does not move the cursor. Column indexes are looked up by
  // name for every row, so the SELECT must return all seven columns.
  @NonNull
  private static CommunicationEntity __entityCursorConverter_CommunicationEntity(@NonNull final Cursor cursor) {
    final CommunicationEntity _entity = new CommunicationEntity();
    _entity.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "PK")));
    _entity.setOfLocation(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "ofLocation")));
    _entity.setComType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "ComType")));
    _entity.setName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "Name")));
    _entity.setSectorization(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "Sectorization")));
    _entity.setFrequency(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "Frequency")));
    _entity.setPhone(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "Phone")));
    return _entity;
  }

  // Maps the row the cursor is on, reading each A- and B-prefixed column into its setter. Every
  // listed column must be present in the result, or getColumnIndexOrThrow throws.
  @NonNull
  private static RunwayEntity __entityCursorConverter_RunwayEntity(@NonNull final Cursor cursor) {
    final RunwayEntity _entity = new RunwayEntity();
    _entity.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "PK")));
    _entity.setIsTrue(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "IsTrue")));
    _entity.setOfLocation(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "ofLocation")));
    _entity.setALatitude(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "ALatitude")));
    _entity.setALongitude(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "ALongitude")));
    _entity.setAElevation(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "AElevation")));
    _entity.setATrueBearing(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "ATrueBearing")));
    _entity.setADisplacedThreshold(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "ADisplacedThreshold")));
    _entity.setAIdent(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "AIdent")));
    _entity.setAInstrumentApp(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "AInstrumentApp")));
    _entity.setBLatitude(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "BLatitude")));
    _entity.setBLongitude(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "BLongitude")));
    _entity.setBElevation(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "BElevation")));
    _entity.setBTrueBearing(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "BTrueBearing")));
    _entity.setBDisplacedThreshold(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "BDisplacedThreshold")));
    _entity.setBIdent(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "BIdent")));
    _entity.setBInstrumentApp(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "BInstrumentApp")));
    _entity.setLength(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "Length")));
    _entity.setWidth(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "Width")));
    _entity.setSurface(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "Surface")));
    _entity.setCondition(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "Condition")));
    _entity.setPreparation(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "Preparation")));
    return _entity;
  }
}
