/*
 * Declares Room read queries over reference data: communications and runways per location,
 * location details and lists, NOTAM Q-code names, and which of a set of codes have TAF or ATIS
 * rows. Location queries only return rows with countryCode 'en', and the list queries join Country
 * and Type so that each LocationList also carries country and type display fields.
 */
package com.evsavio.android.aeroweather.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.evsavio.android.aeroweather.db.entity.CommunicationEntity;
import com.evsavio.android.aeroweather.db.entity.RunwayEntity;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.model.LocationList;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface LocalDao {

    /**
     * Matches the row's own id, whereas loadCommunicationsById matches locationId and returns
     * every row of a location.
     */
    @Query("Select * from Communication where id = :locationId")
    CommunicationEntity loadCommunicationById(final int locationId);

    @Query("Select * from Communication where locationId = :locationId")
    List<CommunicationEntity> loadCommunicationsById(final int locationId);

    @Query("Select * from Runway where locationId = :locationId")
    List<RunwayEntity> loadRunwaysById(final int locationId);

    @Query("select * from Location where locationCode = :locationCode and countryCode= 'en'")
    LocationDetail loadLocationByIcaoCode(final String locationCode, final String language);

 /**
  * Matches an exact code or any name containing the text, with '%' || x || '%' building the
  * pattern in SQL; as LiveData, Room reruns the query when the tables change.
  */
 @Query("select distinct L.id, L.locationCode, L.countryCode, " +
         "L.name , L.longitudeDeg as longitude, L.latitudeDeg as latitude, " +
         "C.code, C.name as country, T.name as type, T.shortname, T.color, " +
         "T.iconName from Location L " +
         "join Country C on C.code = L.iso_country join " +
         "Type T on T.id = L.type where (L.locationCode = :searchString or L.name " +
         "like '%' || :searchString || '%') and L.countryCode= 'en' order by L.locationCode")
 LiveData<List<LocationList>> loadLocationListBySearchString(final String searchString);

    /**
     * Abs is never negative, so only the 0.5 bound counts: longitude 8.5 and latitude 47.4 accept
     * longitudes 8.0 to 9.0 and latitudes 46.9 to 47.9.
     */
    @Query("select distinct L.id, L.locationCode, L.countryCode, L.name, L.longitudeDeg as longitude, " +
            "L.latitudeDeg as latitude, C.code, C.name as country, T.name as type, " +
            "T.shortname, T.color, T.iconName " +
            "from Location L join Country C on C.code = L.iso_country join Type T on T.id = L.type " +
            "where Abs(L.longitudeDeg - :longitudeDeg) between -0.5 AND 0.5 and " +
            "Abs(L.latitudeDeg - :latitudeDeg) between -0.5 AND 0.5 " +
            "and L.countryCode= 'en' order by country, locationCode ")
    List<LocationList> loadLocationNearBy(final double longitudeDeg, final double latitudeDeg);

    @Query("Select qCodeName from SegmentCode where qCode = :qCode and countryCode = :countryCode")
    String loadqCodeNameByQCode(final String qCode, final String countryCode);

    /**
     * Reversed LIKE: a stored qCode matches when it is a prefix of the argument, so 'QMRLC' finds
     * a row stored as 'QMR'.
     */
    @Query("SELECT qCodeName FROM SegmentCode WHERE :qCode LIKE qCode || '%' and countryCode = :countryCode ")
    String loadqCodeNameByQCodeSecondPart(final String qCode, final String countryCode);

    /**
     * Returns those of the given codes that have a Taf row; without distinct, a code repeats once
     * per matching row.
     */
    @Query("select locationCode from Taf where locationCode in (:locationCodes)")
    List<String> filterAreaForecastLocations(final List<String> locationCodes);

    @Query("select locationCode from Atis where locationCode in (:locationCodes)")
    List<String> filterAtisLocations(final List<String> locationCodes);

    /**
     * Matches names only, with no code match and no ordering, and emits a new list through the
     * coroutine Flow whenever the tables change.
     */
    @Query("select distinct L.id, L.locationCode, L.countryCode, " +
            "L.name , L.longitudeDeg as longitude, L.latitudeDeg as latitude, " +
            "C.code, C.name as country, T.name as type, T.shortname, T.color, " +
            "T.iconName from Location L " +
            "join Country C on C.code = L.iso_country join " +
            "Type T on T.id = L.type WHERE L.name LIKE '%' || :searchString || '%' " +
            "and L.countryCode= 'en'")
    Flow<List<LocationList>> searchLocation(String searchString);

}
