/*
 * Room generates the SQL-backed implementation of this interface at compile time. It reads and
 * writes the saved locations (records), the user's groups and the group_x_location join rows,
 * along with cached METAR, TAF, NOTAM, ATIS, area forecast, meteogram and webcam data. Records,
 * groups and join rows each keep an integer position column. Callers read the maximum position to
 * append a row, look up and rewrite positions to move rows, and shift positions down after a
 * delete. Only loadRecord and loadGroups return LiveData. Every other method runs synchronously on
 * the calling thread, and Room rejects such calls on the main thread unless main-thread queries
 * are enabled.
 */
package com.evsavio.android.aeroweather.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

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

import java.util.List;

@Dao
public interface UserDao {
    /**
     * The default ABORT conflict strategy applies, and Room wraps a list insert in one
     * transaction. A duplicate primary key throws and rolls back the whole list.
     */
    @Insert
    void insertAll(List<RecordEntity> records);

    /**
     * Uses ABORT like insertAll, so inserting a record whose id already exists throws instead of
     * overwriting it.
     */
    @Insert
    void insertRecord(RecordEntity record);

    @Delete
    void deleteRecord(RecordEntity record);

    /**
     * Room runs this query off the main thread and emits null when no row matches. It re-emits
     * whenever the records table changes.
     */
    @Query("SELECT * FROM records WHERE _id = :id")
    LiveData<RecordEntity> loadRecord(int id);

    @Insert
    long insertGroup(GroupEntity group);

    /**
     * With REPLACE, a group whose primary key already exists has its old row deleted and the new
     * one inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroups(List<GroupEntity> groups);

    /**
     * Has no WHERE clause, so every group row is removed.
     */
    @Query("delete from groups")
    void deleteGroups();

    @Delete
    void deleteGroup(GroupEntity group);

    @Query("DELETE FROM groups WHERE _id = :id")
    void deleteGroupById(int id);

    /**
     * Returns null when no group has this id.
     */
    @Query("SELECT * FROM groups WHERE _id = :id")
    GroupEntity getGroupById(int id);

    /**
     * Only rows whose observation date falls before two days ago (UTC) are deleted.
     */
    @Query("DELETE FROM metar WHERE date(substr(raw_text, 6,6)||'/'||substr(raw_text, 1,4))< date('now', '-2 day')")
    void clearAllMetar();

    @Query("select * from metar")
    List<MetarEntity> loadAllMetars();

    @Query("delete from taf")
    void clearAllTafs();

    @Query("select * from taf")
    List<TafEntity> loadAllTafs();

    /**
     * Picks the last_id of the station's row with the highest id. Returns null when the station
     * has no NOTAM rows.
     */
    @Query("select last_id from notam where icao_station = :icaoCode order by id desc limit 1")
    String getLastNotamId(String icaoCode);

    /**
     * IFNULL turns the NULL that MAX gives on no rows into 0, so the int return is safe for a new
     * station. For example, rows 5 and 9 give 9, and no rows give 0.
     */
    @Query("SELECT IFNULL(MAX(z_last_id),0) FROM notam where icao_station = :icaoCode")
    int getNotamLastId(String icaoCode);

    /**
     * Hidden rows are skipped. The newest z_last_id comes first, and replaced_by breaks ties.
     */
    @Query("select * from notam where hidden = 0 and icao_station = :icaoCode order by z_last_id DESC, replaced_by DESC")
    List<NotamEntity> loadNotamsByIcaoCode(String icaoCode);

    /**
     * Unlike the other NOTAM reads, this one includes hidden rows.
     */
    @Query("select * from notam")
    List<NotamEntity> loadAllNotams();

    /**
     * Returns null both when the id is missing and when the row is hidden.
     */
    @Query("select * from notam where hidden = 0 and id = :id")
    NotamEntity getNotamById(int id);

    /**
     * Sets the hide flag of the NOTAM with this NOTAM id: 1 hides the row but keeps it, and
     * getNotamById and loadNotamsByIcaoCode then skip it; 0 shows it again.
     */
    @Query("UPDATE notam SET hidden = 1 WHERE icao_station = :icaoCode and id = :id")
    void updateNotamHide(String icaoCode, int id);

    /**
     * Room expands the list into one bound parameter per element. An empty list produces an empty
     * IN set, which matches nothing.
     */
    @Query("DELETE FROM notam WHERE icao_station = :icaoCode and id IN (:ids)")
    void clearNotams(String icaoCode, List<Integer> ids);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNotam(NotamEntity notam);

    /**
     * Matches on the primary key and changes nothing if no row has it.
     */
    @Update()
    void updateNotam(NotamEntity notam);

    @Update()
    void updateTaf(TafEntity tafEntity);

    /**
     * LIKE lets the caller pass % or _ wildcards, and SQLite compares ASCII letters
     * case-insensitively here. With several matches and no ORDER BY, which row comes back is not
     * fixed.
     */
    @Query("select * from taf where icao_id like :icaoCode limit 1")
    TafEntity loadTafByIcaoCode(String icaoCode);

    @Query("select * from taf where icao_id like :icaoCode")
    List<TafEntity> loadTafByIcaoCodeAll(String icaoCode);

    /**
     * Exact text match on the whole raw report. If several rows match, the first row of the result
     * is returned.
     */
    @Query("select * from taf where raw_text = :raw")
    TafEntity loadTafByRaw(String raw);

    @Query("select * from taf where raw_text = :raw")
    List<TafEntity> loadTafByRawAll(String raw);

    /**
     * Every taf stored for the station is removed.
     */
    @Query("delete from taf where raw_text like :icaoCode||'%'")
    void deleteTafByIcaoCode(String icaoCode);

    @Query("select * from metar where raw_text = :raw")
    MetarEntity loadMetarByRaw(String raw);

    /**
     * The station's newest METAR, by observation date.
     */
    @Query("select * from metar where icao_id = :icaoCode order by html desc limit 2")
    MetarEntity loadMetarByIcaoCode(String icaoCode);

    /**
     * Sorts the html column as text, newest-looking values first, and returns at most two rows.
     */
    @Query("select * from metar where icao_id = :icaoCode order by html desc limit 2")
    List<MetarEntity> loadMetarsByIcaoCode(String icaoCode);

    @Update()
    void updateMetar(MetarEntity metar);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMetar(MetarEntity metar);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTaf(TafEntity tafEntity);

    /**
     * Inserts all rows in one transaction, and REPLACE overwrites any row whose primary key
     * already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllMetars(List<MetarEntity> metars);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAreaForecast(AreaForecastEntity areaForecast);

    @Query("DELETE FROM area_forecast")
    void clearAllAreaForecast();

    /**
     * LIMIT 1 means the list holds at most one forecast and is empty when no area_name matches.
     */
    @Query("select * from area_forecast where area_name like :code limit 1")
    List<AreaForecastEntity> getAreaForecastByAreaCode(String code);

    /**
     * Returns null when no forecast has this id.
     */
    @Query("select * from area_forecast where id = :id limit 1")
    AreaForecastEntity getAreaForecast(int id);

    @Query("select * from area_forecast")
    List<com.evsavio.android.aeroweather.db.entity.AreaForecastEntity> loadAllAreaForecast();


    /**
     * The icao_id match is a prefix match, so a code of EDDF also finds rows whose icao_id starts
     * with EDDF. atis_type and info must match exactly.
     */
    @Query("select * from atis where icao_id like :icaoCode||'%' and atis_type = :atisType and info = :info limit 1")
    AtisEntity getAtis(String icaoCode, String atisType, String info);

    /**
     * Has no ORDER BY, so which ten rows come back is not fixed.
     */
    @Query("select * from atis where icao_id = :icaoCode limit 10")
    List<AtisEntity> loadAtisByIcaoCodeLimit(String icaoCode);

    /**
     * Rows with an empty info are dropped. Rows with a NULL info are dropped too, because NULL <>
     * '' is not true. Results are sorted by info, then by type.
     */
    @Query("select * from atis where icao_id = :icaoCode and info <> '' order by info, atis_type")
    List<AtisEntity> loadAtisByIcaoCode(String icaoCode);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAtis(AtisEntity atisEntity);

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM atis ")
    int clearAllAtis();

    /**
     * Uses the same prefix match on icao_id as getAtis.
     */
    @Query("DELETE FROM atis where icao_id like :icaoCode||'%' and atis_type = :atisType")
    void clearAtis(String icaoCode, String atisType);

    @Query("select * from atis")
    List<AtisEntity> loadAllAtis();

    @Update()
    void updateAtis(AtisEntity atisEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMeteogram(MeteogramEntity meteogram);

    @Update()
    void updateMeteogram(MeteogramEntity meteogramEntity);

    @Query("SELECT * FROM meteogram")
    List<MeteogramEntity> getAllMeteograms();

    @Query("UPDATE groups SET name = :name WHERE _id = :groupId")
    void changeGroupName(int groupId, String name);

    @Update()
    void updateAreaForecast(AreaForecastEntity areaForecast);

    /**
     * The LIMIT applies after sorting by product_type, so both rows returned can come from the
     * first product type.
     */
    @Query("select * from meteogram where station_id = :icaoId order by product_type, valid_date desc limit 2")
    List<MeteogramEntity> getMeteogramByIcaoId(String icaoId);

    /**
     * Returns the two most recent valid_date rows for one station and product type.
     */
    @Query("select * from meteogram where station_id = :icaoId and product_type = :productType order by valid_date desc limit 2")
    List<MeteogramEntity> getMeteogramByIcaoIdAndProducttype(String icaoId, String productType);

    @Query("Update groups set sort_order = :sortOrder WHERE _id = :groupId")
    void changeGroupSortOrder(int groupId, String sortOrder);

    /**
     * Only this row changes, so two records can share a position until the other row is also
     * moved. To swap positions 2 and 5, read both ids first, then set each one.
     */
    @Query("UPDATE records SET position = :position WHERE _id = :id")
    void changeRecordPosition(int id, int position);

    @Query("UPDATE groups SET position = :position WHERE _id = :id")
    void changeGroupPosition(int id, int position);

    @Query("UPDATE groups SET list_position = :position WHERE _id = :groupId")
    void changeGroupListPosition(int groupId, int position);

    @Query("UPDATE group_x_location SET position = :position WHERE _id = :id")
    void changeGroupXLocationPosition(int id, int position);

    /**
     * A primitive int result gives 0 when no record holds this position.
     */
    @Query("SELECT _id FROM records WHERE position = :position")
    int getRecordIdOfPosition(int position);

    @Query("SELECT _id FROM group_x_location WHERE group_id = :groupId and position = :position")
    int getGroupXLocationIdOfPosition(int groupId, int position);

    /**
     * The parameter is compared with the position column, not with _id.
     */
    @Query("SELECT _id FROM groups WHERE position = :id")
    int getGroupIdOfPosition(int id);

    /**
     * IFNULL makes an empty table report 0, so max + 1 gives 1 as the first position.
     */
    @Query("SELECT IFNULL(MAX(position),0) FROM records")
    int getRecordMaxPosition();

    @Query("SELECT IFNULL(MAX(position),0) FROM groups")
    int getGroupMaxPosition();

    /**
     * The maximum is taken per group, so positions in group_x_location are numbered separately for
     * each group.
     */
    @Query("SELECT IFNULL(MAX(position),0) FROM group_x_location where group_id = :groupId")
    int getGroupXLocationMaxPosition(int groupId);

    @Query("select * from records order by position asc")
    List<RecordEntity> loadAllRecordsOrderByPosition();

    @Query("select * from records where locationCode = :locationCode limit 1")
    RecordEntity loadRecordByLocationCode(String locationCode);

    /**
     * LIMIT 0,1 means offset 0 and count 1, so the list holds at most one record.
     */
    @Query("SELECT * FROM records where locationCode = :locationCode limit 0,1")
    List<RecordEntity> loadRecordsByCode(String locationCode);

    /**
     * The IN subquery returns a record once even when several groups contain it.
     */
    @Query("SELECT * FROM records WHERE locationCode IN (SELECT location_code FROM group_x_location) ORDER BY position ASC")
    List<RecordEntity> loadRecordsByAllGroups();

    /**
     * The join returns a record once per matching join row and orders it by its position inside
     * the group, not by the record's own position.
     */
    @Query("SELECT r.* FROM records r, group_x_location gxl WHERE gxl.group_id = :groupId AND gxl.location_code = r.locationCode ORDER BY gxl.position ASC")
    List<RecordEntity> loadRecordsByGroup(int groupId);

    @Query("SELECT * FROM groups ORDER BY position ASC")
    List<GroupEntity> loadGroupList();

    /**
     * Same query as loadGroupList, but wrapped in LiveData that re-emits when the groups table
     * changes.
     */
    @Query("SELECT * FROM groups ORDER BY position ASC")
    LiveData<List<GroupEntity>> loadGroups();

    /**
     * The correlated count gives count 0 for groups with no locations rather than dropping
     * them.
     */
    @Query("SELECT g.*, (select count(gxl._id) from group_x_location gxl where gxl.group_id = g._id) as itemCount FROM groups g ORDER BY g.position ASC")
    List<GroupExtEntity> loadGroupsAndCountEntries();

    /**
     * Finds every group containing this exact location code through its join rows.
     */
    @Query("SELECT * FROM groups WHERE _id IN (SELECT group_id FROM group_x_location WHERE location_code = :locationCode)")
    List<GroupEntity> loadGroupsByIcaoCode(String locationCode);

    /**
     * Uses LIKE on location_code and returns at most one join row.
     */
    @Query("SELECT * FROM group_x_location WHERE group_id = :groupId and location_code like :icaoCode LIMIT 0,1")
    List<GroupEntityXLocationEntity> getGroupXLocation(int groupId, String icaoCode);

    @Query("SELECT * FROM group_x_location WHERE group_id = :groupId")
    List<GroupEntityXLocationEntity> getGroupXLocationForGroup(int groupId);

    @Query("SELECT count(_id) FROM group_x_location WHERE group_id = :groupId")
    int countGroupItem(int groupId);

    /**
     * Takes 1 from every position above fromPosition, which closes the gap a deleted row leaves.
     * Example: positions 1, 3, 4 with fromPosition 2 become 1, 2, 3.
     */
    @Query("UPDATE records SET position = position-1 WHERE position >= :fromPosition")
    void decreaseRecordPosition(int fromPosition);

    /**
     * Subtracts 1 from every position greater than or equal to fromPosition. For example, after
     * position 2 is deleted, positions 1, 3, 4 with fromPosition 2 become 1, 2, 3, and position 1
     * is unchanged.
     */
    @Query("UPDATE groups SET position = position-1 WHERE position >= :fromPosition")
    void decreaseGroupPosition(int fromPosition);

    /**
     * Removes the location from one group only. The code is matched with LIKE.
     */
    @Query("delete from group_x_location where location_code like :code and group_id = :groupId")
    void deleteGroupItem(String code, int groupId);

    /**
     * Deletes the single join row whose primary key matches the given entity.
     */
    @Delete
    void deleteGroupXLocation(GroupEntityXLocationEntity groupXLocation);

    // METHODS FOR GROUP X LOCATION
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroupXLocation(GroupEntityXLocationEntity groupXLocation);

    /**
     * Inserts all join rows in one transaction, and REPLACE overwrites rows whose primary key
     * already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroupsXLocations(List<GroupEntityXLocationEntity> groupXLocations);

    /**
     * This no-argument overload empties the whole join table for every group.
     */
    @Query("DELETE FROM group_x_location")
    public void deleteGroupXLocation();

    @Query("DELETE FROM group_x_location WHERE group_id = :id")
    void deleteGroupXLocationByGroupId(int id);

    /**
     * Marks every NOTAM as hidden and keeps all rows. Returns the number of rows updated.
     */
    @Query("UPDATE notam SET hidden = 1")
    int clearAllNotams();

    @Query("DELETE FROM meteogram")
    int clearAllMeteogram();

    /**
     * Returns the number of meteogram rows removed for the station.
     */
    @Query("DELETE FROM meteogram WHERE station_id = :icaoCode")
    int clearMeteogramHistory(String icaoCode);

    /**
     * Deletes the station's METAR rows by exact icao_id and returns the count.
     */
    @Query("DELETE FROM metar WHERE icao_id = :icaoCode")
    int clearHistory(String icaoCode);

    /**
     * Uses a prefix match on icao_id, like the other ATIS deletes.
     */
    @Query("DELETE FROM atis WHERE icao_id like :icaoCode||'%'")
    int clearAtisHistory(String icaoCode);

    // WEBCAMS
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWebcam(WebcamEntity webcam);

    @Query("DELETE FROM webcam")
    int clearAllWebcam();

    @Query("DELETE FROM webcam WHERE id = :id")
    int clearWebcamHistory(int id);

    /**
     * Returns null when no webcam has this id, including hidden ones.
     */
    @Query("SELECT * FROM webcam WHERE id = :id")
    WebcamEntity getWebcamById(int id);

    /**
     * Finds visible webcams inside an open box 0.2 degrees wide on each side. For example,
     * latitude 50.0 matches stored latitudes strictly between 49.8 and 50.2. If several match, the
     * first row comes back, and none gives null.
     */
    @Query("select * from webcam where hidden = 0 and latitude < :latitude + 0.2 and latitude > :latitude - 0.2 and longitude < :longitude + 0.2 and longitude > :longitude - 0.2")
    WebcamEntity getWebcamByLocation(float latitude, float longitude);

    @Query("select * from webcam")
    List<WebcamEntity> loadAllWebcams();

    /**
     * Same kind of box as getWebcamByLocation but 1 degree on each side, taking double coordinates
     * and returning every visible match.
     */
    @Query("Select * from webcam where latitude > :latitude - 1 and latitude < :latitude + 1 and longitude > :longitude - 1 and longitude < :longitude + 1 and hidden = 0")
    List<WebcamEntity> getWebcamsNearBy(double latitude, double longitude);

    /**
     * Runs the same query as loadAllWebcams.
     */
    @Query("select * from webcam")
    List<WebcamEntity> getAllWebcams();

    /**
     * Updates every webcam inside the ±0.2 box, not a single row.
     */
    @Query("update webcam set image_icon = :image, valid_until = strftime('%s','now')+60*15 where latitude < :latitude + 0.2 and latitude > :latitude - 0.2 and longitude < :longitude + 0.2 and longitude > :longitude - 0.2")
    void updateWebcamImageIcon(byte[] image, float latitude, float longitude);

    /**
     * strftime('%s','now') gives the current Unix time in seconds, and adding 60*15 sets
     * valid_until 900 seconds ahead. Like the icon update, this changes every webcam inside the
     * ±0.2 box.
     */
    @Query("update webcam set image_preview = :image, valid_until = strftime('%s','now')+60*15 where latitude < :latitude + 0.2 and latitude > :latitude - 0.2 and longitude < :longitude + 0.2 and longitude > :longitude - 0.2")
    void updateWebcamImagePreview(byte[] image, float latitude, float longitude);

    /**
     * Matches the row by primary key and writes every column of the entity.
     */
    @Update
    void updateWebcam(WebcamEntity webcamEntity);
}
